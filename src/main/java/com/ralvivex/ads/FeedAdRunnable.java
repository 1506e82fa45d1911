/*
 * Calls one feed ad event, chosen by kind, on the listener held by a HandlerHolder. The listener
 * is read when the task runs, not when it is built.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/** Hands a feed ad's closed / shown / clicked event to the wrapped listener on the main thread. */
public final class FeedAdRunnable implements Runnable {
    public final HandlerHolder listenerHolder;
    public final MMFeedAd feedAd;
    public final int kind;

    public FeedAdRunnable(HandlerHolder target, MMFeedAd feedAd, int kind) {
        this.listenerHolder = target;
        this.feedAd = feedAd;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MMFeedAd.FeedAdInteractionListener listener = (MMFeedAd.FeedAdInteractionListener) listenerHolder.target;
        // If the holder no longer has a listener, the task does nothing.
        if (listener == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                listener.onAdClosed(this.feedAd);
                return;
            case 1:
                listener.onAdShown(this.feedAd);
                return;
            // Any kind other than 0 or 1 counts as a click, for example kind 2 or 5.
            default:
                listener.onAdClicked(this.feedAd);
        }
    }
}
