package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for the Pangle (CSJ) ad SDK: no network, loads call back "no fill". */
public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
