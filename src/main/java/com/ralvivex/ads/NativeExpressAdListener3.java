package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import com.ralvivex.sid.Owner;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ad.banner.CloseIconView;
import com.xiaomi.ad.mediation.AdReporter;

import java.util.Objects;

public final class NativeExpressAdListener3 implements TTNativeExpressAd.ExpressAdInteractionListener {
    public boolean clicked = false;
    public final long loadTime;
    public boolean clickReported = false;
    public final String posId;
    public final int gravity;
    public boolean clickTracked = false;
    public final TTNativeExpressAd expressAd;
    public final String slotId;
    public final AdCallback callback;
    public final Activity activity;
    public final String placementId;
    public final AdManager owner;
    public final ViewGroup container;

    public NativeExpressAdListener3(AdManager owner, Activity activity, String posId, String slotId, TTNativeExpressAd ad, AdCallback callback, String placementId, long loadTime, ViewGroup container, int gravity) {
        this.owner = owner;
        this.activity = activity;
        this.posId = posId;
        this.slotId = slotId;
        this.expressAd = ad;
        this.callback = callback;
        this.placementId = placementId;
        this.loadTime = loadTime;
        this.container = container;
        this.gravity = gravity;
        this.clicked = false;
        this.clickReported = false;
        this.clickTracked = false;
    }

    @Override
    public final void onAdClicked(View view, int i) {
        if (!this.clicked) {
            this.clicked = true;
            this.owner.reportEvent(this.activity, this.posId, this.slotId, AdUtil.xorDecode(new byte[0], new byte[0]), 4, "" + this.expressAd.getInteractionType());
            this.callback.result(4);
            Objects.requireNonNull(this.owner);
            boolean initialized = AdManager2.initialized;
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            AdConfig2 adController = SharedHolder.shared;
            if (adController.isAdAllowed()) {
                if (!this.clickReported) {
                    this.clickReported = true;
                    adController.scheduleRetry(this.activity);
                }
                if (!this.clickTracked && !TextUtils.isEmpty(this.placementId)) {
                    this.clickTracked = true;
                    adController.requestAd(this.activity, this.posId, AdUtil.xorDecode(new byte[0], new byte[0]), this.placementId, this.slotId, AdUtil.xorDecode(new byte[0], new byte[0]), null);
                }
            }
        }
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2) {
        boolean z;
        AdManager adLoader3 = this.owner;
        adLoader3.bannerView = view;
        adLoader3.nativeExpressAd = this.expressAd;
        ViewGroup viewGroup = this.container;
        Activity activity = this.activity;

        if (adLoader3.allowNative) {
            try {
                int networkState = NetworkUtils.state;
                if (ConnectionProbe.getInstance().isForeground && !AdUtil.isExcludedActivity(this.activity)) {
                    int popupGravity = this.gravity;
                    Activity actOnTop = AdUtil.getTopActivity();
                    if (actOnTop != null) {
                        if (activity.getResources().getConfiguration().orientation == 1) {
                            popupGravity = 17;
                        }
                        activity = actOnTop;
                    }
                    // Only one overlay popup is kept at a time
                    AdPopupWindow previous = AdPopupWindow.shown;
                    if (previous != null) {
                        previous.dismissInternal();
                        AdPopupWindow.shown = null;
                    }
                    AdPopupWindow popup = new AdPopupWindow(activity, popupGravity, 9000L);
                    AdPopupWindow.shown = popup;
                    popup.display();
                    ViewGroup popupContainer = popup.container;
                    if (popupContainer != null) {
                        viewGroup = popupContainer;
                    }
                }
            } catch (Throwable th) {
                viewGroup = this.container;
                activity = this.activity;
            }
        }
        viewGroup.removeAllViews();
        viewGroup.addView(view);
        int interactionType = this.expressAd.getInteractionType();

        if (interactionType != 4) {
            z = true;
        } else {
            z = false;
        }

        if (1 == this.owner.splashType) {
            addCloseButton(viewGroup, 53, z);
        } else if (2 == this.owner.splashType && this.expressAd.getInteractionType() == 4) {
            addCloseButton(viewGroup, 53, z);
        } else if (3 == this.owner.splashType) {
            this.expressAd.setDislikeCallback(activity, new Owner(this, activity.getApplicationContext()));
            addCloseButton(viewGroup, 53, z);
        } else if (4 == this.owner.splashType) {
            this.expressAd.setDislikeCallback(activity, new Owner(this, activity.getApplicationContext()));
            addCloseButton(viewGroup, 85, z);
        } else {
            this.expressAd.setDislikeCallback(activity, new Owner(this, activity.getApplicationContext()));
        }
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        this.owner.reportEvent(this.activity, this.posId, "", AdUtil.xorDecode(new byte[0], new byte[0]), 3, "");
        this.callback.result(3);
    }

    @Override
    public final void onAdShow(View view, int i) {
        AdReporter.expose("2", "", "");

        this.owner.reportEvent(this.activity, this.posId, this.slotId, AdUtil.xorDecode(new byte[0], new byte[0]), 1, "" + this.expressAd.getInteractionType());
        this.callback.result(1);
        if ((this.owner.requestTimer.isCoolingDown(this.slotId) || this.owner.requestTimer.isCoolingDown(this.placementId)) && SystemClock.elapsedRealtime() - this.loadTime < 5000) {
            this.callback.result(12);
        }
        this.owner.requestTimer.markShown(this.slotId);
        this.owner.requestTimer.markShown(this.placementId);
    }

    public final void addCloseButton(ViewGroup closeButtonContainer, int gravity, boolean z) {
        AdManager adLoader3 = this.owner;
        ClickListener clickListener = new ClickListener(this);
        Objects.requireNonNull(adLoader3);

        Context context = closeButtonContainer.getContext();
        float padding = z ? 5.0f : 3.0f;
        int padding2 = (int) TypedValue.applyDimension(1, padding, context.getResources().getDisplayMetrics());
        View closeButton = new CloseIconView(context);
        closeButton.setPadding(padding2, padding2, padding2, padding2);

        int size;
        if (z) {
            size = 20;
        } else {
            size = 13;
        }

        int size2 = (int) TypedValue.applyDimension(1, size, context.getResources().getDisplayMetrics());

        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size2, size2);
        closeParams.rightMargin = (int) TypedValue.applyDimension(1, 9.0f, context.getResources().getDisplayMetrics());

        closeParams.topMargin = closeParams.rightMargin;
        closeParams.gravity = gravity;

        closeButton.setOnClickListener(clickListener);

        closeButtonContainer.addView(closeButton, closeParams);
    }
}
