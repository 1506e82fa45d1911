package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.banner.CloseIconView;
import com.ad.banner.DraggableAdView;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告回调
 */
public final class FeedAdCallback extends AdCallbackAdapter {

    public final RetryingAdCallback adSlotConfig;
    public final Activity hostActivity;
    public String positionId;
    /** Position id the request was made with; the ad's own position id may replace it in positionId. */
    public final String adKey;
    public final String slotId;
    public String adTitle;
    public final String placementId;
    public String adSourceId;
    public boolean loaded;
    public boolean shown;
    public final int adPosition;
    public int price = -1;
    public final AdConfig2 adManager;
    public final int adType;
    public boolean isCached = false;
    public boolean clicked;
    public boolean closed;

    public FeedAdCallback(AdConfig2 adController, String adKey, Activity activity, String adName, String publisherId,
                          RetryingAdCallback retryingAdCallback, int i, int i2) {
        super(0);
        this.adManager = adController;
        this.hostActivity = activity;
        this.slotId = adName;
        this.placementId = publisherId;
        this.adSlotConfig = retryingAdCallback;
        this.adType = i;
        this.adPosition = i2;
        this.positionId = adKey;
        this.adKey = adKey;
        this.shown = false;
        this.loaded = false;
        this.clicked = false;
        this.closed = false;
    }

