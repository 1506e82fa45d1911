/*
 * Delivers one full-screen interstitial event to the listener held by a HandlerHolder. The event
 * is picked by kind: 0 is skipped, 1 closed, 2 video complete, 3 clicked, and anything else shown.
 * The listener is read from the holder only when the task runs.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/** Hands a full-screen interstitial's event to the wrapped listener on the main thread. */
public final class FullScreenAdEventTask implements Runnable {
    public final HandlerHolder listenerHolder;
    public final MMFullScreenInterstitialAd interstitialAd;
    public final int kind;

    public FullScreenAdEventTask(HandlerHolder target, MMFullScreenInterstitialAd interstitialAd, int kind) {
        this.listenerHolder = target;
        this.interstitialAd = interstitialAd;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener listener =
                (MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener) listenerHolder.target;
        // If the holder no longer has a listener, the event is dropped.
        if (listener == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                listener.onAdVideoSkipped(this.interstitialAd);
                return;
            case 1:
                listener.onAdClosed(this.interstitialAd);
                return;
            case 2:
                listener.onAdVideoComplete(this.interstitialAd);
                return;
            case 3:
                listener.onAdClicked(this.interstitialAd);
                return;
            // Shown is the fallback, so kind 4 and any unmapped value both report a show.
            default:
                listener.onAdShown(this.interstitialAd);
        }
    }
}
