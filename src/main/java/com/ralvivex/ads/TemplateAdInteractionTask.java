/*
 * Runnable that reads the TemplateAdInteractionListener held in a HandlerHolder only when it runs,
 * then calls one method chosen by kind: 0 show, 1 dismiss, any other value click. A null listener
 * turns the run into a no-op, so events posted after the holder is cleared are dropped.
 */
package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

/** Hands a template ad's shown / dismissed / clicked event to the wrapped listener on the main thread. */
public final class TemplateAdInteractionTask implements Runnable {
    public final HandlerHolder listenerHolder;
    public final int kind;

    public TemplateAdInteractionTask(HandlerHolder target, int kind) {
        this.listenerHolder = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MMTemplateAd.TemplateAdInteractionListener listener = (MMTemplateAd.TemplateAdInteractionListener) listenerHolder.target;
        if (listener == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                listener.onAdShow();
                return;
            case 1:
                listener.onAdDismissed();
                return;
            default:
                listener.onAdClicked();
        }
    }
}
