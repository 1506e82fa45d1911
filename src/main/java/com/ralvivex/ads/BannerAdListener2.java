package com.ralvivex.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Shared object with three roles, by constructor:
 * kind 0 (InstanceHolder.helper): the day's counters of extra ad actions, kept in a DailyCounterStore;
 * kind 1: listener of the GDT banner an AdHolder loads as its backup banner (BannerLoadCallback);
 * and as an image to display it carries its cache key and display options (ImageLoadRunnable, DisplayBitmapRunnable).
 */
public final class BannerAdListener2 implements UnifiedBannerADListener {
    public final int kind;

    // kind 0
    public DailyCounterStore counters;

    // kind 1
    public AdHolder holder;
    public Activity activity;
    public String posId;
    public AdCallback callback;
    public ViewGroup container;

    // image to display: memory cache key, DisplayImageOptions
    public Object adSlotId;
    public Object primaryStore;

    public BannerAdListener2() {
        this.kind = 0;
    }

    public BannerAdListener2(AdHolder holder, Activity activity, String posId, AdCallback callback, ViewGroup container) {
        this.kind = 1;
        this.holder = holder;
        this.activity = activity;
        this.posId = posId;
        this.callback = callback;
        this.container = container;
    }

    /** Kind 0: opens the day's counter file of the app. */
    public synchronized void initCache(Context context) {
        if (counters == null) {
            counters = new DailyCounterStore(context, "");
        }
    }

    /** Kind 0: whether the action named by key was already taken today for this ad of the type; else counts it now. */
    public synchronized boolean checkLimit(String key, String adId, int adType) {
        if (counters == null) {
            return false;
        }
        String name = adType + key + adId;
        if (counters.loadValue(counters.context, name) > 0) {
            return true;
        }
        counters.saveValue(counters.context, name);
        return false;
    }

    /** Kind 0: the same daily once-rule for an ad type, whatever the ad (its view is not looked at). */
    public boolean isBlockedByRule(Object adView, String key, int adType) {
        return checkLimit(key, "", adType);
    }

    /** Kind 1: the banner came; it replaces the shown one in the container. */
    @Override
    public void onADReceive() {
        UnifiedBannerView view = holder.backupBanner;
        if (view == null) {
            return;
        }
        UnifiedBannerView old = holder.banner;
        if (old != null && old != view) {
            AdHolder.removeFromParent(old);
            old.destroy();
        }
        holder.banner = view;
        AdHolder.removeFromParent(view);
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(-1, -2));
    }

    @Override
    public void onNoAD(AdError error) {
        holder.trackEvent(activity, posId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3,
                error == null ? "" : error.getErrorCode() + " " + error.getErrorMsg());
        AdUtil.postResult(callback, 3, holder.handler);
    }

    /** Kind 1: the banner is on screen; report it and pass on result 1. */
    @Override
    public void onADExposure() {
        holder.trackEvent(activity, posId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1, "");
        AdUtil.postResult(callback, 1, holder.handler);
    }

    @Override
    public void onADClosed() {
        UnifiedBannerView view = holder.banner;
        if (view != null) {
            AdHolder.removeFromParent(view);
        }
        AdUtil.postResult(callback, 2, holder.handler);
    }

    @Override
    public void onADClicked() {
        holder.trackEvent(activity, posId, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 4, "");
        AdUtil.postResult(callback, 4, holder.handler);
    }

    @Override
    public void onADLeftApplication() {
    }
}
