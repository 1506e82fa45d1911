package com.ralvivex.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.xiaomi.ad.mediation.template.MMTemplateAd;

/** One shown template ad: its ids, its callback, its view and which of its steps have been reported. */
public final class TemplateAdHolder {
    public final AdConfig2 adController;
    public final Activity activity;
    public final RetryingAdCallback callback;
    public final String positionId;
    public final String adSlotId;
    public final String adKey;
    public final String placementId;
    public final String requestId;
    public MMTemplateAd templateAd;
    public View adView;
    public boolean loaded = false;
    public boolean rendered = false;
    public boolean shown = false;
    public boolean hasCache = false;
    public boolean failed = false;
    /** When the ad was first shown (elapsed realtime); the click report gives the time since. */
    public long loadTimestamp;
    /** Marks the click report with an extra tag when set. */
    public boolean handled = false;

    public TemplateAdHolder(AdConfig2 adController, Activity activity, RetryingAdCallback callback, String positionId,
                            String adSlotId, String adKey, String placementId, String requestId) {
        this.adController = adController;
        this.activity = activity;
        this.callback = callback;
        this.positionId = positionId;
        this.adSlotId = adSlotId;
        this.adKey = adKey;
        this.placementId = placementId;
        this.requestId = requestId;
    }

    /** Takes the ad's view off the screen; with destroy the template ad is released too. */
    public final void removeAdView(boolean destroy) {
        try {
            if (adView != null) {
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
                adView = null;
            }
            if (destroy && templateAd != null) {
                templateAd.destroy();
                templateAd = null;
            }
        } catch (Throwable e) {
        }
    }
}
