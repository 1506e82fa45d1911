// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdRewardVideo { public interface RewardVideoAdListener {} }
