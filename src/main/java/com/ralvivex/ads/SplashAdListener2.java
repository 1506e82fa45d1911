package com.ralvivex.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ralvivex.sid.AdManager;

/** Splash load listener of {@link AdManager}: reports failure to the callback. */
public final class SplashAdListener2 implements TTAdNative.CSJSplashAdListener {
    public final AdManager host;
    public final Activity activity;
    public final AdCallback callback;
    public final int requestType;
    public String codeId;
    public String posId;
    public boolean loaded;

    public SplashAdListener2(AdManager host, Activity activity, AdCallback callback, int requestType) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
        this.requestType = requestType;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        host.reportEvent(activity, posId, codeId, "", 3, error != null ? error.getMsg() : "");
        host.notifyCallback(callback, 3);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        onSplashLoadFail(error);
    }
}
