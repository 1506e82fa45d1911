/*
 * Receives ad events for one placement and turns each into a logged event plus a result code
 * posted to an AdCallback. The constructor used sets kind and host. The six-argument form (kind 0)
 * and the config-request form (kind 100) hold a NativeAdManager, and the reward-video form (kind
 * 600) holds an AdLoadHandler. The kind-checked methods ignore events meant for other kinds.
 */
package com.ralvivex.ads;

import android.app.Activity;
import android.os.Handler;

import com.android.gs.mi.AdCallback;

public final class AdEventListener implements AdClickListener, CallbackTarget {
    public final Activity activity;
    public final AdCallback callback;
    /**
     * Typed as Object because it holds a NativeAdManager or an AdLoadHandler depending on the
     * constructor, and each method casts it to the type its kind implies.
     */
    public final Object host;
    /**
     * Stays 0 for the six-argument constructor, so onResult and the kind-600 callbacks do nothing
     * on such a listener.
     */
    public int kind = 0;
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

    /**
     * Does not check kind and always casts host to NativeAdManager, so calling it on a kind-600
     * listener throws ClassCastException. It logs code 4, posts result 4 to the callback, then
     * removes the manager's ad views.
     */
    @Override
    public final void onAdClick() {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        SharedHolder.shared.logEvent(this.activity, "", this.placementId, this.slotId, AdUtil.xorDecode(new byte[]{}, new byte[]{}), this.sceneId, 4, "");
        ((Handler) ((NativeAdManager) this.host).mainHandler).post(new CallbackTask(this.callback, 4, 1));
        ((NativeAdManager) this.host).removeAdViews();
    }

    /**
     * Same casting rule as onAdClick. It logs and posts code 3 but leaves the ad views in place.
     */
    public final void onAdClose() {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        SharedHolder.shared.logEvent(this.activity, "", this.placementId, this.slotId, AdUtil.xorDecode(new byte[]{}, new byte[]{}), this.sceneId, 3, "");
        ((Handler) ((NativeAdManager) this.host).mainHandler).post(new CallbackTask(this.callback, 3, 1));
    }

    /** Kind 100: NativeAdManager.loadAd's config request; the ad in the answer is shown as an interstitial view. */
    public AdEventListener(NativeAdManager nativeAdManager, AdCallback adCallback, Activity activity) {
        this.kind = 100;
        this.host = nativeAdManager;
        this.activity = activity;
        this.placementId = "";
        this.slotId = "";
        this.sceneId = "";
        this.callback = adCallback;
    }

    /** Kind 100: the answer of the config request. */
    @Override
    public final void onResult(String result) {
        if (this.kind == 100) {
            ((NativeAdManager) this.host).showAd(this.activity, result, this.callback, this.sceneId);
        }
    }

    /** Kind 600: events of a GDT reward video that an {@link AdLoadHandler} has shown, reported under its placement. */
    public AdEventListener(AdLoadHandler handler, String placementId) {
        this.kind = 600;
        this.host = handler;
        this.activity = handler.activity;
        this.placementId = placementId;
        this.slotId = "";
        this.sceneId = "";
        this.callback = handler.callback;
    }

    /** Kind 600: the video was clicked; report it and pass on result 4. */
    public final void onADClick() {
        if (this.kind == 600) {
            AdLoadHandler handler = (AdLoadHandler) this.host;
            handler.manager.trackEvent(this.activity, this.placementId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 4, "");
            AdUtil.postResult(this.callback, 4, handler.manager.handler);
        }
    }

    /** Kind 600: the video is on screen; report it and pass on result 1. */
    public final void onADExpose() {
        if (this.kind == 600) {
            AdLoadHandler handler = (AdLoadHandler) this.host;
            handler.manager.trackEvent(this.activity, this.placementId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1, "");
            AdUtil.postResult(this.callback, 1, handler.manager.handler);
        }
    }

    /** Kind 600: the video failed; report the error and pass on result 3. */
    public final void onError(com.qq.e.comm.util.AdError adError) {
        if (this.kind == 600) {
            AdLoadHandler handler = (AdLoadHandler) this.host;
            // A null error still gets reported, with an empty message. Otherwise the code and text
            // are joined by a space, for example "5004 no fill".
            String message = adError == null ? "" : adError.getErrorCode() + " " + adError.getErrorMsg();
            handler.manager.trackEvent(this.activity, this.placementId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3, message);
            AdUtil.postResult(this.callback, 3, handler.manager.handler);
        }
    }
}
