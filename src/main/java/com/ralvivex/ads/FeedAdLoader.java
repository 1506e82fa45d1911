package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.gs.mi.AdCallback;
import com.ad.banner.FeedAdView4;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;
import java.util.Objects;

public final class FeedAdLoader extends AdCallbackAdapter {
    public final AdConfig2 adManager;
    public final String placementId;
    public final String sceneId;
    public final int width;
    public final int height;
    public String adTitle;
    public String adCreative;
    public String adPositionId;
    /** Position id the request was made with; the ad's own position id may replace it in adPositionId. */
    public final String defaultPositionId;
    public boolean fromCache = false;
    public final Activity activity;
    public final AdCallback callback;

    public boolean loadFinished;
    public boolean isExpired;
    public boolean isRendered;
    public boolean isReported;

    public FeedAdLoader(AdConfig2 adManager2, String placementId, AdCallback callback, Activity activity2, String adPositionId2, String sceneId2, int width2, int height2) {
        super(0);
        adManager = adManager2;
        this.callback = callback;
        this.activity = activity2;
        this.placementId = adPositionId2;
        this.sceneId = sceneId2;
        this.width = width2;
        this.height = height2;
        this.adPositionId = placementId;
        this.defaultPositionId = placementId;
        this.loadFinished = false;
        this.isExpired = false;
        this.isRendered = false;
        this.isReported = false;
    }

    @Override
    public final void onFeedAdLoadError(MMAdError loadError) {
        String errorCode = loadError != null ? loadError.externalErrorCode : "";
        AdUtil.postStringResult(this.callback, errorCode, 3, this.adManager.mainHandler);

        String errorMessage = AdUtil.concatError(loadError, "");
        this.adManager.logEvent(this.activity, this.defaultPositionId, "", "", this.placementId, this.sceneId, 3, errorMessage);
    }

    @Override
    public final void onFeedAdLoaded(List list) {
        MMFeedAd mMFeedAd;
        if (list != null && list.size() > 0) {
            mMFeedAd = (MMFeedAd) list.get(0);
        } else {
            mMFeedAd = null;
        }

        if (mMFeedAd != null && (!adManager.hidden || !mMFeedAd.isExpired())) {
            adPositionId = defaultPositionId;
            if (adManager.dismissed2 && mMFeedAd.getConfig() != null) {
                adPositionId = mMFeedAd.getConfig().adPositionId;
            }

            Object obj = AdPlacement.getFeedAdInfo(mMFeedAd);
            if (obj != null) {
                adTitle = AdPlacement.getStringValue(obj);
                String tmpCreative = adCreative = AdPlacement.getAdString(obj);
                fromCache = AppChecker.isPackageInstalled(this.activity, tmpCreative);
                if (adManager.isAdAllowed()) {
                    if (adManager.passesFrequencyCap(9, adManager.contentUrl, true)) {
                        AdConfig2.reportAdListEvent(adManager, obj);
                    }
                }
            }
            String logDspName = mMFeedAd.getDspName() + AdUtil.xorDecode(new byte[]{},
                    new byte[]{}) + mMFeedAd.getWeight();
            int interactionType = mMFeedAd.getInteractionType();
            if (TextUtils.isEmpty(adTitle)) {
                adTitle = mMFeedAd.getTitle();
            }

            releaseAd(true);
            FeedAdView4 expressFullScreenAd = new FeedAdView4(this.activity);
            expressFullScreenAd.bind(mMFeedAd, new HandlerHolder(new ExpressAdListener(this, logDspName, interactionType)), new ClickListener(this));
            adManager.feedAd = mMFeedAd;
            adManager.popupWindow = new ActivityPopupWindow(this.activity, this.width, this.height, 1);
            ActivityPopupWindow popupWindow = adManager.popupWindow;
            popupWindow.tag = expressFullScreenAd;
            expressFullScreenAd.setDragListener((AdMarker2) popupWindow.helper);
            popupWindow.setContentView((FeedAdView4) popupWindow.tag);
            // No position yet: place it near the right edge, a quarter of the way down the visible area
            if (popupWindow.gravityMode < 0 || popupWindow.styleIndex < 0) {
                Rect rect = new Rect();
                popupWindow.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int visibleWidth = rect.width();
                int visibleHeight = rect.height();
                DisplayMetrics metrics = new DisplayMetrics();
                popupWindow.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                int screenWidth = visibleWidth <= 0 ? metrics.widthPixels : visibleWidth;
                popupWindow.styleIndex = (visibleHeight <= 0 ? metrics.heightPixels : visibleHeight) / 4;
                popupWindow.gravityMode = screenWidth - DensityUtils.dpToPx(popupWindow.activity, 14.0F) - DensityUtils.dpToPx(popupWindow.activity, 65.0F);
            }
            popupWindow.showAtLocation(popupWindow.activity.getWindow().getDecorView(), 51, popupWindow.gravityMode, popupWindow.styleIndex);
            adManager.feedView = expressFullScreenAd;
            return;
        }

        adManager.notifyCallbackCode(this.callback, 3);
        adManager.logEvent(this.activity, this.defaultPositionId, adTitle, adCreative, this.placementId, this.sceneId, 3, "");
    }

    public final void releaseAd(boolean resetAd) {
        Objects.requireNonNull(adManager);
        // Releasing is best effort; failures are ignored
        try {
            ActivityPopupWindow popupWindow = adManager.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismissAndUnregister();
                adManager.popupWindow = null;
            }
            FeedAdView4 feedView = adManager.feedView;
            if (feedView != null) {
                AdConfig2.releaseFeedView(feedView);
                adManager.feedView = null;
            }
        } catch (Throwable ignored) {}
        if (resetAd) {
            try {
                MMFeedAd feedAd = adManager.feedAd;
                if (feedAd != null) {
                    feedAd.destroy();
                    adManager.feedAd = null;
                }
            } catch (Throwable ignored) {}
        }
    }

    @Override
    public void onAdResult(AdResult ad) {
    }
}
