package com.ralvivex.ads;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ad.banner.BannerAdView;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int action;
    public final BannerAdView target;

    public DismissOnClickListener(BannerAdView bannerAdView, int action) {
        this.action = action;
        if (action != 1) {
            target = bannerAdView;
        } else {
            this.target = bannerAdView;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BannerAdView bannerAdView = target;
                try {
                    bannerAdView.setVisibility(View.GONE);
                    ViewParent viewParent = bannerAdView.getParent();
                    if (viewParent != null && (viewParent instanceof ViewGroup)) {
                        ((ViewGroup) viewParent).removeView(bannerAdView);
                    }
                } catch (Throwable th) {
                    AdUtil.xorDecode(new byte[0], new byte[0]);
                    Log.getStackTraceString(th);
                }
                AdEventListener adEventListener = target.adData;
                if (adEventListener != null) {
                    ((NativeAdManager) adEventListener.host).removeAdViews();
                    ((Handler) ((NativeAdManager) adEventListener.host).mainHandler).post(new CallbackTask(adEventListener.callback, 2, 1));
                }
                return;
            default:
                BannerAdView bannerAdView2 = target;
                bannerAdView2.mainHandler.post(new TaskRunnable(bannerAdView2));
                return;
        }
    }
}
