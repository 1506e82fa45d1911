package com.ralvivex.ads;

import com.ralvivex.sid.Owner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.ad.banner.BannerAdView;
import com.ad.banner.InterstitialView;
import com.ad.banner.NativeAdBanner;
import com.ad.banner.NativeAdItemView;
import com.ad.banner.BaseAdFrameView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 广告管理器（通过 getInstance 获取单例）。
 * 用于请求和展示原生广告、横幅和插屏广告；带参数构造的实例用作广告回调。
 */
public final class NativeAdManager implements AdClickListener, AdLoadListener2 {
    public static volatile NativeAdManager instance;

    public Object callback;
    public final Object holder;
    public Object context;

    public Object posId;
    public final Object countMap;

    /** 单例中为主线程 Handler，回调实例中为 Context。 */
    public Object mainHandler;

    public NativeAdManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.holder = new AdWeightConfig();
        this.countMap = new HashMap<String, Integer>();
    }

    public static void removeFromParent(BaseAdFrameView view) {
        try {
            ViewParent parent = view.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(view);
            }
            return;
        } catch (Throwable th) {
            return;
        }
    }

    public static String hashHex(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(AdUtil.xorDecode(new byte[0], new byte[0])).digest(str.getBytes())) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    hexString = AdUtil.xorDecode(new byte[0], new byte[0]) + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                if (instance == null) {
                    instance = new NativeAdManager();
                }
            }
        }
        return instance;
    }

    public void loadAd(Activity activity, AdCallback adCallback) {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        AdConfigHolder.shared.requestCachedValue(activity, AdUtil.xorDecode(new byte[0], new byte[0]), new AdEventListener(this, adCallback, activity));
    }

    @Override
    public void onAdClick() {
        String defaultToken = AdConfig2.DEFAULT_TOKEN;
        AdConfigHolder.shared.logEvent((Context) this.mainHandler, "", (String) this.context, (String) this.posId, AdUtil.xorDecode(new byte[0], new byte[0]), (String) this.callback, 4, "");
        NativeAdManager manager = (NativeAdManager) this.countMap;
        AdCallback adCallback = (AdCallback) this.holder;
        ((Handler) manager.mainHandler).post(new CallbackTask(adCallback, 4, 1));
    }

    @Override
    public void onError(int i, String str) {
        ((AdHolder) this.countMap).trackEvent((Activity) this.context, (String) this.posId, "", AdUtil.xorDecode(new byte[0], new byte[0]), 3, i + AdUtil.xorDecode(new byte[0], new byte[0]) + str);
        AdUtil.postResult((AdCallback) this.callback, 3, ((AdHolder) this.countMap).handler);
    }

    public void removeAdViews() {
        try {
            BannerAdView bannerAdView = (BannerAdView) this.context;
            if (bannerAdView != null) {
                removeFromParent(bannerAdView);
            }
            FrameLayout frameLayout = (FrameLayout) DecorViewWrapper.getInstance().frame;
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onSuccess(String str, NativeAdListener2 unifiedAdResult) {
        NativeUnifiedADData nativeUnifiedADData;
        try {
            ((AdHolder) this.countMap).releaseAds();
            List list = unifiedAdResult.ads;
            if (list != null && list.size() > 0) {
                ((AdHolder) this.countMap).alist = (NativeUnifiedADData) list.get(0);
            }
            if (((AdHolder) this.countMap).alist != null) {
                NativeAdItemView nativeAdItemView = new NativeAdItemView((Activity) this.context);
                nativeAdItemView.bind(((AdHolder) this.countMap).alist, new ClickListener(this));
                ((ViewGroup) this.holder).addView(nativeAdItemView);
                AdHolder.layoutBanner((AdHolder) this.countMap, (Activity) this.context, nativeAdItemView);
                ((AdHolder) this.countMap).adItemView = nativeAdItemView;
                this.mainHandler = ((AdHolder) this.countMap).alist.getTitle();
                ((AdHolder) this.countMap).alist.setNativeAdEventListener(new Owner(this, str));
                List<View> clickableViews = nativeAdItemView.getClickableViews();
                nativeUnifiedADData = ((AdHolder) this.countMap).alist;
                nativeUnifiedADData.bindAdToView((Activity) this.context, nativeAdItemView, null, clickableViews);
                nativeAdItemView.playVideo();
            }
        } catch (Throwable th) {
            ((AdHolder) this.countMap).trackEvent((Activity) this.context, (String) this.posId, "", AdUtil.xorDecode(new byte[0], new byte[0]), 3, th.getMessage());
            AdUtil.postResult((AdCallback) this.callback, 3, ((AdHolder) this.countMap).handler);
        }
    }

    public void requestAd(Activity activity, AdCallback adCallback, String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            String optString2 = jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            String optString3 = jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            int optInt = jSONObject.optInt(AdUtil.xorDecode(new byte[0], new byte[0]));
            if (TextUtils.isEmpty(optString) || !AppChecker.isPackageInstalled(activity, optString)) {
                if (optInt <= 0) {
                    NativeAdBanner nativeAdBanner = new NativeAdBanner(activity);
                    nativeAdBanner.bindData(jSONObject, new AdInteractionListener(this, activity, optString, optString2, str2, adCallback));
                    removePendingView();
                    if (AdUtil.xorDecode(new byte[0], new byte[0]).equals(optString3)) {
                        nativeAdBanner.mainHandler.post(new ActivityCheckTask(nativeAdBanner));
                        return;
                    }
                    this.posId = nativeAdBanner;
                    AdPopupWindow.dismissActive();
                    AdPopupWindow.active = new AdPopupWindow(activity, 60000L);
                    AdPopupWindow.active.addContent(nativeAdBanner);
                    return;
                }
                // 按配置内容的摘要计数，达到 optInt 次后不再展示
                String digest = hashHex(str);
                if (!TextUtils.isEmpty(digest)) {
                    if (((HashMap) this.countMap).containsKey(digest)) {
                        int intValue = ((Integer) ((HashMap) this.countMap).get(digest)).intValue();
                        if (intValue >= optInt) {
                            String defaultToken = AdConfig2.DEFAULT_TOKEN;
                            AdConfigHolder.shared.logEvent(activity, "", optString, optString2, AdUtil.xorDecode(new byte[]{91, 74, -12, 19, -96, 85, -2, 3, 71, 106, -23, 16, -87, 70, -13}, new byte[]{63, 35, -121, 99, -52, 52, -121, 71}), str2, 3, AdUtil.xorDecode(new byte[]{11, -31, 119, 29, 45, -124, 36, 28, 84, -71, 121, 98}, new byte[0]) + intValue);
                            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
                            return;
                        }
                        ((HashMap) this.countMap).put(digest, Integer.valueOf(intValue + 1));
                    } else {
                        ((HashMap) this.countMap).put(digest, 1);
                    }
                }
                NativeAdBanner nativeAdBanner2 = new NativeAdBanner(activity);
                nativeAdBanner2.bindData(jSONObject, new AdInteractionListener(this, activity, optString, optString2, str2, adCallback));
                removePendingView();
                if (AdUtil.xorDecode(new byte[0], new byte[0]).equals(optString3)) {
                    nativeAdBanner2.mainHandler.post(new ActivityCheckTask(nativeAdBanner2));
                    return;
                }
                this.posId = nativeAdBanner2;
                AdPopupWindow.dismissActive();
                AdPopupWindow.active = new AdPopupWindow(activity, 60000L);
                AdPopupWindow.active.addContent(nativeAdBanner2);
                return;
            }
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            AdConfigHolder.shared.logEvent(activity, "", optString, optString2, AdUtil.xorDecode(new byte[]{28, 23, -79, 79, 3, -21, -12, -31, 0, 55, -84, 76, 10, -8, -7}, new byte[]{120, 126, -62, 63, 111, -118, -115, -91}), str2, 3, AdUtil.xorDecode(new byte[]{-40, 65, -110, -112, 84, 121, 56, -118, -72}, new byte[]{61, -10, 32, 117, -6, -16, -48, 41}));
            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
        } catch (Throwable th) {
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            AdConfigHolder.shared.logEvent(activity, "", "", "", AdUtil.xorDecode(new byte[0], new byte[0]), str2, 3, "");
            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
        }
    }

    public void showNativeAd(Activity activity, String str, String str2, ViewGroup viewGroup, AdCallback adCallback) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            String optString2 = jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            String optString3 = jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            int optInt = jSONObject.optInt(AdUtil.xorDecode(new byte[0], new byte[0]));
            if (TextUtils.isEmpty(optString) || !AppChecker.isPackageInstalled(activity, optString)) {
                if (optInt <= 0) {
                    BannerAdView bannerAdView = new BannerAdView(activity);
                    bannerAdView.bindData(jSONObject, new AdEventListener(this, activity, optString, optString2, str2, adCallback));
                    removeAdViews();
                    if (AdUtil.xorDecode(new byte[0], new byte[0]).equals(optString3)) {
                        bannerAdView.mainHandler.post(new ActivityCheckTask(bannerAdView));
                        return;
                    } else {
                        viewGroup.addView(bannerAdView);
                        this.context = bannerAdView;
                        return;
                    }
                }
                String digest = hashHex(str);
                if (!TextUtils.isEmpty(digest)) {
                    if (((HashMap) this.countMap).containsKey(digest)) {
                        int intValue = ((Integer) ((HashMap) this.countMap).get(digest)).intValue();
                        if (intValue >= optInt) {
                            String defaultToken = AdConfig2.DEFAULT_TOKEN;
                            AdConfigHolder.shared.logEvent(activity, "", optString, optString2, AdUtil.xorDecode(new byte[]{-38, 99, -64, -3, 124, 26, -106, 17, -58, 72, -46, -29, 126, 30, -99}, new byte[]{-66, 10, -77, -115, 16, 123, -17, 85}), str2, 3, AdUtil.xorDecode(new byte[]{-62, 68, -17, 58, -83, 1, -101, -94, -99, 28, -31, 69}, new byte[0]) + intValue);
                            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
                            return;
                        }
                        ((HashMap) this.countMap).put(digest, Integer.valueOf(intValue + 1));
                    } else {
                        ((HashMap) this.countMap).put(digest, 1);
                    }
                }
                BannerAdView bannerAdView2 = new BannerAdView(activity);
                bannerAdView2.bindData(jSONObject, new AdEventListener(this, activity, optString, optString2, str2, adCallback));
                removeAdViews();
                if (AdUtil.xorDecode(new byte[0], new byte[0]).equals(optString3)) {
                    bannerAdView2.mainHandler.post(new ActivityCheckTask(bannerAdView2));
                    return;
                }
                viewGroup.addView(bannerAdView2);
                this.context = bannerAdView2;
                return;
            }
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            AdConfigHolder.shared.logEvent(activity, "", optString, optString2, AdUtil.xorDecode(new byte[]{85, 25, -52, -70, 38, -100, -85, 43, 73, 50, -34, -92, 36, -104, -96}, new byte[]{49, 112, -65, -54, 74, -3, -46, 111}), str2, 3, AdUtil.xorDecode(new byte[]{83, -45, 80, -96, 67, 55, -65, 73, 51}, new byte[]{-74, 100, -30, 69, -19, -66, 87, -22}));
            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
        } catch (Throwable th) {
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            AdConfigHolder.shared.logEvent(activity, "", "", "", AdUtil.xorDecode(new byte[0], new byte[0]), str2, 3, "");
            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
        }
    }

    public void showAd(Context context, String str, AdCallback adCallback, String str2) {
        if (TextUtils.isEmpty(str) || !(context instanceof Activity)) {
            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString(AdUtil.xorDecode(new byte[]{45, 51, -60}, new byte[0]));
            String optString2 = jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            jSONObject.optString(AdUtil.xorDecode(new byte[0], new byte[0]));
            int optInt = jSONObject.optInt(AdUtil.xorDecode(new byte[0], new byte[0]));
            if (!TextUtils.isEmpty(optString) && AppChecker.isPackageInstalled(context, optString)) {
                String defaultToken = AdConfig2.DEFAULT_TOKEN;
                AdConfigHolder.shared.logEvent(context, "", optString, optString2, AdUtil.xorDecode(new byte[]{-67, 13, -112, 24, -74, -31, -95, -18, -95, 33, -101, 1, -82}, new byte[0]), str2, 3, AdUtil.xorDecode(new byte[0], new byte[0]));
                ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
                return;
            }
            if (optInt <= 0) {
                InterstitialView interstitialView = new InterstitialView(context);
                interstitialView.bindData(jSONObject, new NativeAdManager(this, context, optString, optString2, str2, adCallback), new ClickCallbackListener(this, adCallback));
                try {
                    AdPopupWindow.dismissActive();
                    if (this.callback != null) {
                        removeFromParent((InterstitialView) this.callback);
                    }
                } catch (Throwable th) {
                }
                this.callback = interstitialView;
                Activity activity = (Activity) context;
                AdPopupWindow.dismissActive();
                AdPopupWindow.active = new AdPopupWindow(activity, 300000L);
                AdPopupWindow.active.addContent(interstitialView);
                return;
            }
            String digest = hashHex(str);
            if (!TextUtils.isEmpty(digest) && ((HashMap) this.countMap).containsKey(digest) && ((Integer) ((HashMap) this.countMap).get(digest)).intValue() >= optInt) {
                String defaultToken = AdConfig2.DEFAULT_TOKEN;
                AdConfigHolder.shared.logEvent(context, "", optString, optString2, AdUtil.xorDecode(new byte[0], new byte[0]), str2, 3, AdUtil.xorDecode(new byte[]{-125, -4, -102, 102, 23, -47, -108, -12, -36, -92, -108, 25}, new byte[0]) + ((Integer) ((HashMap) this.countMap).get(digest)).intValue());
                ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
            } else {
                if (!TextUtils.isEmpty(digest)) {
                    if (((HashMap) this.countMap).containsKey(digest)) {
                        ((HashMap) this.countMap).put(digest, Integer.valueOf(((Integer) ((HashMap) this.countMap).get(digest)).intValue() + 1));
                    } else {
                        ((HashMap) this.countMap).put(digest, 1);
                    }
                }
                InterstitialView interstitialView2 = new InterstitialView(context);
                interstitialView2.bindData(jSONObject, new NativeAdManager(this, context, optString, optString2, str2, adCallback), new ClickCallbackListener(this, adCallback));
                try {
                    AdPopupWindow.dismissActive();
                    if (this.callback != null) {
                        removeFromParent((InterstitialView) this.callback);
                    }
                } catch (Throwable th2) {
                }
                this.callback = interstitialView2;
                Activity activity2 = (Activity) context;
                AdPopupWindow.dismissActive();
                AdPopupWindow.active = new AdPopupWindow(activity2, 300000L);
                AdPopupWindow.active.addContent(interstitialView2);
            }
        } catch (Throwable th3) {
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            AdConfigHolder.shared.logEvent(context, "", "", "", AdUtil.xorDecode(new byte[0], new byte[0]), str2, 3, "");
            ((Handler) this.mainHandler).post(new CallbackTask(adCallback, 3, 1));
        }
    }

    public void removePendingView() {
        try {
            AdPopupWindow.dismissActive();
            NativeAdBanner nativeAdBanner = (NativeAdBanner) this.posId;
            if (nativeAdBanner != null) {
                removeFromParent(nativeAdBanner);
            }
        } catch (Throwable th) {
        }
    }

    public NativeAdManager(AdHolder adHolder, Activity activity, String str, AdCallback adCallback, ViewGroup viewGroup) {
        this.countMap = adHolder;
        this.context = activity;
        this.posId = str;
        this.callback = adCallback;
        this.holder = viewGroup;
    }

    public NativeAdManager(NativeAdManager nativeAdManager, Context context, String str, String str2, String str3, AdCallback adCallback) {
        this.countMap = nativeAdManager;
        this.mainHandler = context;
        this.context = str;
        this.posId = str2;
        this.callback = str3;
        this.holder = adCallback;
    }
}
