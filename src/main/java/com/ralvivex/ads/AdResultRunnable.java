/*
 * Carries one ad result to the listener in a HandlerHolder and delivers it when run, doing nothing
 * if the holder's target is null. Each constructor fixes a kind: 0 for a feed ad error, 1 for a
 * reward video reward, 2 for a reward video error. Run casts the stored ad and result back by that
 * kind.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/** Hands a feed ad's error, or a reward video's reward or error, to the wrapped listener on the main thread. */
public final class AdResultRunnable implements Runnable {
    public final HandlerHolder listenerHolder;
    public final Object ad;
    public final Object result;
    /**
     * Chooses the callback in run; each constructor sets it once.
     */
    public final int kind;

    public AdResultRunnable(HandlerHolder target, MMFeedAd feedAd, MMAdError error) {
        this.kind = 0;
        this.listenerHolder = target;
        this.ad = feedAd;
        this.result = error;
    }

    public AdResultRunnable(HandlerHolder target, MMRewardVideoAd rewardAd, MMAdReward reward) {
        this.kind = 1;
        this.listenerHolder = target;
        this.ad = rewardAd;
        this.result = reward;
    }

    public AdResultRunnable(HandlerHolder target, MMRewardVideoAd rewardAd, MMAdError error) {
        this.kind = 2;
        this.listenerHolder = target;
        this.ad = rewardAd;
        this.result = error;
    }

    @Override
    public final void run() {
        // The target is read when run executes, not at construction, so a listener cleared in
        // between receives nothing.
        if (listenerHolder.target == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                ((MMFeedAd.FeedAdInteractionListener) listenerHolder.target).onAdError((MMFeedAd) this.ad, (MMAdError) this.result);
                return;
            case 1:
                ((MMRewardVideoAd.RewardVideoAdInteractionListener) listenerHolder.target).onAdReward((MMRewardVideoAd) this.ad, (MMAdReward) this.result);
                return;
            // Kind 2, the only other value a constructor sets, is the reward video error.
            default:
                ((MMRewardVideoAd.RewardVideoAdInteractionListener) listenerHolder.target).onAdError((MMRewardVideoAd) this.ad, (MMAdError) this.result);
        }
    }
}
