package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.gs.mi.AdCallback;

import org.json.JSONObject;

public final class DecorViewWrapper implements CallbackTarget {

    public static DecorViewWrapper instance;

    public final Object handler;      // Handler or Activity
    public final Object dismissTask;  // ActivityCheckTask or AdManager

    public Object view;     // AdCallback or LinearLayout
    public Object frame;    // String or FrameLayout
    public Object windowManager;  // String or WindowManager

    public DecorViewWrapper() {
        this.handler = new Handler(Looper.getMainLooper());
        this.dismissTask = new ActivityCheckTask(this);
    }

    public DecorViewWrapper(AdManager manager, AdCallback callback, String adId, String scene, Activity activity) {
        this.dismissTask = manager;
        this.view = callback;
        this.frame = adId;
        this.windowManager = scene;
        this.handler = activity;
    }

    public static DecorViewWrapper getInstance() {
        if (instance == null) {
            synchronized (DecorViewWrapper.class) {
                if (instance == null) {
                    instance = new DecorViewWrapper();
                }
            }
        }
        return instance;
    }

    public void dismiss() {
        try {
            ((Handler) handler).removeCallbacks((ActivityCheckTask) dismissTask);
            LinearLayout v = (LinearLayout) view;
            if (v != null) {
                WindowManager wm = (WindowManager) windowManager;
                if (wm == null) {
                    wm = (WindowManager) v.getContext().getSystemService(AdUtil.xorDecode(new byte[0], new byte[0]));
                    windowManager = wm;
                }
                wm.removeView((LinearLayout) view);
                view = null;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onResult(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                ((AdCallback) view).result(3);
                return;
            }
            JSONObject json = new JSONObject((new StringBuilder()).append("").append(result).toString());
            int isCache = json.optInt(AdUtil.xorDecode(new byte[0], new byte[0]));
            json.optInt(AdUtil.xorDecode(new byte[0], new byte[0]));
            json.optInt(AdUtil.xorDecode(new byte[0], new byte[0]));
            String adId = json.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            String source = json.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            String normalizedSource;
            if (TextUtils.isEmpty(source) && !TextUtils.isEmpty((String) frame) && ((String) frame).contains(AdUtil.xorDecode(new byte[0], new byte[0]))) {
                normalizedSource = (String) frame;
            } else {
                normalizedSource = source;
            }
            String mappedKey = AdManager.getMappedValue((AdManager) dismissTask, AdSdkFlags.mapKey, normalizedSource);
            if (!TextUtils.isEmpty(mappedKey)) {
                adId = mappedKey;
            }
            if (TextUtils.isEmpty(adId)) {
                adId = (String) frame;
            }
            AdSourceQueue config = ((AdManager) dismissTask).fullScreenStats;
            if (AdUtil.xorDecode(new byte[0], new byte[0]).equals(windowManager)) {
                config = ((AdManager) dismissTask).nativeStats;
            } else if (AdUtil.xorDecode(new byte[0], new byte[0]).equals(windowManager)) {
                config = ((AdManager) dismissTask).rewardVideoStats;
            }
            config.loadConfig(
                    adId,
                    (new StringBuilder()).append("").toString());
            if (AdUtil.xorDecode(new byte[0], new byte[0]).equals(windowManager)) {
                config.removeSourceTypes(5);
                config.removeSourceTypes(4);
            }
            AdErrorState source1 = config.rotateNextSource();
            if (isCache == 0 || source1 == null) {
                ((AdCallback) view).result(3);
                return;
            }
            AdLoadTask callBack = new AdLoadTask(this);
            String lastAdId = config.lastConfig;
            if (source1.code == 3) {
                ((AdManager) dismissTask).loadNativeExpressAd(
                        (Activity) handler,
                        source1.key,
                        lastAdId,
                        source1.level,
                        (AdCallback) view,
                        source1.count);
                return;
            }
            if (source1.code == 8) {
                ((AdManager) dismissTask).loadNativeExpressAd(
                        (Activity) handler,
                        source1.key,
                        lastAdId,
                        source1.level,
                        (AdCallback) view,
                        source1.count);
                return;
            }
            if (source1.code == 2) {
                ((AdManager) dismissTask).loadInterstitialAd(
                        (Activity) handler,
                        (AdCallback) view,
                        source1.key,
                        lastAdId);
                return;
            }
            if (source1.code == 4) {
                AdUtil.xorDecode(new byte[0], new byte[0]);
                ((AdManager) dismissTask).loadRewardAd(
                        (Activity) handler,
                        callBack,
                        source1.key,
                        lastAdId);
                return;
            }
            if (source1.code == 5) {
                ((AdManager) dismissTask).loadFullScreenAd(
                        (Activity) handler,
                        (AdCallback) view,
                        source1.key,
                        lastAdId);
                return;
            }
        } catch (Throwable ignored) {
            ((AdCallback) view).result(3);
        }
    }

    public ViewGroup showOverlay(Activity overlayActivity, int gravity, ViewGroup fallbackContainer) {
        ViewGroup container = fallbackContainer;
        try {
            dismiss();
            windowManager = (WindowManager) overlayActivity
                    .getSystemService(AdUtil.xorDecode(new byte[0], new byte[0]));
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= 26) {
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            WindowManager wm = (WindowManager) overlayActivity
                    .getSystemService(AdUtil.xorDecode(new byte[0], new byte[0]));
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            if (screenWidth > screenHeight) {
                screenWidth = screenHeight;
            }
            lp.format = PixelFormat.TRANSLUCENT;
            lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            lp.x = 0;
            lp.y = 0;
            lp.gravity = gravity;
            lp.width = screenWidth;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            LinearLayout outer = new LinearLayout(overlayActivity.getApplicationContext());
            view = outer;
            outer.setGravity(Gravity.CENTER);
            ((WindowManager) windowManager).addView((LinearLayout) view, lp);
            LinearLayout inner = new LinearLayout(overlayActivity.getApplicationContext());
            LinearLayout.LayoutParams innerLp = new LinearLayout.LayoutParams(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            inner.setGravity(Gravity.CENTER);
            inner.setOrientation(LinearLayout.HORIZONTAL);
            ((LinearLayout) view).addView(inner, innerLp);
            FrameLayout adContainer = new FrameLayout(overlayActivity.getApplicationContext());
            LinearLayout.LayoutParams adLp = new LinearLayout.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            inner.addView(adContainer, adLp);
            frame = adContainer;
            ((Handler) handler).removeCallbacks((ActivityCheckTask) dismissTask);
            ((Handler) handler).postDelayed((ActivityCheckTask) dismissTask, 13000L);
            container = (FrameLayout) frame;
            return container;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return container;
    }
}
