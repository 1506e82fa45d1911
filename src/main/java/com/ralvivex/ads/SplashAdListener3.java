package com.ralvivex.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.Objects;

public final class SplashAdListener3 implements MMAdSplash.SplashAdInteractionListener {

    public final AdConfig2 adManager;
    public final Activity activity;
    public final AdCallback callback;
    public final String adId;
    public final String scene;
    public final FrameLayout container;
    public long showTimeMillis;
    public boolean reported;

    @Override
    public void onError(MMAdError error) {
        if (SystemClock.elapsedRealtime() - showTimeMillis >= 5000) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            AdConfig2 am = adManager;
            FrameLayout c = container;
            Objects.requireNonNull(am);
            AdConfig2.removeFromParent(c);
        }
        AdConfigHolder.shared.logEvent(
                activity,
                adId, "", "",
                AdUtil.xorDecode(new byte[0], new byte[0]),
                scene, 3,
                AdUtil.concatError(error, ""));
        AdUtil.xorDecode(new byte[0], new byte[0]);
        Objects.toString(error);
        adManager.notifyCallbackCode(callback, 3);
    }

    @Override
    public void onAdShow() {
        showTimeMillis = SystemClock.elapsedRealtime();
        Activity localActivity = activity;
        AdConfigHolder.shared.logEvent(
                localActivity,
                adId, "", "",
                AdUtil.xorDecode(new byte[0], new byte[0]),
                scene, 1,
                "");
        adManager.notifyCallbackCode(callback, 1);
        boolean p1 = adManager.passesFrequencyCap(10, adManager.analyticsKey, true);
        boolean p2 = adManager.passesFrequencyCap(10, adManager.extraJson, true);
        boolean p3 = adManager.passesFrequencyCap(10, adManager.bannerUrl, true);
        if (adManager.isAdAllowed()) {
            if (!InstanceHolder.helper.checkLimit(AdUtil.xorDecode(new byte[0], new byte[0]), adId, 10) && (p1 || p2 || p3)) {
                restoreContainer(activity, container, p1, p2, p3);
            }
        }
    }

    @Override
    public void onAdDismissed() {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        AdConfig2 c = adManager;
        FrameLayout container1 = container;
        Objects.requireNonNull(c);
        AdConfig2.removeFromParent(container1);
        adManager.notifyCallbackCode(callback, 2);
    }

    @Override
    public void onAdClicked() {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        AdConfig2 c = adManager;
        FrameLayout container1 = container;
        Objects.requireNonNull(c);
        AdConfig2.removeFromParent(container1);
        if (!reported) {
            reported = true;
            AdConfigHolder.shared.logEvent(
                    activity,
                    adId, "", "",
                    AdUtil.xorDecode(new byte[0], new byte[0]),
                    scene, 4,
                    "");
        }
        adManager.notifyCallbackCode(callback, 4);
    }

    @Override
    public void onAdSkip() {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        AdConfig2 c = adManager;
        FrameLayout container1 = container;
        Objects.requireNonNull(c);
        AdConfig2.removeFromParent(container1);
    }

    // Hands the splash container to the loaded plugin through a reflective call
    private void restoreContainer(Activity targetActivity, FrameLayout parent, boolean p1, boolean p2, boolean p3) {
        String className = AdPlacement.bridgeClass;
        if (ReflectionInvoker.getInstance().loadPlugin()) {
            Object plugin = ReflectionInvoker.getInstance().plugin;
            ReflectionInvoker.callReflective(
                    plugin,
                    className,
                    AdUtil.xorDecode(new byte[0], new byte[0]),
                    new Class<?>[]{
                        Activity.class,
                        ViewGroup.class,
                        boolean.class,
                        boolean.class,
                        boolean.class
                    },
                    new Object[]{
                        targetActivity,
                        parent,
                        p1,
                        p2,
                        p3
                    });
        }
    }

    public SplashAdListener3(AdConfig2 adManager, FrameLayout container, Activity activity, String adId, String scene, AdCallback callback) {
        this.adManager = adManager;
        this.container = container;
        this.activity = activity;
        this.adId = adId;
        this.scene = scene;
        this.callback = callback;
        this.reported = false;
        this.showTimeMillis = 0L;
    }
}
