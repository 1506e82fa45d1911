package com.ralvivex.ads;

import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public final class AdCallbackTask implements Runnable {

    public final SplashListenerWrapper holder;
    public final int kind;

    public AdCallbackTask(SplashListenerWrapper holder, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.holder = holder;
                break;
            case 1:
                this.holder = holder;
                break;
            case 2:
                this.holder = holder;
                break;
            case 3:
                this.holder = holder;
                break;
            default:
                this.holder = holder;
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MMAdSplash.SplashAdInteractionListener delegate = this.holder.delegate;
                if (delegate != null) delegate.onAdSkip();
                break;
            case 1:
                AdLoadAndShowInteractionListener delegate1 = this.holder.delegate;
                if (delegate1 != null) delegate1.onAdShow();
                break;
            case 2:
                AdLoadAndShowInteractionListener delegate2 = this.holder.delegate;
                if (delegate2 != null) delegate2.onAdClicked();
                break;
            default:
                AdLoadAndShowInteractionListener delegate3 = this.holder.delegate;
                if (delegate3 != null) delegate3.onAdDismissed();
                break;
        }
    }
}
