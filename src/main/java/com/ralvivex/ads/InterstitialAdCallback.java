package com.ralvivex.ads;

import android.os.SystemClock;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 插屏/模板广告统一回调实现，按 kind 区分内部广告类型。
 *
 * <p>kind=0 与 kind=2 的 owner 为 FullScreenAdLoader，kind=1 的 owner 为 TemplateAdHolder。</p>
 */
public final class InterstitialAdCallback implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener,
        MMTemplateAd.TemplateAdInteractionListener {

    public final Object owner;
    public final int kind;
    public final String placementId;
    public final boolean isRewarded;
    public final boolean allowSkip;
    public final boolean isPreload;

    public InterstitialAdCallback(FullScreenAdLoader loader, String placementId, boolean isRewarded, boolean allowSkip, boolean isPreload) {
        this.owner = loader;
        this.kind = 0;
        this.placementId = placementId;
        this.isRewarded = isRewarded;
        this.allowSkip = allowSkip;
        this.isPreload = isPreload;
    }

    public InterstitialAdCallback(TemplateAdHolder loader, boolean skipPreload, String placementId, boolean isRewarded, boolean allowSkip) {
        this.owner = loader;
        this.kind = 1;
        this.isRewarded = skipPreload;
        this.placementId = placementId;
        this.allowSkip = isRewarded;
        this.isPreload = allowSkip;
    }

    public InterstitialAdCallback(FullScreenAdLoader loader, String unitId, boolean isRewarded, boolean allowSkip, boolean isPreload, Marker ignored) {
        this.owner = loader;
        this.kind = 2;
        this.placementId = unitId;
        this.isRewarded = isRewarded;
        this.allowSkip = allowSkip;
        this.isPreload = isPreload;
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        switch (kind) {
            case 0: {
                FullScreenAdLoader owner = (FullScreenAdLoader) this.owner;
                if (owner.isWinner) return;
                owner.isWinner = true;
                owner.startTime = SystemClock.elapsedRealtime();
                owner.adManager.notifyCallbackCode(owner.callback, 1);
                owner.adManager.logEvent(
                        owner.activity, owner.positionId,
                        owner.adSourceId, owner.adSourceName,
                        AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                        owner.placementId,
                        1,
                        placementId
                );
                if (owner.adManager.isAdAllowed()) {
                    boolean shouldDestroyFirst = true;
                    if (!InstanceHolder.helper.isBlockedByRule(owner.adManager.adView, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 2)) {
                        if (isRewarded || allowSkip || isPreload) {
                            AdPlacement.reportInterstitialState(ad, isRewarded, allowSkip, isPreload);
                            shouldDestroyFirst = false;
                        }
                    }
                    // 未上报状态时，仅在自动展示或命中概率时销毁
                    shouldDestroyFirst = shouldDestroyFirst && (owner.autoShow || AdConfig2.rollChance(owner.loadTimeout));
                    if (owner.expired || shouldDestroyFirst) {
                        owner.adManager.destroyInterstitial();
                    }
                }
                if (owner.bidding) {
                    ((ConcurrentHashMap) ObjectHolder.instance.showTimes).put(Integer.valueOf(2), SystemClock.elapsedRealtime());
                }
                return;
            }
            default: {
                FullScreenAdLoader owner = (FullScreenAdLoader) this.owner;
                if (owner.hasFailed) return;
                owner.hasFailed = true;
                owner.startTime = SystemClock.elapsedRealtime();
                owner.adManager.notifyCallbackCode(owner.callback, 1);
                owner.adManager.logEvent(
                        owner.activity, owner.positionId,
                        owner.adSourceId, owner.adSourceName,
                        AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                        (String) owner.adObject,
                        1,
                        placementId
                );
                if (owner.adManager.isAdAllowed()) {
                    boolean shouldDestroyAll = true;
                    if (!InstanceHolder.helper.isBlockedByRule(owner.adManager.adView, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 5)) {
                        if (isRewarded || allowSkip || isPreload) {
                            AdPlacement.reportInterstitialState(ad, isRewarded, allowSkip, isPreload);
                            shouldDestroyAll = false;
                        }
                    }
                    shouldDestroyAll = shouldDestroyAll && (owner.autoShow || AdConfig2.rollChance(owner.loadTimeout));
                    if (owner.isWinner || shouldDestroyAll) {
                        owner.adManager.destroyFirstInterstitial();
                    }
                }
                if (owner.bidding) {
                    ((ConcurrentHashMap) ObjectHolder.instance.showTimes).put(Integer.valueOf(2), SystemClock.elapsedRealtime());
                }
                return;
            }
        }
    }

    @Override
    public void onAdShow() {
        TemplateAdHolder owner = (TemplateAdHolder) this.owner;
        if (owner.failed) return;
        owner.failed = true;
        owner.loadTimestamp = SystemClock.elapsedRealtime();
        owner.adController.notifyCallbackCode(owner.callback, 1);
        owner.adController.logEvent(
                owner.activity, owner.positionId,
                owner.adSlotId,
                owner.adKey,
                AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                owner.requestId,
                1,
                (isRewarded ? AdUtil.xorDecode(new byte[]{}, new byte[]{}) : AdUtil.xorDecode(new byte[]{}, new byte[]{})) + AdUtil.xorDecode(new byte[]{}, new byte[]{}) +
                        (owner.hasCache ? AdUtil.xorDecode(new byte[]{}, new byte[]{}) : AdUtil.xorDecode(new byte[]{}, new byte[]{})) + AdUtil.xorDecode(new byte[]{}, new byte[]{}) +
                        placementId
        );
        if (owner.adController.isAdAllowed() && (allowSkip || isPreload)) {
            boolean frequencyAllowed = owner.adController.passesFrequencyCap(8, owner.adController.adSource, false) ||
                    owner.adController.passesFrequencyCap(8, owner.adController.placementId, false);
            if (!frequencyAllowed) {
                AdPlacement.setViewState(owner.adView, allowSkip, isPreload);
            }
        }
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        switch (kind) {
            case 0: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 5);
                loader.adManager.notifyCallbackCode(loader.callback, 6);
                break;
            }
            default: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 5);
                loader.adManager.notifyCallbackCode(loader.callback, 6);
                break;
            }
        }
    }

    @Override
    public void onAdClicked() {
        TemplateAdHolder loader = (TemplateAdHolder) owner;
        loader.adController.notifyCallbackCode(loader.callback, 4);
        if (!loader.loaded) {
            loader.loaded = true;
            loader.adController.logEvent(loader.activity, loader.positionId, loader.adSlotId, loader.adKey,
                    AdUtil.xorDecode(new byte[]{}, new byte[]{}), loader.requestId, 4,
                    (SystemClock.elapsedRealtime() - loader.loadTimestamp) + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + placementId + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + (loader.handled ? AdUtil.xorDecode(new byte[]{}, new byte[]{}) : "") + loader.adKey);
            if (!loader.rendered) {
                loader.rendered = true;
                loader.adController.scheduleRetry(loader.activity);
            }
            if (!loader.shown && !loader.hasCache && loader.adController.isAdAllowed()) {
                loader.shown = true;
                loader.adController.requestAd(loader.activity, loader.positionId, AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                        loader.adKey, loader.adSlotId, loader.requestId, null);
            }
        }
        loader.adController.clearBannerAds();
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        switch (kind) {
            case 0: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 4);
                if (!loader.isFromCache) {
                    loader.isFromCache = true;
                    loader.adManager.logEvent(loader.activity, loader.positionId, loader.adSourceId, loader.adSourceName,
                            AdUtil.xorDecode(new byte[]{}, new byte[]{}), loader.placementId, 4,
                            (SystemClock.elapsedRealtime() - loader.startTime) + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + placementId + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + loader.adSourceName);
                    if (!loader.hasFailed) {
                        loader.hasFailed = true;
                        loader.adManager.scheduleRetry(loader.activity);
                    }
                    if (!loader.hasReported && !loader.isCached && loader.adManager.isAdAllowed()) {
                        loader.hasReported = true;
                        loader.adManager.requestAd(loader.activity, loader.positionId, AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                                loader.adSourceName, loader.adSourceId, loader.placementId, null);
                    }
                    if (loader.adManager.isAdAllowed()) {
                        if (loader.adManager.passesFrequencyCap(2, loader.adManager.frequencyRules, true)) {
                            int delay = loader.adManager.getCapValue(2, loader.adManager.capRules);
                            if (delay > 0) {
                                loader.adManager.mainHandler.postDelayed(new ActivityCheckTask(this, null), delay);
                            } else {
                                AdPlacement.notifyInterstitialShown(loader.adManager.interstitialAd);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 4);
                if (!loader.hasReported) {
                    loader.hasReported = true;
                    loader.adManager.logEvent(loader.activity, loader.positionId, loader.adSourceId, loader.adSourceName,
                            AdUtil.xorDecode(new byte[]{}, new byte[]{}), (String) loader.adObject, 4,
                            (SystemClock.elapsedRealtime() - loader.startTime) + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + placementId + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + loader.adSourceName);
                    if (!loader.expired) {
                        loader.expired = true;
                        loader.adManager.scheduleRetry(loader.activity);
                    }
                    if (!loader.isCached && !loader.isFromCache && loader.adManager.isAdAllowed()) {
                        loader.isCached = true;
                        loader.adManager.requestAd(loader.activity, loader.positionId, AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                                loader.adSourceName, loader.adSourceId, (String) loader.adObject, null);
                    }
                    if (loader.adManager.isAdAllowed()) {
                        if (loader.adManager.passesFrequencyCap(5, loader.adManager.frequencyRules, true)) {
                            int delay = loader.adManager.getCapValue(5, loader.adManager.capRules);
                            if (delay > 0) {
                                loader.adManager.mainHandler.postDelayed(new ActivityCheckTask(this), delay);
                            } else {
                                AdPlacement.notifyInterstitialShown(loader.adManager.firstInterstitial);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
        // no-op
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
        switch (kind) {
            case 0: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 3);
                loader.adManager.logEvent(loader.activity, loader.positionId, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), loader.placementId,
                        3, errorCode + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + errorMsg);
                break;
            }
            default: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 3);
                loader.adManager.logEvent(loader.activity, loader.positionId, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), (String) loader.adObject,
                        3, errorCode + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + errorMsg);
                break;
            }
        }
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        switch (kind) {
            case 0: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 2);
                loader.adManager.lastShowTime = SystemClock.elapsedRealtime();
                if (loader.bidding) {
                    ((ConcurrentHashMap) ObjectHolder.instance.showTimes).remove(Integer.valueOf(2));
                }
                break;
            }
            default: {
                FullScreenAdLoader loader = (FullScreenAdLoader) owner;
                loader.adManager.notifyCallbackCode(loader.callback, 2);
                loader.adManager.lastShowTime = SystemClock.elapsedRealtime();
                if (loader.bidding) {
                    ((ConcurrentHashMap) ObjectHolder.instance.showTimes).remove(Integer.valueOf(2));
                }
                break;
            }
        }
    }

    @Override
    public void onError(MMAdError error) {
        String message = error != null ? error.externalErrorCode : "";
        TemplateAdHolder loader = (TemplateAdHolder) owner;
        AdUtil.postStringResult(loader.callback, message, 3, loader.adController.mainHandler);
        loader.adController.logEvent(loader.activity, loader.positionId, loader.adSlotId, loader.adKey,
                AdUtil.xorDecode(new byte[]{}, new byte[]{}), loader.requestId, 3,
                AdUtil.concatError(error, ""));
    }

    @Override
    public void onAdDismissed() {
        TemplateAdHolder loader = (TemplateAdHolder) owner;
        loader.adController.notifyCallbackCode(loader.callback, 2);
        loader.adController.clearBannerAds();
        loader.adController.destroyAds2();
        loader.adController.elapsedMs = SystemClock.elapsedRealtime();
    }
}
