package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xiaomi.ad.mediation.AdReporter;

public final class InterstitialListenerProxy implements UnifiedInterstitialADListener {
    public HandlerHolder bridge;
    public String placementId;
    public UnifiedInterstitialADListener delegate;
    public UnifiedInterstitialAD ad;
    public boolean loaded = false;

    public final void onADClicked() {
        if (delegate != null) {
            delegate.onADClicked();
        }
    }

    public final void onADClosed() {
        if (delegate != null) {
            delegate.onADClosed();
        }
    }

    public final void onADExposure() {
        AdReporter.expose("1", "", "");
        if (delegate != null) {
            delegate.onADExposure();
        }
    }

    public final void onADLeftApplication() {
        if (delegate != null) {
            delegate.onADLeftApplication();
        }
    }

    public final void onADOpened() {
        if (delegate != null) {
            delegate.onADOpened();
        }
    }

    public final void onADReceive() {
        if (delegate != null) {
            delegate.onADReceive();
        }

        if (bridge != null) {
            bridge.onLoaded(placementId, this);
        }
    }

    public final void onNoAD(AdError adError) {
        if (delegate != null) {
            delegate.onNoAD(adError);
        }

        if (bridge != null) {
            bridge.onError(adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    public final void onRenderFail() {
        if (delegate != null) {
            delegate.onRenderFail();
        }

    }

    public final void onRenderSuccess() {
        if (delegate != null) {
            delegate.onRenderSuccess();
        }

    }

    public final void onVideoCached() {
        if (delegate != null) {
            delegate.onVideoCached();
        }
    }
}
