package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;
import com.ralvivex.sid.HandlerHolder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.gs.mi.AdCallback;
import com.ad.banner.FeedAdView2;
import com.ad.banner.FeedAdView3;
import com.ad.banner.FeedAdView4;
import com.ad.banner.NativeAdItemView;
import com.ad.banner.NativeAdLayout;
import com.game.privacy.PrivacyManager;
import com.mi.mobilead.activity.WebViewActivity;

import java.util.Objects;

/**
 * 点击事件监听器
 * 用于处理广告关闭、移除广告视图、打开隐私页面和关闭网页等点击事件
 */
public final class ClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickListener(Activity activity) {
        this.type = 8;
        this.target = activity;
    }

    public ClickListener(FeedAdView2 feedLayout) {
        this.type = 11;
        this.target = feedLayout;
    }

    public ClickListener(NativeAdItemView nativeLayout) {
        this.type = 2;
        this.target = nativeLayout;
    }

    public ClickListener(FeedAdView3 slideLayout) {
        this.type = 12;
        this.target = slideLayout;
    }

    public ClickListener(FeedAdView4 expandLayout) {
        this.type = 6;
        this.target = expandLayout;
    }

    public ClickListener(WebViewActivity host) {
        this.type = 13;
        this.target = host;
    }

    public ClickListener(MiFeedAdListener slaveListener) {
        this.type = 0;
        this.target = slaveListener;
    }

    public ClickListener(MiFeedAdListener slaveListener, Marker debugTag) {
        this.type = 7;
        this.target = slaveListener;
    }

    public ClickListener(NativeAdManager adInfo) {
        this.type = 1;
        this.target = adInfo;
    }

    public ClickListener(NativeAdListener builder) {
        this.type = 3;
        this.target = builder;
    }

    public ClickListener(FeedAdRequest config) {
        this.type = 9;
        this.target = config;
    }

    public ClickListener(NativeExpressAdListener3 callback) {
        this.type = 5;
        this.target = callback;
    }

    public ClickListener(FeedAdCallback requestConfig) {
        this.type = 10;
        this.target = requestConfig;
    }

    public ClickListener(NativeAdLayout renderer) {
        this.type = 14;
        this.target = renderer;
    }

    public ClickListener(FeedAdLoader originalTimeoutTask) {
        this.type = 4;
        this.target = originalTimeoutTask;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2: {
                View itemView = (NativeAdItemView) target;
                Objects.requireNonNull(itemView);
                try {
                    ViewParent parent = itemView.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(itemView);
                    }
                } catch (Throwable e) {
                    // 移除失败时忽略
                }
                break;
            }
            case 1: {
                ((AdHolder) ((NativeAdManager) target).countMap).releaseAds();
                NativeAdManager adInfo = (NativeAdManager) target;
                AdUtil.postResult(
                        (AdCallback) adInfo.callback,
                        2,
                        ((AdHolder) adInfo.countMap).handler
                );
                break;
            }
            case 7: {
                final MiFeedAdListener slaveListener = (MiFeedAdListener) target;
                slaveListener.manager.clearBannerAds();
                slaveListener.manager.destroyAds();
                slaveListener.manager.notifyCallbackCode(
                        slaveListener.callback,
                        2
                );
                final MiFeedAdListener slaveListener2 = (MiFeedAdListener) target;
                slaveListener2.manager.logEvent(
                        slaveListener2.activity,
                        slaveListener2.DM,
                        slaveListener2.adTitle,
                        slaveListener2.adCode,
                        AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                        slaveListener2.placementId,
                        2,
                        slaveListener2.adCode
                );
                break;
            }
            case 11: {
                View feedView = (FeedAdView2) target;
                try {
                    ViewParent parent = feedView.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(feedView);
                    }
                } catch (Throwable e) {
                    AdUtil.xorDecode(new byte[]{}, new byte[]{});
                    Log.getStackTraceString(e);
                }
                break;
            }
            case 3: {
                ((NativeAdListener) target).holder.closeInterstitial();
                ((NativeAdListener) target).holder.destroyAds();
                NativeAdListener builder = (NativeAdListener) target;
                AdUtil.postResult(
                        builder.callback,
                        2,
                        builder.holder.handler
                );
                break;
            }
            case 12: {
                FeedAdView3 slideLayout = (FeedAdView3) target;
                HandlerHolder loadingTask = slideLayout.dismissListener;
                if (loadingTask != null) {
                    MiFeedAdListener dismissListener = (MiFeedAdListener) loadingTask.target;
                    dismissListener.manager.destroyFeedAd();
                    dismissListener.manager.notifyCallbackCode(
                            dismissListener.callback,
                            2
                    );
                }
                slideLayout.handler.removeCallbacks(slideLayout.autoCloseTask);
                break;
            }
            case 9: {
                FeedAdRequest config1 = (FeedAdRequest) target;
                config1.adController.hideViews(1);
                config1.adController.releaseViews(1);
                FeedAdRequest config = (FeedAdRequest) target;
                config.adController.logEvent(
                        config.activity,
                        config.adPositionId,
                        config.adTitle,
                        config.adId,
                        AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                        ((FeedAdRequest) target).placementId,
                        2,
                        ""
                );
                FeedAdRequest config3 = (FeedAdRequest) target;
                config3.adController.notifyCallbackCode(
                        config3.callback,
                        2
                );
                break;
            }
            case 5: {
                NativeExpressAdListener3 originalTimeoutTask = (NativeExpressAdListener3) target;
                originalTimeoutTask.owner.release();
                Objects.requireNonNull(originalTimeoutTask.owner);
                AdManager.removeFromParent(view);
                originalTimeoutTask.callback.result(2);
                break;
            }
            default: {
                View layoutView = (NativeAdLayout) target;
                Objects.requireNonNull(layoutView);
                try {
                    ViewParent parent = layoutView.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(layoutView);
                    }
                } catch (Throwable e) {
                    // 移除失败时忽略
                }
                break;
            }
            case 4: {
                FeedAdLoader originalTask = (FeedAdLoader) target;
                originalTask.releaseAd(true);
                FeedAdLoader feedAdLoader = (FeedAdLoader) target;
                AdConfig2 adManager = feedAdLoader.adManager;
                AdCallback callback = feedAdLoader.callback;
                String tag = AdConfig2.TAG;
                adManager.notifyCallbackCode(callback, 2);
                break;
            }
            case 6: {
                View expandView = (FeedAdView4) target;
                Objects.requireNonNull(expandView);
                try {
                    ViewParent parent = expandView.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(expandView);
                    }
                } catch (Throwable e) {
                    // 移除失败时忽略
                }
                break;
            }
            case 10: {
                FeedAdCallback expandCallback = (FeedAdCallback) target;
                expandCallback.adManager.destroyAds3();
                expandCallback.adManager.resetAdState();
                FeedAdCallback expandRequest = (FeedAdCallback) target;
                expandRequest.adManager.notifyCallbackCode(
                        expandRequest.adSlotConfig,
                        2
                );
                FeedAdCallback originalCallback = (FeedAdCallback) target;
                originalCallback.adManager.logEvent(
                        originalCallback.hostActivity,
                        originalCallback.positionId,
                        originalCallback.adTitle,
                        originalCallback.adSourceId,
                        originalCallback.slotId,
                        originalCallback.placementId,
                        2,
                        ""
                );
                break;
            }
            case 13: {
                ((WebViewActivity) target).finish();
                break;
            }
            case 8: {
                PrivacyManager.getInstance().gotoPrivacyActivity(
                        (Activity) target
                );
                break;
            }
            case 0: {
                final MiFeedAdListener slaveListener = (MiFeedAdListener) target;
                slaveListener.manager.clearBannerAds();
                slaveListener.manager.notifyCallbackCode(
                        slaveListener.callback,
                        2
                );
                final MiFeedAdListener slaveListener2 = (MiFeedAdListener) target;
                slaveListener2.manager.logEvent(
                        slaveListener2.activity,
                        slaveListener2.DM,
                        slaveListener2.adTitle,
                        slaveListener2.adCode,
                        AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                        slaveListener2.placementId,
                        2,
                        slaveListener2.adCode
                );
                break;
            }
        }
    }

}
