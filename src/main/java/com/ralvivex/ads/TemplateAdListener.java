package com.ralvivex.ads;

import android.app.Activity;
import android.os.SystemClock;

import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public final class TemplateAdListener implements MMTemplateAd.TemplateAdInteractionListener {
    public final String eventName;
    public final TemplateAdHolder owner;
    public final boolean isVideo;
    public final boolean isReward;

    public TemplateAdListener(TemplateAdHolder templateAdLoader, String eventName, boolean isVideo, boolean isReward) {
        this.owner = templateAdLoader;
        this.eventName = eventName;
        this.isVideo = isVideo;
        this.isReward = isReward;
    }

    public final void onAdClicked() {
        AdConfig2 adManager = owner.adController;
        AdCallback callback = owner.callback;
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        adManager.notifyCallbackCode(callback, 4);
        if (!owner.loaded) {
            owner.loaded = true;
            AdConfig2 adManager1 = owner.adController;
            TemplateAdHolder templateAdLoader = owner;
            Activity activity = templateAdLoader.activity;
            String positionId = templateAdLoader.positionId;
            String adName = templateAdLoader.adSlotId;
            String adCode = templateAdLoader.adKey;
            String tag = AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}
            );
            String placementId = owner.requestId;
            long elapsed = SystemClock.elapsedRealtime() - owner.loadTimestamp;
            StringBuilder msg = (new StringBuilder()).append(elapsed).append(
                AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}
                )
            ).append(eventName).append(AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}
            )).append(owner.handled ? AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}
            ) : "").append(owner.adKey);
            adManager1.logEvent(activity, positionId, adName, adCode, tag, placementId, 4, msg.toString());
            if (!owner.rendered) {
                owner.rendered = true;
                owner.adController.scheduleRetry(owner.activity);
            }
            if (!owner.shown && !owner.hasCache && owner.adController.isAdAllowed()) {
                owner.shown = true;
                adManager1 = owner.adController;
                Activity activity1 = owner.activity;
                String positionId1 = owner.positionId;
                String requestTag = AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}
                );
                adCode = owner.adKey;
                adName = owner.adSlotId;
                String placementId1 = owner.requestId;
                adManager1.requestAd(activity1, positionId1, requestTag, adCode, adName, placementId1, null);
            }
        }
        if (!owner.adController.autoPlay) {
            owner.removeAdView(false);
        }
    }

    public final void onAdDismissed() {
        AdConfig2 adManager = owner.adController;
        AdCallback callback = owner.callback;
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        adManager.notifyCallbackCode(callback, 2);
        owner.removeAdView(false);
        owner.adController.elapsedMs = SystemClock.elapsedRealtime();
    }

    public final void onAdShow() {
        if (!owner.failed) {
            owner.failed = true;
            owner.loadTimestamp = SystemClock.elapsedRealtime();
            AdConfig2 adManager = owner.adController;
            AdCallback callback = owner.callback;
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            adManager.notifyCallbackCode(callback, 1);
            AdConfig2 adManager1 = owner.adController;
            TemplateAdHolder templateAdLoader = owner;
            Activity activity = templateAdLoader.activity;
            String positionId = templateAdLoader.positionId;
            String adName = templateAdLoader.adSlotId;
            String adCode = templateAdLoader.adKey;
            String tag = AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}
            );
            String placementId = owner.requestId;
            adManager1.logEvent(activity, positionId, adName, adCode, tag, placementId, 1, eventName);

            if (owner.adController.isAdAllowed() && (isVideo || isReward)) {
                AdConfig2 adManager2 = owner.adController;
                if (!adManager2.passesFrequencyCap(7, adManager2.adSource, false)) {
                    adManager2 = owner.adController;
                    if (!adManager2.passesFrequencyCap(7, adManager2.placementId, false)) {
                        AdPlacement.setViewState(owner.adView, isVideo, isReward);
                    }
                }
            }
        }

        owner.callback.result(12);
    }

    public final void onError(MMAdError mmAdError) {
        String errorCode = mmAdError != null ? mmAdError.externalErrorCode : "";
        AdUtil.postStringResult(owner.callback, errorCode, 3, owner.adController.mainHandler);
        AdConfig2 adManager = owner.adController;
        TemplateAdHolder templateAdLoader = owner;
        Activity activity = templateAdLoader.activity;
        String positionId = templateAdLoader.positionId;
        String adName = templateAdLoader.adSlotId;
        String adCode = templateAdLoader.adKey;
        String tag = AdUtil.xorDecode(
            new byte[]{},
            new byte[]{}
        );
        String placementId = owner.requestId;
        String errorMessage = AdUtil.concatError(mmAdError, "");
        adManager.logEvent(activity, positionId, adName, adCode, tag, placementId, 3, errorMessage);
    }
}
