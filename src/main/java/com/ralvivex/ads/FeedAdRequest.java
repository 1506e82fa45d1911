package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad.banner.ArrowIconView;
import com.ad.banner.CloseIconView;
import com.ad.banner.FeedAdOverlay;
import com.ad.banner.PlainFrameView;
import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdRequest extends AdCallbackAdapter {
    public final AdConfig2 adController;
    public final Activity activity;
    public final ViewGroup container;
    public final AdCallback callback;
    public final String placementId;
    public final String positionId;
    public final int sceneId;
    public final int layoutMode;
    public final int containerId;
    public String adTitle;
    public String adId;
    public String adPositionId;
    public int price;
    public boolean isCached;
    public boolean hasLoaded;
    public boolean hasRendered;
    public boolean isDisplaying;
    public boolean isFinished;

    public FeedAdRequest(final AdConfig2 adController, final String s, final Activity activity, final String placementId, final AdCallback callback,
                  final int sceneId, final int layoutMode, final int containerId, final ViewGroup viewGroup) {
        super(0);
        this.price = -1;
        this.isCached = false;
        this.adController = adController;
        this.positionId = s;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
        this.sceneId = sceneId;
        this.layoutMode = layoutMode;
        this.containerId = containerId;
        this.container = viewGroup;
        this.adPositionId = s;
        this.hasLoaded = false;
        this.hasRendered = false;
        this.isDisplaying = false;
        this.isFinished = false;
    }
    @Override
    public final void onFeedAdLoadError(final MMAdError mmAdError) {
        final String s = (mmAdError != null) ? mmAdError.externalErrorCode : "";
        AdUtil.postStringResult(this.callback, s, 3, this.adController.mainHandler);
        this.adController.logEvent(this.activity, this.positionId, "", "", AdUtil.decode(new byte[]{}, new byte[]{}), this.placementId, 3, AdUtil.concatError(mmAdError, ""));
    }

    @Override
    public final void onFeedAdLoaded(final List list) {
        this.adController.logEvent(this.activity, this.positionId, "", "", AdUtil.decode(new byte[]{}, new byte[]{}), this.placementId, 1001, new StringBuilder().append(AdConfig2.getEventValue(this.adController, AdUtil.decode(new byte[]{}, new byte[]{}))).toString());
        final MMFeedAd mmFeedAd = (list != null && list.size() > 0) ? (MMFeedAd) list.get(0) : null;
        if (mmFeedAd == null || (this.adController.hidden && mmFeedAd.isExpired())) {
            this.adController.notifyCallbackCode(this.callback, 3);
            this.adController.logEvent(this.activity, this.positionId, this.adTitle, this.adId, AdUtil.decode(new byte[]{}, new byte[]{}), this.placementId, 3, "");
            return;
        }
        this.adPositionId = this.positionId;
        if (this.adController.dismissed2 && mmFeedAd.getConfig() != null) {
            this.adPositionId = mmFeedAd.getConfig().adPositionId;
        }
        final Object feedAdInfo = AdPlacement.getFeedAdInfo(mmFeedAd);
        if (feedAdInfo != null) {
            this.adTitle = AdPlacement.getStringValue(feedAdInfo);
            this.adId = AdPlacement.getAdString(feedAdInfo);
            this.price = AdPlacement.getAdType(feedAdInfo);
            this.isCached = AppChecker.isPackageInstalled(this.activity, this.adId);
            if (this.adController.isAdAllowed() && this.adController.passesFrequencyCap(1, this.adController.contentUrl, true)) {
                AdConfig2.reportEvent(this.adController, feedAdInfo);
            }
        }
        final String s = new StringBuilder().append(mmFeedAd.getDspName()).append(AdUtil.decode(new byte[]{}, new byte[]{})).append(mmFeedAd.getWeight()).toString();
        final int interactionType = mmFeedAd.getInteractionType();
        if (TextUtils.isEmpty(this.adTitle)) {
            this.adTitle = mmFeedAd.getTitle();
        }
        if (this.adController.canShowAd(1)) {
            // reading the field makes sure AppChecker is initialised
            final int status = AppChecker.status;
            if (ConnectionProbe.getInstance().isForeground && this.adController.shouldSkipLoad(this.activity, 1, this.adPositionId, this.adTitle, this.adId, AdUtil.parseLongSafe(mmFeedAd.getWeight()), this.price, this.isCached)) {
                final View primaryView = this.adController.primaryView;
                if (primaryView != null && primaryView.getParent() != null) {
                    this.adController.showFeedAd(this.activity, this.positionId, this.callback, this.placementId, mmFeedAd);
                    this.adController.logEvent(this.activity, this.adPositionId, this.adTitle, this.adId, AdUtil.decode(new byte[]{}, new byte[]{}), this.placementId, 3, new StringBuilder().append(AdUtil.decode(new byte[]{}, new byte[]{})).append(this.isCached).toString());
                    return;
                }
            }
        }
        this.adController.clearViews(1);
        this.adController.destroyAds(1);
        AdUtil.updateScaleFactor(this.activity, this.sceneId);
        final FeedAdOverlay feedAdOverlay = new FeedAdOverlay(this.activity, new ClickListener(this));
        final int sceneId2 = this.sceneId;
        final HandlerHolder adInfo = new HandlerHolder(new FeedAdListener(this, s, interactionType));
        final FeedAdOverlay feedAdOverlay2 = feedAdOverlay;
        final MMFeedAd feedAd = mmFeedAd;
        feedAdOverlay2.feedAd = feedAd;
        feedAdOverlay2.adInfo = adInfo;
        feedAdOverlay2.dpToPx(2.0f);
        final Context context3 = feedAdOverlay2.getContext();
        final int clampedScale = AdUtil.getClampedScale();
        feedAdOverlay2.maskLayout = new FrameLayout(context3);
        feedAdOverlay2.maskLayout.setBackgroundColor(-1);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, feedAdOverlay2.dpToPx(clampedScale));
        layoutParams.addRule(12);
        layoutParams.addRule(14);
        feedAdOverlay2.addView(feedAdOverlay2.maskLayout, layoutParams);
        final LinearLayout linearLayout = new LinearLayout(context3);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        final ViewGroup.MarginLayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
        final int dpToPx2 = feedAdOverlay2.dpToPx(6.0f);
        layoutParams2.setMargins(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
        feedAdOverlay2.maskLayout.addView(linearLayout, layoutParams2);
        final ImageView imageView = new ImageView(context3);
        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(feedAdOverlay2.dpToPx((float)(clampedScale - 10)), feedAdOverlay2.dpToPx((float)(clampedScale - 10)));
        imageView.setLayoutParams(layoutParams3);
        imageView.setBackgroundColor(-1);
        linearLayout.addView(imageView);
        if (5 == feedAdOverlay2.feedAd.getPatternType()) {
            final View videoView = feedAdOverlay2.feedAd.getVideoView(context3);
            final int dpToPx3 = feedAdOverlay2.dpToPx(clampedScale - 6);
            final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(dpToPx3 * 960 / 540, dpToPx3);
            videoView.setLayoutParams(layoutParams4);
            linearLayout.addView(videoView);
            imageView.setVisibility(8);
        }
        else {
            feedAdOverlay2.feedAd.getIcon();
            if (feedAdOverlay2.feedAd.getImageList() != null && feedAdOverlay2.feedAd.getImageList().size() > 0) {
                final MMAdImage mmAdImage = (MMAdImage) feedAdOverlay2.feedAd.getImageList().get(0);
                AdImageLoader.getInstance(context3).displayImage(imageView, mmAdImage.getUrl());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                final int dpToPx4 = feedAdOverlay2.dpToPx((float)(clampedScale - 10));
                layoutParams3.width = dpToPx4 * 480 / 320;
                layoutParams3.height = dpToPx4;
            }
            else {
                final MMAdImage icon = feedAdOverlay2.feedAd.getIcon();
                if (icon != null && !TextUtils.isEmpty(icon.getUrl())) {
                    AdImageLoader.getInstance(context3).displayImage(imageView, feedAdOverlay2.feedAd.getIcon().getUrl());
                }
            }
        }
        final LinearLayout linearLayout2 = new LinearLayout(context3);
        linearLayout2.setOrientation(0);
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(-1, -1));
        final LinearLayout linearLayout3 = new LinearLayout(context3);
        linearLayout3.setOrientation(1);
        final LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -1);
        layoutParams5.setMargins(feedAdOverlay2.dpToPx(6.0f), 0, 0, 0);
        layoutParams5.weight = 1.0f;
        linearLayout2.addView(linearLayout3, layoutParams5);
        final boolean empty = TextUtils.isEmpty(feedAdOverlay2.feedAd.getTitle());
        final TextView textView = new TextView(context3);
        textView.setTextSize(13.0f);
        textView.setTextColor(-16777216);
        textView.setMaxLines(2);
        textView.setText(empty ? feedAdOverlay2.feedAd.getDescription() : feedAdOverlay2.feedAd.getTitle());
        final LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams6.topMargin = feedAdOverlay2.dpToPx(3.0f);
        textView.setLayoutParams(layoutParams6);
        linearLayout3.addView(textView);
        if (!empty) {
            final TextView textView2 = new TextView(context3);
            textView2.setTextSize(10.0f);
            textView2.setTextColor(-7829368);
            textView2.setText(feedAdOverlay2.feedAd.getDescription());
            final LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams7.topMargin = feedAdOverlay2.dpToPx(3.0f);
            textView2.setLayoutParams(layoutParams7);
            linearLayout3.addView(textView2);
        }
        final int arrowSize = feedAdOverlay2.dpToPx((clampedScale > 80 ? 80 : clampedScale) / 2);
        final LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        layoutParams8.gravity = 21;
        layoutParams8.rightMargin = feedAdOverlay2.dpToPx(10.0f);
        linearLayout2.addView(new ArrowIconView(context3), layoutParams8);
        feedAdOverlay2.feedAd.getBrand();
        final TextView textView3 = new TextView(context3);
        textView3.setTextSize(8.0f);
        textView3.setTextColor(-7829368);
        textView3.setSingleLine(true);
        textView3.setText(AdUtil.decode(new byte[]{}, new byte[]{}));
        final FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams9.gravity = 85;
        layoutParams9.rightMargin = feedAdOverlay2.dpToPx(15.0f);
        layoutParams9.bottomMargin = feedAdOverlay2.dpToPx(5.0f);
        textView3.setLayoutParams(layoutParams9);
        feedAdOverlay2.maskLayout.addView(textView3);
        final List<View> list2 = new ArrayList<View>();
        list2.add(feedAdOverlay2);
        final List<View> list3 = new ArrayList<View>();
        final FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(0, 0);
        feedAdOverlay2.feedAd.registerView(context3, feedAdOverlay2, linearLayout, list2, list3, layoutParams10, feedAdOverlay2.adInfo, new AdImageLoader(5));
        final boolean initialized = AdManager2.initialized;
        final AdConfig2 shared = SharedHolder.shared;
        if (shared.isAdAllowed() && !shared.closed2) {
            final ViewGroup maskLayout = feedAdOverlay2.maskLayout;
            final int dpToPx5 = feedAdOverlay2.dpToPx(3.0f);
            final int dpToPx6 = feedAdOverlay2.dpToPx(12.0f);
            final CloseIconView view = new CloseIconView(feedAdOverlay2.getContext());
            view.setPadding(dpToPx5, dpToPx5, dpToPx5, dpToPx5);
            final FrameLayout.LayoutParams layoutParams11 = new FrameLayout.LayoutParams(dpToPx6, dpToPx6);
            final FrameLayout.LayoutParams layoutParams12 = layoutParams11;
            final int dpToPx7 = feedAdOverlay2.dpToPx(9.0f);
            layoutParams12.topMargin = dpToPx7;
            layoutParams11.rightMargin = dpToPx7;
            layoutParams11.gravity = 53;
            if (feedAdOverlay2.clickListener == null) {
                feedAdOverlay2.clickListener = new ClickHandler(0);
            }
            if (!shared.isAdAllowed() || !shared.passesFrequencyCap(1, shared.analyticsKey, true)) {
                view.setOnClickListener(feedAdOverlay2.clickListener);
            }
            maskLayout.addView(view, layoutParams11);
        }
        else {
            final ViewGroup maskLayout = feedAdOverlay2.maskLayout;
            final int dpToPx5 = feedAdOverlay2.dpToPx(4.0f);
            final int dpToPx6 = feedAdOverlay2.dpToPx(16.0f);
            final CloseIconView view = new CloseIconView(feedAdOverlay2.getContext());
            view.setPadding(dpToPx5, dpToPx5, dpToPx5, dpToPx5);
            final FrameLayout.LayoutParams layoutParams11 = new FrameLayout.LayoutParams(dpToPx6, dpToPx6);
            layoutParams11.topMargin = layoutParams11.rightMargin = feedAdOverlay2.dpToPx(9.0f);
            layoutParams11.gravity = 53;
            if (feedAdOverlay2.clickListener == null) {
                feedAdOverlay2.clickListener = new ClickHandler(2);
            }
            view.setOnClickListener(feedAdOverlay2.clickListener);
            maskLayout.addView(view, layoutParams11);
        }
        final Context context4 = feedAdOverlay2.getContext();
        try {
            ViewGroup.LayoutParams adContainerSize = feedAdOverlay2.getLayoutParams();
            if (adContainerSize == null) {
                adContainerSize = new ViewGroup.LayoutParams(-2, -2);
                feedAdOverlay2.setLayoutParams(adContainerSize);
            }
            final int widthPixels = context4.getResources().getDisplayMetrics().widthPixels;
            DisplayHelper.update(context4);
            adContainerSize.height = shared.sizeCalculator.computeHeight(context4, sceneId2);
        }
        catch (Throwable t) {}
        final PlainFrameView view2 = new PlainFrameView(this.activity);
        final FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams13.gravity = 17;
        view2.setLayoutParams(layoutParams13);
        final PlainFrameView view3 = new PlainFrameView(this.activity);
        final FrameLayout.LayoutParams layoutParams14 = new FrameLayout.LayoutParams(-2, -2);
        layoutParams14.gravity = 17;
        view3.setLayoutParams(layoutParams14);
        view2.addView(view3);
        if (this.adController.isAdAllowed() && this.layoutMode > 0 && this.adController.rollChance(this.layoutMode)) {
            this.adController.applyScaleReflectively(view2);
            this.adController.applyScaleReflectively(view3);
        }
        else {
            view3.setBackgroundColor(-1);
        }
        view3.addView(feedAdOverlay2);
        final int currentStatus = AppChecker.status;
        final boolean foreground = ConnectionProbe.getInstance().isForeground;
        ViewGroup container;
        if (this.adController.isAdAllowed() && !foreground) {
            container = DecorViewWrapper.getInstance().showOverlay(this.activity, this.containerId, this.container);
        }
        else {
            container = this.container;
        }
        this.adController.feedAdB = mmFeedAd;
        AdConfig2.removeFromParent(this.adController.primaryView);
        container.addView(view2);
        this.adController.primaryView = view2;
    }

    @Override
    public void onAdResult(AdResult ad) {
    }
}
