// Stand-in for the ad mediation SDK: reward video loader; only its load callbacks are used
package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        default void onRewardVideoAdLoaded(MMRewardVideoAd ad) {}

        default void onRewardVideoAdLoadError(MMAdError error) {}
    }
}
