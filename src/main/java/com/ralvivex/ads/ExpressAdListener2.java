package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ExpressAdListener2 extends AdCallbackAdapter {
    public final AdManager adManager;

    public final Activity activity;

    public final AdCallback callback;

    public final int adSlotType;

    public final ViewGroup container;

    public final long startTime;

    /** The ad unit the banner was asked from; the events are reported under it. */
    public String codeId;

    public ExpressAdListener2(final AdManager manager, final Activity activity,
                               final AdCallback adCallback, final int n, final ViewGroup viewGroup) {
        super(2);
        this.startTime = SystemClock.elapsedRealtime();
        this.adManager = manager;
        this.activity = activity;
        this.callback = adCallback;
        this.adSlotType = n;
        this.container = viewGroup;
    }

    @Override
    public final void onError(final int n, final String s) {
        String join;
        if (n != 0) {
            join = KeyJoiner.join(n, "");
        }
        else {
            join = s;
        }
        this.adManager.reportEvent(this.activity, this.codeId, "", AdUtil.decode(new byte[]{}, new byte[]{}), 3, join);
        this.callback.result(3);
    }

    @Override
    public final void onNativeExpressAdLoad(final List list) {
        if (list != null && list.size() != 0) {
            final TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) list.get(0);
            final AdManager adManager = this.adManager;
            final Activity activity = this.activity;
            final String placement = this.codeId;
            final int adSlotType = this.adSlotType;
            final ViewGroup container = this.container;
            final AdCallback adCallback = this.callback;
            final long startTime = this.startTime;
            if (ttNativeExpressAd == null) {
                adCallback.result(3);
                return;
            }
            final String extraJson = AdUtil.getAdExtraJson(ttNativeExpressAd);
            final String dataField = AdUtil.parseDataField(extraJson);
            final String resultField = AdUtil.parseResultField(extraJson);
            final boolean validSplitPath = AdUtil.isValidSplitPath(dataField);
            if (adManager.interstitialLoading) {
                final String defaultToken = AdConfig2.DEFAULT_TOKEN;
                if (SharedHolder.shared.passesFrequencyCap(0, adManager.nativeConfig, true) && (!validSplitPath || AppChecker.isPackageInstalled(activity, dataField))) {
                    final View bannerView = adManager.bannerView;
                    if (bannerView == null || bannerView.getParent() == null) {
                        adManager.notifyCallbackCode(adCallback, 3);
                    }
                    ttNativeExpressAd.destroy();
                    return;
                }
            }
            adManager.release();
            ttNativeExpressAd.setExpressInteractionListener(new NativeExpressAdListener3(adManager, activity, placement, resultField, ttNativeExpressAd, adCallback, dataField, startTime, container, adSlotType));
            ttNativeExpressAd.render();
            return;
        }
        this.onError(0, AdUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdResult(AdResult ad) {
    }
}