    @Override
    public void onFeedAdLoadError(MMAdError error) {
        this.adManager.postCallback(this.adSlotConfig, 3);
        this.adManager.logEvent(this.hostActivity, this.adKey, "", "", this.slotId, this.placementId, 3, AdUtil.concatError(error, ""));
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        AdConfig2 adController = this.adManager;
        this.adManager.logEvent(this.hostActivity, this.adKey, "", "", this.slotId, this.placementId, 1001, AdConfig2.getSlotCount(adController, this.slotId) + "");
        MMFeedAd feedAd = null;
        if (list != null && list.size() > 0) {
            feedAd = list.get(0);
        }
        if (feedAd == null || (this.adManager.hidden && feedAd.isExpired())) {
            this.adManager.postCallback(this.adSlotConfig, 3);
            this.adManager.logEvent(this.hostActivity, this.adKey, this.adTitle, this.adSourceId, this.slotId, this.placementId, 3, "");
            return;
        }

        positionId = this.adKey;
        if (adManager.dismissed2 && feedAd.getConfig() != null) {
            positionId = feedAd.getConfig().adPositionId;
        }
        Object adInfo = AdPlacement.getFeedAdInfo(feedAd);
        if (adInfo != null) {
            this.adTitle = AdPlacement.getStringValue(adInfo);
            this.adSourceId = AdPlacement.getAdString(adInfo);
            this.price = AdPlacement.getAdType(adInfo);
            isCached = NetworkUtils.isPackageInstalled(this.hostActivity, this.adSourceId);
            if (this.adManager.isAdAllowed()) {
                AdConfig2 controller = this.adManager;
                if (controller.passesFrequencyCap(9, controller.contentUrl, true)) {
                    AdConfig2.reportEvent(this.adManager, adInfo);
                }
            }
        }
        final String dspLabel = feedAd.getDspName() + AdUtil.xorDecode(new byte[0], new byte[0]) + feedAd.getWeight();
        final int interactionType = feedAd.getInteractionType();
        if (TextUtils.isEmpty(this.adTitle)) {
            this.adTitle = feedAd.getTitle();
        }
        if (this.adManager.canShowAd(9)) {
            int flag = NetworkUtils.flag;
            if (ConnectionProbe.getInstance().isForeground
                    && this.adManager.shouldSkipLoad(this.hostActivity, 9, this.positionId, this.adTitle, this.adSourceId, AdUtil.parseLongSafe(feedAd.getWeight()), this.price, this.isCached)) {
                if (this.adManager.adListener != null) {
                    this.adManager.showFeedAd(this.hostActivity, this.adKey, this.adSlotConfig, this.placementId, feedAd);
                    this.adManager.logEvent(this.hostActivity, this.positionId, this.adTitle, this.adSourceId, this.slotId, this.placementId, 3, AdUtil.xorDecode(new byte[0], new byte[0]) + this.isCached);
                    return;
                }
            }
        }
        if (this.adManager.isAdAllowed() && this.adManager.expired) {
            AdWeightConfig bidder = SharedHolder.shared.bidder;
            boolean resultFinal = false;
            if (!TextUtils.isEmpty(bidder.configText) && bidder.weights.containsKey(bidder.slotKey)) {
                int code = (Integer) bidder.weights.get(bidder.slotKey);
                resultFinal = code == 100 || AdWeightConfig.rollPercent(code);
            }
            // Reuse the existing popup unless the bid result is already final
            if (!resultFinal && this.adManager.adListener != null && this.adManager.feedAd3 != null) {
                this.adManager.showFeedAd(this.hostActivity, this.adKey, this.adSlotConfig, this.placementId, feedAd);
                return;
            }
        }
        this.adManager.destroyAds3();
        this.adManager.destroyAds();
        final DraggableAdView draggableAdView = new DraggableAdView(this.hostActivity);
        HandlerHolder listenerAdapter = new HandlerHolder(new FeedAdListener(this, dspLabel, interactionType));
        ClickListener actionClickListener = new ClickListener(this);
        draggableAdView.feedAd = feedAd;
        draggableAdView.clickListener = actionClickListener;
        draggableAdView.adController = listenerAdapter;
        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(-2, -2);
        adViewParams.gravity = 17;
        draggableAdView.setLayoutParams(adViewParams);
        Context context = draggableAdView.getContext();
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(android.view.Gravity.CENTER);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams mainLayoutParams = new FrameLayout.LayoutParams(-2, -2);
        mainLayoutParams.gravity = 17;
        draggableAdView.addView(mainLayout, mainLayoutParams);
        int iconSize = AdUtil.iconSizeDp;
        if (iconSize <= 60) {
            iconSize = 60;
        } else if (iconSize >= 150) {
            iconSize = 150;
        }
        int adSize = draggableAdView.scaledSize(iconSize);
        ImageView adImageView = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(adSize, adSize);
        imgParams.gravity = android.view.Gravity.CENTER;
        adImageView.setLayoutParams(imgParams);
        adImageView.setBackgroundColor(0);
        mainLayout.addView(adImageView);
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (draggableAdView.feedAd.getImageList() == null || draggableAdView.feedAd.getImageList().size() <= 0) {
            MMAdImage iconImage = draggableAdView.feedAd.getIcon();
            if (iconImage != null && !TextUtils.isEmpty(iconImage.getUrl())) {
                AdImageLoader.getInstance(context).displayImgCenterInsideWithError(adImageView, iconImage.getUrl());
            }
        } else {
            MMAdImage realImage = draggableAdView.feedAd.getImageList().get(0);
            AdImageLoader.getInstance(context).displayImgCenterInsideWithError(adImageView, realImage.getUrl());
            int finalAdSize = adSize;
            float aspectRatio = (realImage.getWidth() <= 0 || realImage.getHeight() <= 0) ? 1.5f : ((float) realImage.getWidth()) * 1.0f / ((float) realImage.getHeight());
            imgParams.width = (int) (finalAdSize * aspectRatio);
            imgParams.height = adSize;
        }
        draggableAdView.feedAd.getBrand();
        TextView labelTextView = new TextView(context);
        labelTextView.setTextSize(8.0f);
        labelTextView.setTextColor(-1);
        labelTextView.setSingleLine(true);
        labelTextView.setText(AdUtil.xorDecode(new byte[0], new byte[0]));
        labelTextView.setBackgroundColor(Color.argb(80, 0, 0, 0));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, -2);
        textParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT;
        textParams.rightMargin = draggableAdView.dpToPx(3.0f);
        textParams.bottomMargin = draggableAdView.dpToPx(1.0f);
        labelTextView.setLayoutParams(textParams);
        draggableAdView.addView(labelTextView);
        ArrayList<View> clickableView = new ArrayList<>();
        clickableView.add(draggableAdView);
        ArrayList<View> creativeView = new ArrayList<>();
        creativeView.add(draggableAdView);
        FrameLayout.LayoutParams creativeParams = new FrameLayout.LayoutParams(0, 0);
        draggableAdView.feedAd.registerView(context, draggableAdView, mainLayout, clickableView, creativeView, creativeParams, draggableAdView.adController, new AdImageLoader(8));
        boolean initialized = AdManager2.initialized;
        AdConfig2 sharedController = SharedHolder.shared;
        if (sharedController.isAdAllowed() && !sharedController.closed2) {
            int padding = draggableAdView.dpToPx(3.0f);
            int size = draggableAdView.dpToPx(11.0f);
            CloseIconView closeIcon = new CloseIconView(draggableAdView.getContext());
            closeIcon.setPadding(padding, padding, padding, padding);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size);
            closeParams.topMargin = closeParams.rightMargin = draggableAdView.dpToPx(5.0f);
            closeParams.gravity = android.view.Gravity.TOP|android.view.Gravity.RIGHT;
            if (draggableAdView.clickListener == null) {
                draggableAdView.clickListener = new RemoveViewOnClickListener(draggableAdView, 1);
            }
            if (!sharedController.isAdAllowed() || !sharedController.passesFrequencyCap(9, sharedController.analyticsKey, true)) {
                closeIcon.setOnClickListener(draggableAdView.clickListener);
            }
            draggableAdView.addView(closeIcon, closeParams);
        } else {
            int paddingPx = draggableAdView.dpToPx(4.0f);
            int sizePx = draggableAdView.dpToPx(16.0f);
            CloseIconView closeIcon = new CloseIconView(draggableAdView.getContext());
            closeIcon.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(sizePx, sizePx);
            closeParams.topMargin = closeParams.rightMargin = draggableAdView.dpToPx(5.0f);
            closeParams.gravity = android.view.Gravity.TOP|android.view.Gravity.RIGHT;
            if (draggableAdView.clickListener == null) {
                draggableAdView.clickListener = new RemoveViewOnClickListener(draggableAdView, 0);
            }
            closeIcon.setOnClickListener(draggableAdView.clickListener);
            draggableAdView.addView(closeIcon, closeParams);
        }
        this.adManager.feedAd3 = feedAd;
        this.adManager.adListener = new ActivityPopupWindow(this.hostActivity, this.adType, this.adPosition, 0);
        ActivityPopupWindow popupWindow = this.adManager.adListener;
        popupWindow.tag = draggableAdView;
        draggableAdView.setDragListener((MarkerInterface) popupWindow.helper);
        popupWindow.setContentView((DraggableAdView) popupWindow.tag);
        // Default position: right side of the visible frame, a quarter down from the top
        if (popupWindow.gravityMode < 0 || popupWindow.styleIndex < 0) {
            Rect rect = new Rect();
            popupWindow.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int width = rect.width();
            int height = rect.height();
            DisplayMetrics metrics = new DisplayMetrics();
            popupWindow.activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int screenWidth = width <= 0 ? metrics.widthPixels : width;
            popupWindow.styleIndex = (height <= 0 ? metrics.heightPixels : height) / 4;
            popupWindow.gravityMode = screenWidth - DensityUtils.dpToPx(popupWindow.activity, 14.0f) - DensityUtils.dpToPx(popupWindow.activity, 65.0f);
        }
        View contentView = popupWindow.activity.findViewById(android.R.id.content);
        popupWindow.showAtLocation(contentView == null ? popupWindow.activity.getWindow().getDecorView() : contentView,
                android.view.Gravity.TOP | android.view.Gravity.LEFT, popupWindow.gravityMode, popupWindow.styleIndex);
        this.adManager.adStateHolder = draggableAdView;
    }

    @Override
    public void onAdResult(AdResult ad) {
    }
}
