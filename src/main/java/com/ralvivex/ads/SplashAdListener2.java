/*
 * Carries one splash request through the SDK's splash callbacks. A load or render failure reports
 * event 3 under posId and codeId through the host and passes code 3 to the callback. A successful
 * render hands the ad's events to an Owner built from this listener and lays the splash view over
 * the activity's content at full size. Load success does nothing, so the ad appears only once it
 * has rendered.
 */
package com.ralvivex.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ralvivex.sid.AdManager;
import com.ralvivex.sid.Owner;

/** Splash load listener of {@link AdManager}: shows the rendered splash, reports failure to the callback. */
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
        // A null error, as passed from onSplashRenderSuccess, reports an empty message.
        host.reportEvent(activity, posId, codeId, "", 3, error != null ? error.getMsg() : "");
        host.notifyCallback(callback, 3);
    }

    /** The splash is ready: its view goes over the activity, its events go to {@link Owner}. */
    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // A finishing activity can no longer take views, so it is treated as a failure, the same
        // as a missing ad or view.
        if (ad == null || ad.getSplashView() == null || activity.isFinishing()) {
            onSplashLoadFail(null);
            return;
        }
        ad.setSplashAdListener(new Owner(this, codeId));
        View view = ad.getSplashView();
        // The view is detached first because adding a view that already has a parent throws.
        AdManager.removeFromParent(view);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        // Render failure takes the same path as load failure: the same report and the same code 3.
        onSplashLoadFail(error);
    }
}
