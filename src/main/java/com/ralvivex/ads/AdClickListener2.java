package com.ralvivex.ads;

import android.os.Handler;
import android.view.View;

import com.ad.banner.InterstitialView;
import com.android.gs.mi.AdCallback;

public final class AdClickListener2 implements View.OnClickListener {
    public final int mode;
    public final InterstitialView adHost;

    public AdClickListener2(final InterstitialView host, final int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.adHost = host;
                return;
            case 1:
                this.adHost = host;
        }
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final NativeAdManager adConfig = this.adHost.adConfig;
                if (adConfig != null) {
                    final NativeAdManager nativeAdManager = (NativeAdManager) adConfig.countMap;
                    try {
                        AdPopupWindow.dismissActive();
                        final InterstitialView placementView = (InterstitialView) nativeAdManager.callback;
                        if (placementView != null) {
                            NativeAdManager.removeFromParent(placementView);
                        }
                    } catch (Throwable t) {
                    }
                    final NativeAdManager nativeAdManager2 = (NativeAdManager) adConfig.countMap;
                    final AdCallback adCallback = (AdCallback) adConfig.holder;
                    ((Handler) nativeAdManager2.mainHandler).post(new CallbackTask(adCallback, 2, 1));
                }
                return;
            }
            default: {
                final InterstitialView adHost = this.adHost;
                adHost.mainHandler.post(new CommitTask(adHost));
                return;
            }
        }
    }
}
