package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.gs.mi.AdCallback;
import com.ad.banner.NativeAdItemView;
import com.ad.banner.LoadingDotsView;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerLoadCallback implements CallbackTarget, MMAdRewardVideo.RewardVideoAdListener, MMAdFullScreenInterstitial.FullScreenInterstitialAdListener, MMAdFeed.FeedAdListener {
    public static volatile BannerLoadCallback instance;
    // Selects which role this instance plays when onResult is called
    public final int kind;
    public Object target;
    public Object callback;
    public Object activity;
    public Object container;

    public BannerLoadCallback() {
        this.kind = 0;
    }

    public static BannerLoadCallback getInstance() {
        if (instance == null) {
            synchronized (BannerLoadCallback.class) {
                if (instance == null) {
                    instance = new BannerLoadCallback();
                }
            }
        }
        return instance;
    }

    public static GradientDrawable createRoundedBackground(Activity context) {
        int strokeWidth = DensityUtils.dpToPx(context, 1.0f);
        int cornerRadius = (int) (context.getResources().getDisplayMetrics().density * 5.0f + 0.5f);
        int strokeColor = Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        GradientDrawable drawable = DrawableUtils.createSolidDrawable(Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static void removeFromParent(ViewGroup view) {
        ViewParent parent;
        try {
            if (view == null || (parent = view.getParent()) == null) {
                return;
            }
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        } catch (Throwable th) {
        }
    }

    public BannerLoadCallback(AdLoaderManager adLoaderManager, BannerLoadTask bannerLoadTask, AdErrorState adErrorState, String placement) {
        this.kind = 2;
        this.target = adLoaderManager;
        this.callback = bannerLoadTask;
        this.activity = adErrorState;
        this.container = placement;
    }

    public BannerLoadCallback(AdHolder adManager, AdCallback adCallback, Activity activity, ViewGroup viewGroup) {
        this.kind = 1;
        this.target = adManager;
        this.callback = adCallback;
        this.activity = activity;
        this.container = viewGroup;
    }

    public BannerLoadCallback(AdHolder adManager, CallbackTarget resultCallback, String placement, Context context) {
        this.kind = 3;
        this.target = adManager;
        this.callback = resultCallback;
        this.activity = placement;
        this.container = context;
    }

    public BannerLoadCallback(AdConfig2 adController, RetryingAdCallback retryingAdCallback, Activity activity, ViewGroup viewGroup) {
        this.kind = 4;
        this.target = adController;
        this.callback = retryingAdCallback;
        this.activity = activity;
        this.container = viewGroup;
    }

    public BannerLoadCallback(AdLoaderManager adLoaderManager, InterstitialLoadTask interstitialLoadTask, AdErrorState adErrorState, String placement) {
        this.kind = 5;
        this.target = adLoaderManager;
        this.callback = interstitialLoadTask;
        this.activity = adErrorState;
        this.container = placement;
    }

    public BannerLoadCallback(AdLoaderManager adLoaderManager, FeedLoadTask feedLoadSession, AdErrorState adErrorState, String placement) {
        this.kind = 6;
        this.target = adLoaderManager;
        this.callback = feedLoadSession;
        this.activity = adErrorState;
        this.container = placement;
    }

    public BannerLoadCallback(NativeAdManager nativeAdManager, AdCallback adCallback, Activity activity, ViewGroup viewGroup) {
        this.kind = 7;
        this.target = nativeAdManager;
        this.callback = adCallback;
        this.activity = activity;
        this.container = viewGroup;
    }

    public BannerLoadCallback(AdManager adLoader3, CallbackTarget resultCallback, String placement, Context context) {
        this.kind = 8;
        this.target = adLoader3;
        this.callback = resultCallback;
        this.activity = placement;
        this.container = context;
    }

    public BannerLoadCallback(AdManager adLoader3, AdCallback adCallback, Activity activity, ViewGroup viewGroup) {
        this.kind = 9;
        this.target = adLoader3;
        this.callback = adCallback;
        this.activity = activity;
        this.container = viewGroup;
    }

    private void handleTemplateResponse(String data) {
        String errorDetail = data;
        String strStackTraceToString = "";
        try {
            if (TextUtils.isEmpty(data)) {
                AdConfig2 adController = (AdConfig2) this.target;
                adController.notifyCallbackCode((RetryingAdCallback) this.callback, 3);
                adController.logEvent((Activity) this.activity, "", "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), "", 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}) + data);
                return;
            }
            JSONObject jSONObject = new JSONObject(data);
            int optInt = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            int optInt2 = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String optString = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String optString2 = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            AdConfig2 adController2 = (AdConfig2) this.target;
            String optString3 = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            Objects.requireNonNull(adController2);
            TextUtils.isEmpty(optString3);
            String optString4 = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            TextUtils.isEmpty(optString4);
            if (!TextUtils.isEmpty(optString4)) {
                optString = optString4;
            }
            String configValue = TextUtils.isEmpty(optString) ? "" : optString;
            AdConfig2.setRequestCount((AdConfig2) this.target, optInt2);
            AdSourceQueue adConfigReader = ((AdConfig2) this.target).configReader;
            adConfigReader.loadConfig(configValue, "");
            AdErrorState adErrorStateRotateNextSource = adConfigReader.rotateNextSource();
            if (optInt != 0 && adErrorStateRotateNextSource != null) {
                AdConfig2 adController3 = (AdConfig2) this.target;
                int mode = AppChecker.mode;
                boolean isForeground = ConnectionProbe.getInstance().isForeground;
                String lastConfig = adConfigReader.lastConfig;
                if (adErrorStateRotateNextSource.code == 3) {
                    if (adController3.isAdAllowed() && adErrorStateRotateNextSource.delay == -1) {
                        adController3.showInterstitialAd((Activity) this.activity, adErrorStateRotateNextSource.key, lastConfig, (RetryingAdCallback) this.callback, optString2, adErrorStateRotateNextSource.count, -1L, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    } else {
                        adController3.loadInterstitialAd((Activity) this.activity, adErrorStateRotateNextSource.key, lastConfig, (RetryingAdCallback) this.callback, optString2, adErrorStateRotateNextSource.count, -1L, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    }
                } else if (adController3.isAdAllowed() && adErrorStateRotateNextSource.level > 1 && adErrorStateRotateNextSource.code == 8) {
                    try {
                        AdConfig2.detachView(adController3.interstitialContainer);
                        AdConfig2.detachView(adController3.adContainer);
                        Iterator<MMTemplateAd> it = adController3.adHistoryList.iterator();
                        while (it.hasNext()) {
                            it.next().destroy();
                        }
                        adController3.adHistoryList.clear();
                    } catch (Throwable unused2) {
                    }
                    ViewGroup decorView = (ViewGroup) ((Activity) this.activity).getWindow().getDecorView();
                    FrameLayout frameLayout = new FrameLayout((Activity) this.activity);
                    ViewGroup viewGroup = frameLayout;
                    decorView.addView(viewGroup);
                    adController3.interstitialContainer = frameLayout;

                    FrameLayout frameLayout2 = new FrameLayout((Activity) this.activity);
                    ViewGroup viewGroup2 = frameLayout2;
                    decorView.addView(viewGroup2, 0);
                    adController3.adContainer = frameLayout2;

                    ViewGroup viewGroupShowOverlay = DecorViewWrapper.getInstance().showOverlay((Activity) this.activity, 80, viewGroup);
                    if (adController3.isAdAllowed() && !isForeground) {
                        viewGroup = viewGroupShowOverlay;
                    }
                    if (adController3.isAdAllowed() && !isForeground) {
                        viewGroup2 = viewGroupShowOverlay;
                    }
                    for (int index = 0; index < adErrorStateRotateNextSource.level; index++) {
                        adController3.loadTemplateAd((Activity) this.activity, viewGroup, viewGroup2, index, adErrorStateRotateNextSource.key, lastConfig, (RetryingAdCallback) this.callback, optString2, adErrorStateRotateNextSource, -1L, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    }
                } else if (adErrorStateRotateNextSource.code == 8) {
                    adController3.showTemplateAd(adErrorStateRotateNextSource.count, -1L, (Activity) this.activity, (ViewGroup) this.container, (RetryingAdCallback) this.callback, adErrorStateRotateNextSource.key, lastConfig, optString2, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                } else {
                    adController3.notifyCallbackCode((RetryingAdCallback) this.callback, 3);
                }
            } else {
                ((AdConfig2) this.target).notifyCallbackCode((RetryingAdCallback) this.callback, 3);
                if (optInt != 0) {
                    ((AdConfig2) this.target).logEvent((Activity) this.activity, "", "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), optString2, 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        } catch (Throwable th2) {
            AdConfig2 adController5 = (AdConfig2) this.target;
            adController5.notifyCallbackCode((RetryingAdCallback) this.callback, 3);
            if (adController5.failed) {
                strStackTraceToString = AppChecker.stackTraceToString(th2);
                if (!(th2 instanceof JSONException)) {
                    errorDetail = strStackTraceToString;
                }
            } else {
                errorDetail = strStackTraceToString;
            }
            adController5.logEvent((Activity) this.activity, "", "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), "", 3, errorDetail);
        }
    }

    private void handleFeedResponse(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                ((AdCallback) this.callback).result(3);
                return;
            }
            JSONObject jSONObject = new JSONObject("" + data);
            int optInt = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            AdManager adLoader3 = (AdManager) this.target;
            adLoader3.splashType = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);
            String optString = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String strOptString = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(strOptString) && !TextUtils.isEmpty("") && "".contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                strOptString = "";
            }
            String strReplace = AdManager.getMappedValue((AdManager) this.target, AdSdkFlags.SDK_FLAG_SECONDARY, strOptString);
            if (!TextUtils.isEmpty(strReplace)) {
                optString = strReplace;
            }
            if (TextUtils.isEmpty(optString)) {
                optString = "";
            }
            if (!TextUtils.isEmpty(optString)) {
                ((AdManager) this.target).splashStats.loadConfig(optString, "");
            }
            AdErrorState adErrorStateRotateNextSource = ((AdManager) this.target).splashStats.rotateNextSource();
            if (optInt == 0 || adErrorStateRotateNextSource == null) {
                ((AdCallback) this.callback).result(3);
                return;
            }
            int firstCode = adErrorStateRotateNextSource.code;
            if ((firstCode == 2 || firstCode == 3 || firstCode == 8 || firstCode == 5 || firstCode == 4) && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 30000L)) {
                adErrorStateRotateNextSource = ((AdManager) this.target).splashStats.rotateNextSource();
                if (adErrorStateRotateNextSource == null) {
                    ((AdCallback) this.callback).result(3);
                    return;
                }
            }
            ((AdManager) this.target).release();
            int code = adErrorStateRotateNextSource.code;
            if (code == 0) {
                AdUtil.updateScaleFactor((Activity) this.activity, adErrorStateRotateNextSource.delay);
                ((AdManager) this.target).loadBannerAd((Activity) this.activity, adErrorStateRotateNextSource.key, optString, (ViewGroup) this.container, (AdCallback) this.callback);
            } else if (code == 2 || code == 3 || code == 8 || code == 5 || code == 4) {
                AdManager adLoader32 = (AdManager) this.target;
                Activity activity = (Activity) this.activity;
                AdCallback adCallback = (AdCallback) this.callback;
                String label = adErrorStateRotateNextSource.key + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + adErrorStateRotateNextSource.code;
                String keySplashId = AdManager.keySplashId;
                adLoader32.requestConfig(activity, keySplashId, new DecorViewWrapper(adLoader32, adCallback, label, keySplashId, activity));
            }
        } catch (Throwable unused) {
            ((AdCallback) this.callback).result(3);
        }
    }

    public void hideAndRemove() {
        try {
            FrameLayout frameLayout = (FrameLayout) this.callback;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
                removeFromParent((FrameLayout) this.callback);
                ((FrameLayout) this.callback).removeCallbacks((CallbackRunnable) this.target);
            }
        } catch (Throwable unused) {
        }
    }

    @Override // com.xiaomi.ad.mediation.feedad.MMAdFeed.FeedAdListener
    public void onFeedAdLoadError(MMAdError errorInfo) {
        FeedLoadTask feedLoadSession = (FeedLoadTask) this.callback;
        if (errorInfo != null) {
            feedLoadSession.lastError = errorInfo;
        }
        int failCount = feedLoadSession.failCount + 1;
        feedLoadSession.failCount = failCount;
        int totalCount = feedLoadSession.totalCount;
        if (failCount == totalCount || totalCount == 0 || feedLoadSession.failed) {
            feedLoadSession.postFinish();
        }
        ((AdLoaderManager) this.target).handleLoadError(errorInfo, (String) this.container);
    }

    @Override // com.xiaomi.ad.mediation.feedad.MMAdFeed.FeedAdListener
    public void onFeedAdLoaded(List<MMFeedAd> feedAds) {
        FeedLoadTask feedLoadSession = (FeedLoadTask) this.callback;
        String key = ((AdErrorState) this.activity).key;
        feedLoadSession.failCount++;
        if (feedAds != null) {
            try {
                if (feedAds.size() > 0) {
                    List list = (List) feedLoadSession.adCache.feedLoaders.get(key);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.addAll(feedAds);
                    Iterator<MMFeedAd> it = feedAds.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        MMFeedAd next = it.next();
                        if (next != null && AdUtil.parseLongSafe(next.getWeight()) > 0) {
                            feedLoadSession.paused = true;
                            break;
                        }
                    }
                    if (list.size() > 0) {
                        feedLoadSession.adCache.feedLoaders.put(key, list);
                    }
                    if (feedLoadSession.paused) {
                        Collections.sort(list, new WeightComparator(3));
                    }
                }
            } catch (Throwable unused) {
            }
        }
        String tag = AdConfig2.TAG;
        if (SharedHolder.shared.adEnabled && feedLoadSession.paused) {
            int failCount = feedLoadSession.failCount;
            int totalCount = feedLoadSession.totalCount;
            if (failCount != totalCount && totalCount != 0) {
                return;
            }
        }
        feedLoadSession.postFinish();
    }


    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError errorInfo) {
        InterstitialLoadTask interstitialLoadTask = (InterstitialLoadTask) this.callback;
        if (errorInfo != null) {
            interstitialLoadTask.lastError = errorInfo;
        }
        int attemptCount = interstitialLoadTask.attemptCount + 1;
        interstitialLoadTask.attemptCount = attemptCount;
        int retryCount = interstitialLoadTask.retryCount;
        if (attemptCount == retryCount || retryCount == 0 || interstitialLoadTask.loading) {
            interstitialLoadTask.postStart();
        }
        ((AdLoaderManager) this.target).handleLoadError(errorInfo, (String) this.container);
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
        InterstitialLoadTask interstitialLoadTask = (InterstitialLoadTask) this.callback;
        String key = ((AdErrorState) this.activity).key;
        interstitialLoadTask.attemptCount++;
        if (fullScreenInterstitialAd != null) {
            try {
                List list = (List) interstitialLoadTask.loader.interstitialLoaders.get(key);
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(fullScreenInterstitialAd);
                if (list.size() > 0) {
                    interstitialLoadTask.loader.interstitialLoaders.put(key, list);
                }
                if (AdUtil.parseLongSafe(fullScreenInterstitialAd.getWeight()) > 0) {
                    interstitialLoadTask.cancelled = true;
                }
                if (interstitialLoadTask.cancelled) {
                    Collections.sort(list, new WeightComparator(5));
                }
            } catch (Throwable unused) {
            }
        }
        String tag = AdConfig2.TAG;
        if (SharedHolder.shared.adEnabled && interstitialLoadTask.cancelled) {
            int attemptCount = interstitialLoadTask.attemptCount;
            int retryCount = interstitialLoadTask.retryCount;
            if (attemptCount != retryCount && retryCount != 0) {
                return;
            }
        }
        interstitialLoadTask.postStart();
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError errorInfo) {
        BannerLoadTask bannerLoadTask = (BannerLoadTask) this.callback;
        if (errorInfo != null) {
            bannerLoadTask.error = errorInfo;
        }
        int attempts = bannerLoadTask.attempts + 1;
        bannerLoadTask.attempts = attempts;
        int retryCount = bannerLoadTask.retryCount;
        if (attempts == retryCount || retryCount == 0 || bannerLoadTask.loading) {
            bannerLoadTask.scheduleLoad();
        }
        ((AdLoaderManager) this.target).handleLoadError(errorInfo, (String) this.container);
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
        BannerLoadTask bannerLoadTask = (BannerLoadTask) this.callback;
        String key = ((AdErrorState) this.activity).key;
        bannerLoadTask.attempts++;
        if (rewardVideoAd != null) {
            try {
                List list = (List) bannerLoadTask.handler.rewardVideoLoaders.get(key);
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(rewardVideoAd);
                if (list.size() > 0) {
                    bannerLoadTask.handler.rewardVideoLoaders.put(key, list);
                }
                if (AdUtil.parseLongSafe(rewardVideoAd.getWeight()) > 0) {
                    bannerLoadTask.finished = true;
                }
                if (bannerLoadTask.finished) {
                    Collections.sort(list, new WeightComparator(1));
                }
            } catch (Throwable unused) {
            }
        }
        String tag = AdConfig2.TAG;
        if (SharedHolder.shared.adEnabled && bannerLoadTask.finished) {
            int attempts = bannerLoadTask.attempts;
            int retryCount = bannerLoadTask.retryCount;
            if (attempts != retryCount && retryCount != 0) {
                return;
            }
        }
        bannerLoadTask.scheduleLoad();
    }

    @Override
    public void onResult(String data) {
        String cachedData;
        switch (this.kind) {
            case 1:
                try {
                    if (TextUtils.isEmpty(data)) {
                        AdCallback adCallback0 = (AdCallback) this.callback;
                        ((AdHolder) this.target).handler.post(new CallbackTask(adCallback0, 3, 0));
                    } else {
                        JSONObject jSONObject = new JSONObject("" + data);
                        int optInt = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);
                        ((AdHolder) this.target).isLoaded = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).isLoaded ? 1 : 0) == 1;
                        String strOptString3 = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        String strOptString4 = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        if (TextUtils.isEmpty(strOptString4) && !TextUtils.isEmpty("") && "".contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                            strOptString4 = "";
                        }
                        String strLookupConfigValue = AdHolder.fetchConfigValue((AdHolder) this.target, AdSdkFlags.SDK_FLAG_PRIMARY, strOptString4);
                        if (!TextUtils.isEmpty(strLookupConfigValue)) {
                            strOptString3 = strLookupConfigValue;
                        }
                        String configValue = TextUtils.isEmpty(strOptString3) ? "" : strOptString3;
                        ((AdHolder) this.target).bannerState.loadConfig(configValue, "");
                        AdErrorState adErrorStateRotateNextSource = ((AdHolder) this.target).bannerState.rotateNextSource();
                        if (optInt != 0 && adErrorStateRotateNextSource != null) {
                            AdHolder adManager6 = (AdHolder) this.target;
                            String lastConfig = adManager6.bannerState.lastConfig;
                            int code = adErrorStateRotateNextSource.code;
                            if (code == 0) {
                                Activity activity = (Activity) this.activity;
                                String placementId = adErrorStateRotateNextSource.key;
                                ViewGroup viewGroup = (ViewGroup) this.container;
                                AdCallback adCallback = (AdCallback) this.callback;
                                if (viewGroup.getContext() instanceof Activity) {
                                    activity = (Activity) viewGroup.getContext();
                                }
                                BannerAdListener2 bannerAdListener2 = new BannerAdListener2(adManager6, activity, placementId, adCallback, viewGroup);
                                UnifiedBannerView unifiedBannerView = new UnifiedBannerView(activity, placementId, bannerAdListener2);
                                adManager6.backupBanner = unifiedBannerView;
                                unifiedBannerView.setRefresh(0);
                                adManager6.backupBanner.loadAD();
                            } else if (code == 1) {
                                NativeAdItemView.updateScale((Activity) this.activity, adErrorStateRotateNextSource.delay);
                                AdHolder adManager7 = (AdHolder) this.target;
                                AdLoader.getInstance().loadNativeUnified((Activity) this.activity, lastConfig, new NativeAdManager(adManager7, (Activity) this.activity, adErrorStateRotateNextSource.key, (AdCallback) this.callback, (ViewGroup) this.container));
                            } else if (code == 8) {
                                AdLoader.getInstance().loadNativeExpress((Activity) this.activity, lastConfig, new NativeAdListener(adManager6, (Activity) this.activity, adErrorStateRotateNextSource.key, (AdCallback) this.callback, adManager6.getIntValueByKey(code, adErrorStateRotateNextSource.count), 0));
                            } else if (code == 3) {
                                AdLoader.getInstance().loadNativeUnified((Activity) this.activity, lastConfig, new NativeAdListener(adManager6, (Activity) this.activity, adErrorStateRotateNextSource.key, (AdCallback) this.callback, adManager6.getIntValueByKey(code, adErrorStateRotateNextSource.count), 1));
                            } else if (code == 2) {
                                adManager6.closeInterstitial();
                                adManager6.destroyAds();
                                AdLoader.getInstance().loadInterstitial((Activity) this.activity, lastConfig, new AdLoadHandler((Activity) this.activity, (AdCallback) this.callback, adManager6, adErrorStateRotateNextSource.key, 1));
                            } else if (code == 8) {
                                AdLoader.getInstance().loadNativeExpress((Activity) this.activity, lastConfig, new NativeAdListener(adManager6, (Activity) this.activity, adErrorStateRotateNextSource.key, (AdCallback) this.callback, adManager6.getIntValueByKey(code, adErrorStateRotateNextSource.count), 0));
                            } else if (code == 4) {
                                AdLoader.getInstance().loadRewardVideo((Activity) this.activity, lastConfig, new AdLoadHandler((Activity) this.activity, (AdCallback) this.callback, adManager6, adErrorStateRotateNextSource.key, 3));
                            } else if (code == 5) {
                                adManager6.closeInterstitial();
                                adManager6.destroyAds();
                                AdLoader.getInstance().loadInterstitial((Activity) this.activity, lastConfig, new AdLoadHandler((Activity) this.activity, (AdCallback) this.callback, adManager6, adErrorStateRotateNextSource.key, 0));
                            } else {
                                AdCallback adCallback2 = (AdCallback) this.callback;
                                adManager6.handler.post(new CallbackTask(adCallback2, 3, 0));
                            }
                        } else {
                            ((AdHolder) this.target).releaseAds();
                            AdCallback adCallback1 = (AdCallback) this.callback;
                            ((AdHolder) this.target).handler.post(new CallbackTask(adCallback1, 3, 0));
                        }
                    }
                } catch (Throwable unused) {
                    AdCallback adCallback3 = (AdCallback) this.callback;
                    AdUtil.postResult(adCallback3, 3, ((AdHolder) this.target).handler);
                }
                return;
            case 3:
                if (TextUtils.isEmpty(data)) {
                    cachedData = ((AdHolder) this.target).backupCache.getEntry((String) this.activity);
                } else {
                    cachedData = data;
                }
                ((CallbackTarget) this.callback).onResult(cachedData);
                ((AdHolder) this.target).executor.execute(new CallbackRunnable(this, cachedData, (Marker) null));
                return;
            case 4:
                handleTemplateResponse(data);
                return;
            case 7:
                try {
                    if (TextUtils.isEmpty(data)) {
                        NativeAdManager nativeAdManager = (NativeAdManager) this.target;
                        AdCallback adCallback5 = (AdCallback) this.callback;
                        ((Handler) nativeAdManager.mainHandler).post(new CallbackTask(adCallback5, 3, 1));
                    } else {
                        JSONObject jSONObject2 = new JSONObject(data);
                        int optInt2 = jSONObject2.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        jSONObject2.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        jSONObject2.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        String strOptString = jSONObject2.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        String strOptString2 = jSONObject2.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        if (optInt2 != 0 && !TextUtils.isEmpty(strOptString2)) {
                            if (!TextUtils.isEmpty(strOptString2)) {
                                ((NativeAdManager) this.target).showNativeAd((Activity) this.activity, strOptString2, strOptString, (ViewGroup) this.container, (AdCallback) this.callback);
                            }
                        } else {
                            AdCallback adCallback4 = (AdCallback) this.callback;
                            ((Handler) ((NativeAdManager) this.target).mainHandler).post(new CallbackTask(adCallback4, 3, 1));
                        }
                    }
                } catch (Throwable unused2) {
                    AdCallback adCallback6 = (AdCallback) this.callback;
                    ((Handler) ((NativeAdManager) this.target).mainHandler).post(new CallbackTask(adCallback6, 3, 1));
                }
                return;
            case 8:
                {
                    String resolvedData = TextUtils.isEmpty(data) ? ((AdManager) this.target).configCache.getEntry((String) this.activity) : data;
                    ((CallbackTarget) this.callback).onResult(resolvedData);
                    ((AdManager) this.target).singleExecutor.execute(new CallbackRunnable(this, data));
                    return;
                }
            default:
                handleFeedResponse(data);
                return;
        }
    }

    public void showOverlay(Activity activity, View.OnClickListener buttonClickListener, View.OnClickListener view) {
        try {
            FrameLayout frameLayout = (FrameLayout) this.callback;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
                removeFromParent((FrameLayout) this.callback);
            }
            int dp_10 = DensityUtils.dpToPx(activity, 10.0f);
            int dp_50 = (int) (activity.getResources().getDisplayMetrics().density * 50.0f + 0.5f);
            FrameLayout frameLayout2 = new FrameLayout(activity);
            frameLayout2.setBackgroundColor(Color.parseColor(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            frameLayout2.setOnClickListener(view);
            this.callback = frameLayout2;
            View decorView = activity.getWindow().getDecorView();
            if (decorView == null || !(decorView instanceof ViewGroup)) {
                activity.addContentView(frameLayout2, layoutParams);
            } else {
                ((ViewGroup) decorView).addView(frameLayout2, layoutParams);
            }
            LinearLayout linearLayout = new LinearLayout(activity);
            this.activity = linearLayout;
            linearLayout.setOrientation(1);
            linearLayout.setGravity(17);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
            linearLayout.setPadding(dp_10, 0, dp_10, dp_10);
            layoutParams2.topMargin = dp_50;
            layoutParams2.gravity = 49;
            linearLayout.setLayoutParams(layoutParams2);
            frameLayout2.addView(linearLayout);
            LoadingDotsView loadingDotsView = new LoadingDotsView(activity);
            float displayMetricsDensity = activity.getResources().getDisplayMetrics().density * 30.0f;
            int i = (int) (displayMetricsDensity + 0.5f);
            linearLayout.addView(loadingDotsView, new ViewGroup.LayoutParams(i, i));
            TextView textView = new TextView(activity);
            textView.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            textView.setTextColor(-1);
            textView.setTextSize(18.0f);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams3.gravity = 17;
            linearLayout.addView(textView, layoutParams3);
            LinearLayout linearLayout2 = new LinearLayout(activity);
            linearLayout2.setOrientation(1);
            linearLayout2.setGravity(17);
            FrameLayout.LayoutParams layoutParams22 = new FrameLayout.LayoutParams(-2, -2);
            linearLayout2.setPadding(dp_10, 0, dp_10, dp_10);
            layoutParams22.gravity = 17;
            linearLayout2.setLayoutParams(layoutParams22);
            linearLayout2.setBackgroundColor(-1);
            frameLayout2.addView(linearLayout2);
            TextView closeBtn = new TextView(activity);
            closeBtn.setPaintFlags(closeBtn.getPaintFlags() | 8);
            closeBtn.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            closeBtn.setTextColor(-7829368);
            closeBtn.setTextSize(12.0f);
            int displayMetricsDensity2 = (int) (activity.getResources().getDisplayMetrics().density * 5.0f + 0.5f);
            closeBtn.setPadding(displayMetricsDensity2, displayMetricsDensity2, displayMetricsDensity2, displayMetricsDensity2);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams4.gravity = 51;
            layoutParams4.topMargin = (int) (activity.getResources().getDisplayMetrics().density * 5.0f + 0.5f);
            layoutParams4.leftMargin = (int) (activity.getResources().getDisplayMetrics().density * 5.0f + 0.5f);
            linearLayout2.addView(closeBtn, layoutParams4);
            closeBtn.setOnClickListener(new ClickListener(activity));
            LoadingDotsView loadingDotsView2 = new LoadingDotsView(activity);
            float displayMetricsDensity3 = activity.getResources().getDisplayMetrics().density * 30.0f;
            int i2 = (int) (displayMetricsDensity3 + 0.5f);
            linearLayout2.addView(loadingDotsView2, new ViewGroup.LayoutParams(i2, i2));
            TextView textView2 = new TextView(activity);
            textView2.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            textView2.setTextColor(-16777216);
            textView2.setTextSize(18.0f);
            this.container = textView2;
            LinearLayout.LayoutParams layoutParams32 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams32.gravity = 17;
            linearLayout2.addView(textView2, layoutParams32);
            LinearLayout linearLayout3 = new LinearLayout(activity);
            linearLayout3.setOrientation(1);
            linearLayout3.setGravity(17);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, -2);
            linearLayout2.addView(linearLayout3, layoutParams5);
            TextView button = new TextView(activity);
            button.setBackground(createRoundedBackground(activity));
            button.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            button.setTextColor(-1);
            button.setOnClickListener(buttonClickListener);
            button.setTextSize(16.0f);
            button.setPadding(dp_10, displayMetricsDensity2, dp_10, displayMetricsDensity2);
            layoutParams5.gravity = 17;
            layoutParams5.topMargin = dp_10;
            linearLayout3.addView(button, new LinearLayout.LayoutParams(-2, -2));
            // The dialog panel stays hidden until the delayed runnable reveals it
            linearLayout2.setVisibility(4);
            CallbackRunnable callbackRunnable = (CallbackRunnable) this.target;
            if (callbackRunnable != null) {
                ((FrameLayout) this.callback).removeCallbacks(callbackRunnable);
            }
            CallbackRunnable callbackRunnable2 = new CallbackRunnable(this, linearLayout2);
            this.target = callbackRunnable2;
            ((FrameLayout) this.callback).postDelayed(callbackRunnable2, 5000L);
            TextView textView3 = new TextView(activity);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
            textView3.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            textView3.setTextColor(-7829368);
            textView3.setTextSize(10.0f);
            linearLayout3.addView(textView3, layoutParams6);
            if (!TextUtils.isEmpty("") || !TextUtils.isEmpty("")) {
                LinearLayout linearLayout4 = new LinearLayout(activity);
                linearLayout4.setOrientation(1);
                linearLayout4.setGravity(17);
                LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams7.topMargin = dp_10;
                linearLayout2.addView(linearLayout4, layoutParams7);
                if (!TextUtils.isEmpty("")) {
                    TextView textView4 = new TextView(activity);
                    textView4.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}).concat(""));
                    textView4.setTextColor(-16777216);
                    textView4.setTextSize(12.0f);
                    textView4.setSingleLine(false);
                    linearLayout4.addView(textView4);
                }
                if (!TextUtils.isEmpty("")) {
                    TextView textView5 = new TextView(activity);
                    textView5.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}).concat(""));
                    textView5.setSingleLine(false);
                    textView5.setTextColor(-16777216);
                    textView5.setTextSize(12.0f);
                    LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams8.topMargin = displayMetricsDensity2;
                    linearLayout4.addView(textView5, layoutParams8);
                }
            }
            TextView textView6 = new TextView(activity);
            LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams9.topMargin = displayMetricsDensity2;
            textView6.setText(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            textView6.setTextColor(-16777216);
            textView6.setTextSize(10.0f);
            linearLayout2.addView(textView6, layoutParams9);
        } catch (Throwable unused) {
        }
    }

}
