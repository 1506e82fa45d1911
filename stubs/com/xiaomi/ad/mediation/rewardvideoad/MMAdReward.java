// Stand-in for the ad mediation SDK: the reward a reward video ad grants
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward { }
