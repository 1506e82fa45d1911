package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;
import com.ralvivex.sid.HandlerHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONObject;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackRunnable(BannerLoadCallback loader, String payload) {
        this.kind = 3;
        this.target = loader;
        this.payload = payload;
    }

    public CallbackRunnable(BannerLoadCallback loader, String text, DispatchMarker marker) {
        this.kind = 9;
        this.target = loader;
        this.payload = text;
    }

    public CallbackRunnable(BannerLoadCallback loader, LinearLayout layout) {
        this.kind = 2;
        this.target = loader;
        this.payload = layout;
    }

    public CallbackRunnable(HandlerHolder holder, MMAdError error) {
        this.kind = 1;
        this.target = holder;
        this.payload = error;
    }

    public CallbackRunnable(AdHolder holder, Context context) {
        this.kind = 5;
        this.target = holder;
        this.payload = context;
    }

    public CallbackRunnable(AdConfig2 config, Context context) {
        this.kind = 6;
        this.target = config;
        this.payload = context;
    }

    public CallbackRunnable(AdEventListener listener, String content) {
        this.kind = 7;
        this.target = listener;
        this.payload = content;
    }

    public CallbackRunnable(ImageLoadRunnable task, String result) {
        this.kind = 4;
        this.target = task;
        this.payload = result;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    synchronized (((AdManager) target).pendingEvents) {
                        AdManager.flushPendingEvents((AdManager) target, (Context) payload);
                    }
                } catch (Throwable ignored) { }
                return;
            case 1:
                MMTemplateAd.TemplateAdInteractionListener listener =
                        (MMTemplateAd.TemplateAdInteractionListener) ((HandlerHolder) target).target;
                if (listener != null) {
                    listener.onError((MMAdError) payload);
                }
                return;
            case 2:
                ((LinearLayout) payload).setVisibility(View.VISIBLE);
                LinearLayout parent = (LinearLayout) ((BannerLoadCallback) target).activity;
                if (parent != null) {
                    BannerLoadCallback.removeFromParent(parent);
                }
                return;
            case 3:
                // Parses the JSON payload, caches it and passes it on.
                try {
                    if (!TextUtils.isEmpty((String) payload)) {
                        JSONObject config = new JSONObject((String) payload);
                        boolean forceFallback = config.optInt(
                                AdUtil.xorDecode(new byte[]{},
                                        new byte[]{}), 0) == 1;
                        boolean hasChild = config.optInt(
                                AdUtil.xorDecode(new byte[]{},
                                        new byte[]{}), forceFallback ? 1 : 0) == 1;
                        if (hasChild) {
                            long timeoutSec = config.optLong(
                                    AdUtil.xorDecode(new byte[]{},
                                            new byte[]{}), 0L);
                            if (timeoutSec > 0L) {
                                ((AdManager) ((BannerLoadCallback) target).target).splashCache.timeout = timeoutSec;
                            }
                            config.remove(AdUtil.xorDecode(new byte[]{},
                                    new byte[]{}));
                            config.remove(AdUtil.xorDecode(new byte[]{},
                                    new byte[]{}));
                            ((AdManager) ((BannerLoadCallback) target).target).splashCache.put(
                                    (String) ((BannerLoadCallback) target).activity, config.toString());
                        } else {
                            ((AdManager) ((BannerLoadCallback) target).target).configCache.put(
                                    (String) ((BannerLoadCallback) target).activity, (String) payload);
                        }
                        AdManager.storeCachedValue((AdManager) ((BannerLoadCallback) target).target,
                                (Context) ((BannerLoadCallback) target).container,
                                (String) ((BannerLoadCallback) target).activity, (String) payload);
                    }
                } catch (Throwable ignored) { }
                return;
            case 4:
                ((ContentCallback) ((ImageLoadRunnable) target).target).onResult((String) payload);
                return;
            case 5:
                try {
                    synchronized (((AdHolder) target).hashMap) {
                        AdHolder.flushEvents((AdHolder) target, (Context) payload);
                    }
                } catch (Throwable ignored) { }
                return;
            case 6:
                try {
                    synchronized (((AdConfig2) target).adMetaMap) {
                        AdConfig2.flushReports((AdConfig2) target, (Context) payload);
                    }
                } catch (Throwable ignored) { }
                return;
            case 7:
                // Sibling of kind 3 — same logic, different target holder.
                try {
                    if (!TextUtils.isEmpty((String) payload)) {
                        JSONObject config = new JSONObject((String) payload);
                        boolean forceFallback = config.optInt(
                                AdUtil.xorDecode(new byte[]{},
                                        new byte[]{}), 0) == 1;
                        boolean hasChild = config.optInt(
                                AdUtil.xorDecode(new byte[]{},
                                        new byte[]{}), forceFallback ? 1 : 0) == 1;
                        if (hasChild) {
                            long timeoutSec = config.optLong(
                                    AdUtil.xorDecode(new byte[]{},
                                            new byte[]{}), 0L);
                            if (timeoutSec > 0L) {
                                ((AdConfig2) ((AdEventListener) target).host).shellCache.timeout = timeoutSec;
                            }
                            config.remove(AdUtil.xorDecode(new byte[]{},
                                    new byte[]{}));
                            config.remove(AdUtil.xorDecode(new byte[]{},
                                    new byte[]{}));
                            ((AdConfig2) ((AdEventListener) target).host).shellCache.put(
                                    (String) ((AdEventListener) target).placementId, config.toString());
                        } else {
                            ((AdConfig2) ((AdEventListener) target).host).rawCache.put(
                                    (String) ((AdEventListener) target).placementId, (String) payload);
                        }
                        AdConfig2 host = (AdConfig2) ((AdEventListener) target).host;
                        if (host.context == null) {
                            host.context = AdUtil.getGlobalContext();
                        }
                        AdConfig2.loadFallback(host, host.context,
                                (String) ((AdEventListener) target).placementId, (String) payload);
                    }
                } catch (Throwable ignored) { }
                return;
            case 8:
                // Sibling of kind 3 on a third holder.
                try {
                    if (!TextUtils.isEmpty((String) payload)) {
                        JSONObject config = new JSONObject((String) payload);
                        boolean forceFallback = config.optInt(
                                AdUtil.xorDecode(new byte[]{},
                                        new byte[]{}), 0) == 1;
                        boolean hasChild = config.optInt(
                                AdUtil.xorDecode(new byte[]{},
                                        new byte[]{}), forceFallback ? 1 : 0) == 1;
                        if (hasChild) {
                            long timeoutSec = config.optLong(
                                    AdUtil.xorDecode(new byte[]{},
                                            new byte[]{}), 0L);
                            if (timeoutSec > 0L) {
                                ((AdHolder) ((BannerLoadCallback) target).target).cacheReader.timeout = timeoutSec;
                            }
                            config.remove(AdUtil.xorDecode(new byte[]{},
                                    new byte[]{}));
                            config.remove(AdUtil.xorDecode(new byte[]{},
                                    new byte[]{}));
                            ((AdHolder) ((BannerLoadCallback) target).target).cacheReader.put(
                                    (String) ((BannerLoadCallback) target).activity, config.toString());
                        } else {
                            ((AdHolder) ((BannerLoadCallback) target).target).backupCache.put(
                                    (String) ((BannerLoadCallback) target).activity, (String) payload);
                        }
                        AdHolder.syncChannelCode((AdHolder) ((BannerLoadCallback) target).target,
                                (Context) ((BannerLoadCallback) target).container,
                                (String) ((BannerLoadCallback) target).activity, (String) payload);
                    }
                } catch (Throwable ignored) { }
                return;
            case 9:
                ((TextView) ((BannerLoadCallback) target).container).setText((String) payload);
                return;
            case 10:
                CallbackTarget cb = (CallbackTarget) ((ImageLoadRunnable) target).target;
                if (cb != null) cb.onResult((String) payload);
                return;
            default:
                AdLoadAndShowInteractionListener delegate =
                        ((SplashListenerWrapper) target).delegate;
                if (delegate != null) {
                    delegate.onError((MMAdError) payload);
                }
                return;
        }
    }

    public CallbackRunnable(ImageLoadRunnable task, String result, Marker marker) {
        this.kind = 10;
        this.target = task;
        this.payload = result;
    }

    public CallbackRunnable(BannerLoadCallback loader, String payload, Marker marker) {
        this.kind = 8;
        this.target = loader;
        this.payload = payload;
    }

    public CallbackRunnable(AdManager manager, Context context) {
        this.kind = 0;
        this.target = manager;
        this.payload = context;
    }

    public CallbackRunnable(SplashListenerWrapper holder, MMAdError error) {
        this.kind = 11;
        this.target = holder;
        this.payload = error;
    }
}
