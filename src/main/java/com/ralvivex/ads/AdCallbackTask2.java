package com.ralvivex.ads;

import android.app.Activity;

import com.ralvivex.sid.HandlerHolder;
import com.ralvivex.sid.Owner;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/** Deferred callback posted to the main thread; for sign-in it carries the activity and the login callback. */
public final class AdCallbackTask2 implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object payload;
    public int retriesLeft;
    public int code;

    public AdCallbackTask2(Object owner, Activity activity, LoginCallback loginCallback) {
        this.owner = owner;
        this.target = activity;
        this.payload = loginCallback;
    }

    public AdCallbackTask2(Object owner, Object ad, int code, String message) {
        this.owner = owner;
        this.target = ad;
        this.code = code;
        this.payload = message;
    }

    @Override
    public void run() {
        // A full-screen interstitial's render failure goes on to the listener that the holder wraps.
        if (owner instanceof HandlerHolder && target instanceof MMFullScreenInterstitialAd
                && ((HandlerHolder) owner).target instanceof MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener) {
            ((MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener) ((HandlerHolder) owner).target)
                    .onAdRenderFail((MMFullScreenInterstitialAd) target, code, (String) payload);
        } else if (payload instanceof LoginCallback) {
            // Sign-in goes to the game centre; its answer comes back through the owner, which retries or reports it.
            LoginCallback result = new Owner(this, this);
            MiCommplatform.getInstance().miLogin((Activity) target,
                    (loginCode, account) -> result.callback(loginCode == 0, false, String.valueOf(loginCode), "", "", ""));
        }
    }
}
