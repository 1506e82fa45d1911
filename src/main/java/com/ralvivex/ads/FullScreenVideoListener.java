package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.ralvivex.sid.AdManager;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoListener extends AdCallbackAdapter {
    public final AdManager manager;
    public final Activity activity;
    public final AdCallback callback;
    public final int adType;
    public boolean ready = false;
    public boolean shown = false;
    public boolean cancelled = false;
    public String resultField = "";
    public String extraJson = "";
    public String dataField = "";
    public boolean validPath = false;

    public FullScreenVideoListener(Activity activity, AdCallback callback, AdManager manager, int adType) {
        super(5);
        this.adType = adType;

        switch (adType) {
            case 0 -> {
                this.manager = manager;
                this.activity = activity;
                this.callback = callback;
                ready = false;
                shown = false;
                cancelled = false;
                resultField = "";
                extraJson = "";
                dataField = "";
                validPath = false;
            }
            case 1 -> {
                this.manager = manager;
                this.activity = activity;
                this.callback = callback;
            }
            default -> {
                this.manager = manager;
                this.activity = activity;
                this.callback = callback;
            }
        }
    }

    public final void onError(int code, String message) {
        switch (adType) {
            case 0 -> {
                manager.reportEvent(activity, text, "", AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}
                ), 3, code != 0 ? (new StringBuilder()).append(code).toString() : message);
                callback.result(3);
                return;
            }
            default -> {
                manager.reportEvent(activity, text, "", AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}
                ), 3, code != 0 ? (new StringBuilder()).append(code).toString() : message);
                callback.result(3);
            }
        }
    }

    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        switch (adType) {
            case 0 -> {
                manager.fullScreenAd = ad;
                if (ad == null) {
                    manager.notifyCallback(callback, 3);
                    return;
                }
                extraJson = AdUtil.getAdExtraJson(ad);
                dataField = AdUtil.parseDataField(extraJson);
                resultField = AdUtil.parseResultField(extraJson);
                validPath = AdUtil.isValidSplitPath(dataField);
                if (manager.eventReporting) {
                    String defaultToken = AdConfig2.DEFAULT_TOKEN;
                    if (AdConfigHolder.instance
                            .passesFrequencyCap(5, manager.nativeConfig, true) && (!validPath || AppChecker.isPackageInstalled(
                                this.activity,
                                dataField))
                    ) {
                        manager.notifyCallback(callback, 3);
                        return;
                    }
                }
                manager.fullScreenAd.setFullScreenVideoAdInteractionListener(new HandlerHolder(this));
                manager.fullScreenAd.showFullScreenVideoAd(activity);
            }
            default -> {
                manager.currentFullScreenAd = ad;
                if (ad == null) {
                    manager.notifyCallback(callback, 3);
                    return;
                }
                extraJson = AdUtil.getAdExtraJson(ad);
                dataField = AdUtil.parseDataField(extraJson);
                resultField = AdUtil.parseResultField(extraJson);
                validPath = AdUtil.isValidSplitPath(dataField);
                if (manager.eventReporting) {
                    String defaultToken = AdConfig2.DEFAULT_TOKEN;
                    if (AdConfigHolder.instance
                            .passesFrequencyCap(2, manager.nativeConfig, true) && (!validPath || AppChecker.isPackageInstalled(
                                this.activity,
                                dataField))
                    ) {
                        manager.notifyCallback(callback, 3);
                        return;
                    }
                }
                manager.currentFullScreenAd.setFullScreenVideoAdInteractionListener(
                    new HandlerHolder(this, null)
                );
                manager.currentFullScreenAd.showFullScreenVideoAd(activity);
            }
        }
    }
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {}
    public final void onFullScreenVideoCached() {}

    @Override
    public void onAdResult(AdResult ad) {
    }
}
