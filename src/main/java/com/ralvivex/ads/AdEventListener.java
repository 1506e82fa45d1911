package com.ralvivex.ads;

import android.app.Activity;
import android.os.Handler;

import com.android.gs.mi.AdCallback;

public final class AdEventListener implements AdClickListener {
    public final Activity activity;
    public final AdCallback callback;
    public final NativeAdManager host;
    public final String placementId;
    public final String sceneId;
    public final String slotId;

    public AdEventListener(NativeAdManager nativeAdManager, Activity activity, String placementId, String slotId, String sceneId, AdCallback adCallback) {
        this.host = nativeAdManager;
        this.activity = activity;
        this.placementId = placementId;
        this.slotId = slotId;
        this.sceneId = sceneId;
        this.callback = adCallback;
    }

    @Override
    public final void onAdClick() {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        SharedHolder.shared.logEvent(this.activity, "", this.placementId, this.slotId, AdUtil.xorDecode(new byte[]{}, new byte[]{}), this.sceneId, 4, "");
        ((Handler) this.host.mainHandler).post(new CallbackTask(this.callback, 4, 1));
        this.host.removeAdViews();
    }

    public final void onAdClose() {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        SharedHolder.shared.logEvent(this.activity, "", this.placementId, this.slotId, AdUtil.xorDecode(new byte[]{}, new byte[]{}), this.sceneId, 3, "");
        ((Handler) this.host.mainHandler).post(new CallbackTask(this.callback, 3, 1));
    }
}
