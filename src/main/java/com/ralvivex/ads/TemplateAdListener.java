package com.ralvivex.ads;

import android.app.Activity;
import android.os.SystemClock;

import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public final class TemplateAdListener implements MMTemplateAd.TemplateAdInteractionListener {
    public final String eventName;
    public final TemplateAdLoader owner;
    public final boolean isVideo;
    public final boolean isReward;

    public TemplateAdListener(TemplateAdLoader templateAdLoader, String eventName, boolean isVideo, boolean isReward) {
        this.owner = templateAdLoader;
        this.eventName = eventName;
        this.isVideo = isVideo;
        this.isReward = isReward;
    }

    public final void onAdClicked() {
        AdConfig2 adManager = owner.adManager;
        AdCallback callback = owner.callback;
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        adManager.notifyCallbackCode(callback, 4);
        if (!owner.pendingLoad) {
            owner.pendingLoad = true;
            AdConfig2 adManager1 = owner.adManager;
            TemplateAdLoader templateAdLoader = owner;
            Activity activity = templateAdLoader.activity;
            String positionId = templateAdLoader.positionId;
            String adName = templateAdLoader.adName;
            String adCode = templateAdLoader.adCode;
            String tag = AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}
            );
            String placementId = owner.placementId;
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
            ) : "").append(owner.adCode);
            adManager1.logEvent(activity, positionId, adName, adCode, tag, placementId, 4, msg.toString());
            if (!owner.isClosed) {
                owner.isClosed = true;
                owner.adManager.scheduleRetry(owner.activity);
            }
            if (!owner.hasReported && !owner.isSdkRender && owner.adManager.isAdAllowed()) {
                owner.hasReported = true;
                adManager1 = owner.adManager;
                Activity activity1 = owner.activity;
                String positionId1 = owner.positionId;
                String requestTag = AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}
                );
                adCode = owner.adCode;
                adName = owner.adName;
                String placementId1 = owner.placementId;
                adManager1.requestAd(activity1, positionId1, requestTag, adCode, adName, placementId1, null);
            }
        }
        if (!owner.adManager.autoPlay) {
            owner.releaseCurrentAd(false);
        }
    }

    public final void onAdDismissed() {
        AdConfig2 adManager = owner.adManager;
        AdCallback callback = owner.callback;
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        adManager.notifyCallbackCode(callback, 2);
        owner.releaseCurrentAd(false);
        owner.adManager.elapsedMs = SystemClock.elapsedRealtime();
    }

    public final void onAdShow() {
        if (!owner.loadFailed) {
            owner.loadFailed = true;
            owner.loadTimestamp = SystemClock.elapsedRealtime();
            AdConfig2 adManager = owner.adManager;
            AdCallback callback = owner.callback;
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            adManager.notifyCallbackCode(callback, 1);
            AdConfig2 adManager1 = owner.adManager;
            TemplateAdLoader templateAdLoader = owner;
            Activity activity = templateAdLoader.activity;
            String positionId = templateAdLoader.positionId;
            String adName = templateAdLoader.adName;
            String adCode = templateAdLoader.adCode;
            String tag = AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}
            );
            String placementId = owner.placementId;
            adManager1.logEvent(activity, positionId, adName, adCode, tag, placementId, 1, eventName);

            if (owner.adManager.isAdAllowed() && (isVideo || isReward)) {
                AdConfig2 adManager2 = owner.adManager;
                if (!adManager2.passesFrequencyCap(7, adManager2.adSource, false)) {
                    adManager2 = owner.adManager;
                    if (!adManager2.passesFrequencyCap(7, adManager2.placementId, false)) {
                        AdPlacement.setViewState(owner.adContainer, isVideo, isReward);
                    }
                }
            }
        }

        owner.callback.result(12);
    }

    public final void onError(MMAdError mmAdError) {
        String errorCode = mmAdError != null ? mmAdError.externalErrorCode : "";
        AdUtil.postStringResult(owner.callback, errorCode, 3, owner.adManager.mainHandler);
        AdConfig2 adManager = owner.adManager;
        TemplateAdLoader templateAdLoader = owner;
        Activity activity = templateAdLoader.activity;
        String positionId = templateAdLoader.positionId;
        String adName = templateAdLoader.adName;
        String adCode = templateAdLoader.adCode;
        String tag = AdUtil.xorDecode(
            new byte[]{},
            new byte[]{}
        );
        String placementId = owner.placementId;
        String errorMessage = AdUtil.concatError(mmAdError, "");
        adManager.logEvent(activity, positionId, adName, adCode, tag, placementId, 3, errorMessage);
    }
}
