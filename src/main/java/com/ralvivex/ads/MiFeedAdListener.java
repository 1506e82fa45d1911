package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.ad.banner.PlainFrameView;
import com.ad.banner.FeedAdView2;
import com.ad.banner.FeedAdView3;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public final class MiFeedAdListener extends AdCallbackAdapter implements MMFeedAd.FeedAdInteractionListener {
    public final int variant;
    public final AdConfig2 manager;
    /** Slot id given at construction; the ad's own position id may replace it in slotId. */
    public final String DM;
    public final Activity activity;
    public final String placementId;
    public final AdCallback callback;
    public final int mode;
    public String slotId;
    public int price = -1;
    public boolean isDirect = false;
    public String adTitle;
    public String adCode;

    public boolean isShown;
    public boolean isClicked;
    public boolean isLoaded;
    public boolean isExposed;

    public MiFeedAdListener(AdConfig2 manager, String slotId, Activity activity, String placementId, AdCallback callback, int mode, int variant) {
        super(0);
        this.variant = variant;
        switch (variant) {
            case 1: {
                this.slotId = slotId;
            }
            case 2: {
                this.slotId = slotId;
            }
            default: {
                this.activity = activity;
                this.manager = manager;
                this.placementId = placementId;
                this.callback = callback;
                this.mode = mode;
                this.slotId = slotId;
                this.DM = slotId;
                isShown = false;
                isClicked = false;
                isLoaded = false;
                isExposed = false;

                break;
            }
        }
    }


    @Override
    public final void onFeedAdLoaded(List<MMFeedAd> ads) {
        switch (variant) {
            case 0: {
                manager.logEvent(activity, DM, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 1001, "" + AdConfig2.getSlotCount(manager, AdUtil.xorDecode(new byte[]{}, new byte[]{})));
                MMFeedAd ad = ads != null && ads.size() > 0 ? ads.get(0) : null;

                if (ad == null || manager.hidden && ad.isExpired()) {
                    manager.notifyCallbackCode(callback, 3);
                    manager.logEvent(activity, DM, adTitle, adCode, AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, "");
                    return;
                }

                slotId = DM;


                if (manager.dismissed2 && ad.getConfig() != null) {
                    slotId = ad.getConfig().adPositionId;
                }
                manager.feedAdC = ad;
                String reqId = ad.getDspName() + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + ad.getWeight();
                Object adInfo = AdPlacement.getFeedAdInfo(ad);
                if (adInfo != null) {
                    adTitle = AdPlacement.getStringValue(adInfo);
                    adCode = AdPlacement.getAdString(adInfo);
                    price = AdPlacement.getAdType(adInfo);
                    isDirect = AppChecker.isPackageInstalled(activity, adCode);
                    if (manager.isAdAllowed() && manager.passesFrequencyCap(10, manager.TAG, true)) {
                        AdConfig2.reportEvent(manager, adInfo);
                    }
                }

                int interactionType = ad.getInteractionType();
                if (TextUtils.isEmpty(adTitle)) {
                    adTitle = ad.getTitle();
                }
                if (manager.canShowAd(10) && ConnectionProbe.getInstance().isForeground && manager.shouldSkipLoad(activity, 10, slotId, adTitle, adCode, AdUtil.parseLongSafe(ad.getWeight()), price, isDirect)) {
                    manager.notifyCallbackCode(callback, 3);
                    manager.showFeedAd(activity, DM, callback, placementId, ad);
                    manager.logEvent(activity, slotId, adTitle, adCode, AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}) + isDirect);
                    return;
                }

                FeedAdView3 adView = new FeedAdView3(activity);
                adView.bindAd(ad, new HandlerHolder(new ExpressAdListener(this, reqId, interactionType)), new HandlerHolder(this));

                PlainFrameView bannerContainer = new PlainFrameView(activity);
                FrameLayout.LayoutParams bnnrLp = new FrameLayout.LayoutParams(-2, -2);
                bnnrLp.gravity = 17;
                bannerContainer.setLayoutParams(bnnrLp);

                PlainFrameView iconWrapper = new PlainFrameView(activity);
                FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(-2, -2);
                iconLp.gravity = 17;
                iconWrapper.setLayoutParams(iconLp);
                bannerContainer.addView(iconWrapper);

                AdConfig2.removeFromParent(manager.bannerStateSlot);
                manager.bannerStateSlot = bannerContainer;

                if (manager.isAdAllowed() && mode > 0 && AdConfig2.rollChance(mode)) {
                    AdConfig2.applyScaleReflectively(bannerContainer);
                    AdConfig2.applyScaleReflectively(iconWrapper);
                } else {
                    iconWrapper.setBackgroundColor(-1);
                }

                iconWrapper.addView(adView);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                lp.gravity = 17;
                if (manager.isAdAllowed()) {
                    lp.gravity = manager.feedIndex;
                } else {
                    lp.gravity = 17;
                }
                lp.leftMargin = DensityUtils.dpToPx(activity, 10.0f);
                lp.rightMargin = DensityUtils.dpToPx(activity, 10.0f);
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup target = (ConnectionProbe.getInstance().isForeground || !manager.isAdAllowed()) ? container : DecorViewWrapper.getInstance().showOverlay(activity, 80, container);
                target.addView(manager.bannerStateSlot, lp);



                break;
            }
            case 1: {
                manager.logEvent(activity, DM, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 1001, "" + AdConfig2.getSlotCount(manager, AdUtil.xorDecode(new byte[]{}, new byte[]{})));
                MMFeedAd ad = ads != null && ads.size() > 0 ? ads.get(0) : null;

                if (null == ad || manager.hidden && ad.isExpired()) {
                    manager.notifyCallbackCode(callback, 3);
                    manager.logEvent(activity, DM, adTitle, adCode, AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, "");
                    return;
                }
                manager.clearBannerAds();
                manager.destroyAds2();
                manager.feedAd2 = ad;
                String reqId2 = ad.getDspName() + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + ad.getWeight();

                slotId = DM;

                if (manager.dismissed2 && ad.getConfig() != null) {
                    slotId = ad.getConfig().adPositionId;
                }
                Object adInfo = AdPlacement.getFeedAdInfo(ad);
                if (adInfo != null) {
                    adTitle = AdPlacement.getStringValue(adInfo);
                    adCode = AdPlacement.getAdString(adInfo);
                    price = AdPlacement.getAdType(adInfo);
                    isDirect = AppChecker.isPackageInstalled(activity, adCode);
                    if (manager.isAdAllowed() && manager.passesFrequencyCap(3, manager.TAG, true)) {
                        AdConfig2.reportEvent(manager, adInfo);
                    }
                }

                int interactionType = ad.getInteractionType();
                if (TextUtils.isEmpty(adTitle)) {
                    adTitle = manager.feedAd2.getTitle();
                }
                if (manager.canShowAd(3) && ConnectionProbe.getInstance().isForeground && manager.shouldSkipLoad(activity, 3, slotId, adTitle, adCode, AdUtil.parseLongSafe(ad.getWeight()), price, isDirect)) {
                    manager.notifyCallbackCode(callback, 3);
                    manager.showFeedAd(activity, DM, callback, placementId, ad);
                    manager.logEvent(activity, slotId, adTitle, adCode, AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}) + isDirect);
                    return;
                }

                FeedAdView2 adView = new FeedAdView2(activity);
                adView.bind(ad, new HandlerHolder(new ExpressAdListener(this, reqId2, interactionType, (EmptyMarker2) null)), new ClickListener(this, null));
                PlainFrameView bannerContainer = new PlainFrameView(activity);
                FrameLayout.LayoutParams bnnrLp = new FrameLayout.LayoutParams(-2, -2);
                bnnrLp.gravity = 17;
                bannerContainer.setLayoutParams(bnnrLp);

                PlainFrameView iconWrapper = new PlainFrameView(activity);
                FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(-2, -2);
                iconLp.gravity = 17;
                iconWrapper.setLayoutParams(iconLp);
                bannerContainer.addView(iconWrapper);

                AdConfig2.removeFromParent(manager.bannerStateSlot);
                manager.bannerStateSlot = bannerContainer;

                if (manager.isAdAllowed() && mode > 0 && AdConfig2.rollChance(mode)) {
                    AdConfig2.applyScaleReflectively(bannerContainer);
                    AdConfig2.applyScaleReflectively(iconWrapper);
                } else {
                    iconWrapper.setBackgroundColor(-1);
                }

                iconWrapper.addView(adView);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                lp.gravity = 17;
                if (manager.isAdAllowed()) {
                    lp.gravity = manager.feedIndex;
                } else {
                    lp.gravity = 17;
                }
                lp.leftMargin = DensityUtils.dpToPx(activity, 10.0f);
                lp.rightMargin = DensityUtils.dpToPx(activity, 10.0f);
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup target = (ConnectionProbe.getInstance().isForeground || !manager.isAdAllowed()) ? container : DecorViewWrapper.getInstance().showOverlay(activity, 80, container);
                target.addView(manager.bannerStateSlot, lp);


                break;
            }
            default: {
                manager.logEvent(activity, DM, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 1001, "" + AdConfig2.getSlotCount(manager, AdUtil.xorDecode(new byte[]{}, new byte[]{})));
                var ad = ads != null && ads.size() > 0 ? ads.get(0) : null;
                if (null == ad || manager.hidden && ad.isExpired()) {
                    manager.notifyCallbackCode(callback, 3);
                    manager.logEvent(activity, DM, adTitle, adCode, AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, "");
                    break;
                }
                manager.clearBannerAds();
                manager.destroyAds2();

                if (manager.dismissed2 && ad.getConfig() != null) {
                    slotId = ad.getConfig().adPositionId;
                }
                else {
                    slotId = DM;
                }

                manager.feedAd2 = ad;
                var reqId1 = ad.getDspName() + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + ad.getWeight();

                var adInfo = AdPlacement.getFeedAdInfo(ad);
                if (adInfo != null) {
                    adTitle = AdPlacement.getStringValue(adInfo);
                    adCode = AdPlacement.getAdString(adInfo);
                    price = AdPlacement.getAdType(adInfo);
                    isDirect = AppChecker.isPackageInstalled(activity, adCode);
                    if (manager.isAdAllowed() && manager.passesFrequencyCap(3, manager.TAG, true)) {
                        AdConfig2.reportEvent(manager, adInfo);
                    }
                }

                int interactionType = ad.getInteractionType();
                if (TextUtils.isEmpty(adTitle)) {
                    adTitle = ad.getTitle();
                }
                if (manager.canShowAd(3) && ConnectionProbe.getInstance().isForeground && manager.shouldSkipLoad(activity, 3, slotId, adTitle, adCode, AdUtil.parseLongSafe(ad.getWeight()), price, isDirect)) {
                    manager.notifyCallbackCode(callback, 3);
                    manager.showFeedAd(activity, DM, callback, placementId, ad);
                    manager.logEvent(activity, slotId, adTitle, adCode, AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}) + isDirect);
                    break;
                }

                var adView = new FeedAdView2(activity);
                adView.bind(ad, new HandlerHolder(new ExpressAdListener(this, reqId1, interactionType, (FeedMarker) null)),
                        new ClickListener(this));
                PlainFrameView bannerContainer = new PlainFrameView(activity);
                FrameLayout.LayoutParams bnnrLp = new FrameLayout.LayoutParams(-2, -2);
                bnnrLp.gravity = 17;
                bannerContainer.setLayoutParams(bnnrLp);

                PlainFrameView iconWrapper = new PlainFrameView(activity);
                FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(-2, -2);
                iconLp.gravity = 17;
                iconWrapper.setLayoutParams(iconLp);
                bannerContainer.addView(iconWrapper);

                AdConfig2.removeFromParent(manager.bannerStateSlot);
                manager.bannerStateSlot = bannerContainer;

                if (manager.isAdAllowed() && mode > 0 && AdConfig2.rollChance(mode)) {
                    AdConfig2.applyScaleReflectively(bannerContainer);
                    AdConfig2.applyScaleReflectively(iconWrapper);
                } else {
                    iconWrapper.setBackgroundColor(-1);
                }

                iconWrapper.addView(adView);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
                lp.gravity = 17;
                if (manager.isAdAllowed()) {
                    lp.gravity = manager.feedIndex;
                } else {
                    lp.gravity = 17;
                }
                lp.leftMargin = DensityUtils.dpToPx(activity, 10.0f);
                lp.rightMargin = DensityUtils.dpToPx(activity, 10.0f);
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
                ViewGroup target = (ConnectionProbe.getInstance().isForeground || !manager.isAdAllowed()) ? container : DecorViewWrapper.getInstance().showOverlay(activity, 80, container);
                target.addView(manager.bannerStateSlot, lp);

                break;
            }
        }
    }

    @Override
    public final void onFeedAdLoadError(MMAdError error) {
        switch (variant) {
            case 0: {
                String errorCode = error != null ? error.externalErrorCode : "";
                AdUtil.postStringResult(callback, errorCode, 3, manager.mainHandler);
                manager.logEvent(activity, DM, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, AdUtil.concatError(error, ""));
                break;
            }
            case 1: {
                String errorCode = error != null ? error.externalErrorCode : "";
                AdUtil.postStringResult(callback, errorCode, 3, manager.mainHandler);
                manager.logEvent(activity, DM, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, AdUtil.concatError(error, ""));
                break;
            }
            default: {
                String errorCode = error != null ? error.externalErrorCode : "";
                AdUtil.postStringResult(callback, errorCode, 3, manager.mainHandler);
                manager.logEvent(activity, DM, "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, 3, AdUtil.concatError(error, ""));
                break;
            }
        }
    }

    @Override
    public void onAdResult(AdResult ad) {
    }

    /** Shown (1), clicked (4), closed (2) and failed (3) go to the callback and the event log. */
    private void report(int code, String detail) {
        manager.notifyCallbackCode(callback, code);
        manager.logEvent(activity, slotId, adTitle, adCode, AdUtil.xorDecode(new byte[]{}, new byte[]{}), placementId, code, detail);
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        isShown = true;
        isExposed = true;
        report(1, "");
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        isClicked = true;
        report(4, "");
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        report(2, "");
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        report(3, AdUtil.concatError(error, ""));
    }
}
