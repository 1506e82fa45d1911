package com.ralvivex.ads;

import android.app.Activity;
import android.os.Handler;

import com.android.gs.mi.AdCallback;

/**
 * Events of a NativeAdBanner that NativeAdManager shows: a click (4) or a failure (3) is logged
 * under the banner's ids and passed to the ad callback on the manager's main thread.
 */
public final class AdInteractionListener implements AdClickListener {
    public final NativeAdManager adManager;
    public final Activity activity;
    public final String positionId;
    public final String dspName;
    public final String adKey;
    public final AdCallback callback;

    public AdInteractionListener(NativeAdManager adManager, Activity activity, String positionId, String dspName, String adKey, AdCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.positionId = positionId;
        this.dspName = dspName;
        this.adKey = adKey;
        this.callback = callback;
    }

    @Override
    public final void onAdClick() {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        SharedHolder.shared.logEvent(this.activity, "", this.positionId, this.dspName, AdUtil.xorDecode(new byte[]{}, new byte[]{}), this.adKey, 4, "");
        ((Handler) this.adManager.mainHandler).post(new CallbackTask(this.callback, 4, 1));
        this.adManager.removePendingView();
    }

    /** The banner had nothing to show. */
    public final void onAdError() {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        SharedHolder.shared.logEvent(this.activity, "", this.positionId, this.dspName, AdUtil.xorDecode(new byte[]{}, new byte[]{}), this.adKey, 3, "");
        ((Handler) this.adManager.mainHandler).post(new CallbackTask(this.callback, 3, 1));
    }
}
