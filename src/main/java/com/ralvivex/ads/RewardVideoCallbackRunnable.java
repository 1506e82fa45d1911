package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public final class RewardVideoCallbackRunnable implements Runnable {
    public final HandlerHolder listenerHolder;
    public final MMRewardVideoAd rewardAd;
    public final int kind;

    public RewardVideoCallbackRunnable(HandlerHolder target, MMRewardVideoAd rewardAd, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 0:
            default:
                this.listenerHolder = target;
                this.rewardAd = rewardAd;
                break;
            case 1:
                this.listenerHolder = target;
                this.rewardAd = rewardAd;
                break;
            case 2:
                this.listenerHolder = target;
                this.rewardAd = rewardAd;
                break;
            case 3:
                this.listenerHolder = target;
                this.rewardAd = rewardAd;
                break;
            case 4:
                this.listenerHolder = target;
                this.rewardAd = rewardAd;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MMRewardVideoAd.RewardVideoAdInteractionListener localListener = (MMRewardVideoAd.RewardVideoAdInteractionListener) listenerHolder.target;
                if(localListener != null) {
                    localListener.onAdVideoSkipped(this.rewardAd);
                }
                return;

            case 1:
                localListener = (MMRewardVideoAd.RewardVideoAdInteractionListener) listenerHolder.target;
                if(localListener != null) {
                    localListener.onAdShown(this.rewardAd);
                }
                return;

            case 2:
                localListener = (MMRewardVideoAd.RewardVideoAdInteractionListener) listenerHolder.target;
                if(localListener != null) {
                    localListener.onAdVideoComplete(this.rewardAd);
                }
                return;

            case 3:
                localListener = (MMRewardVideoAd.RewardVideoAdInteractionListener) listenerHolder.target;
                if(localListener != null) {
                    localListener.onAdClicked(this.rewardAd);
                }
                return;

            default:
                localListener = (MMRewardVideoAd.RewardVideoAdInteractionListener) listenerHolder.target;
                if(localListener != null) {
                    localListener.onAdClosed(this.rewardAd);
                }
        }
    }
}
