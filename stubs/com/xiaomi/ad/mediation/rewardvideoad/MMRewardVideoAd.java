// Stand-in for the ad mediation SDK: a loaded reward video ad; never produced here
package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.MMAdError;

public interface MMRewardVideoAd {
    String getWeight();

    interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }
}
