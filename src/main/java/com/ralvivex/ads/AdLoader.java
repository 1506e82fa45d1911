package com.ralvivex.ads;

import com.ralvivex.sid.Owner;

import com.ralvivex.sid.HandlerHolder;

import com.ralvivex.sid.AdManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.gs.mi.AdCallback;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class AdLoader implements CallbackTarget {
    public static volatile AdLoader instance;

    // 0: shared loader holding the ad caches; 1 and 2: config result handlers whose fields hold callback state
    public final int mode;
    public final Object interstitialCache;
    public final Object rewardCache;
    public final Object splashCache;
    public final Object nativeExpressCache;
    public final Object nativeUnifiedCache;

    public AdLoader() {
        this.mode = 0;
        this.splashCache = new HashMap();
        this.nativeExpressCache = new HashMap();
        this.interstitialCache = new HashMap();
        this.rewardCache = new HashMap();
        this.nativeUnifiedCache = new HashMap();
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            synchronized (AdLoader.class) {
                if (instance == null) {
                    instance = new AdLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void onResult(String config) {
        switch (this.mode) {
            case 1: {
                try {
                    if (TextUtils.isEmpty(config)) {
                        ForwardingAdCallback emptyCallback = (ForwardingAdCallback) this.splashCache;
                        ((AdHolder) this.nativeUnifiedCache).handler.post(new CallbackTask(emptyCallback, 3, 0));
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(config + "");
                    int optInt = jsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    jsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    jsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    String configValue = jsonObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    jsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);
                    ((AdHolder) this.nativeUnifiedCache).isLoaded = jsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.nativeUnifiedCache).isLoaded ? 1 : 0) == 1;
                    String mapping = jsonObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(mapping) && !TextUtils.isEmpty("") && "".contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                        mapping = "";
                    }
                    String mappedValue = AdHolder.fetchConfigValue((AdHolder) this.nativeUnifiedCache, AdSdkFlags.SDK_FLAG_PRIMARY, mapping);
                    if (!TextUtils.isEmpty(mappedValue)) {
                        configValue = mappedValue;
                    }
                    if (TextUtils.isEmpty(configValue)) {
                        configValue = "";
                    }
                    ((AdHolder) this.nativeUnifiedCache).expressState.loadConfig(configValue, "");
                    AdErrorState rotateNextSource = ((AdHolder) this.nativeUnifiedCache).expressState.rotateNextSource();
                    if (optInt != 0 && rotateNextSource != null) {
                        AdHolder adManager = (AdHolder) this.nativeUnifiedCache;
                        String lastConfig = adManager.expressState.lastConfig;
                        int code = rotateNextSource.code;
                        if (code == 8) {
                            Activity activity = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource.key;
                            int resolveIntOption = adManager.getIntValueByKey(code, rotateNextSource.count);
                            AdCallback expressCallback = (AdCallback) this.interstitialCache;
                            getInstance().loadNativeExpress(activity, lastConfig, new NativeAdListener(adManager, activity, placementId, expressCallback, resolveIntOption, 0));
                            return;
                        } else if (code == 3) {
                            Activity activity2 = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource.key;
                            int resolveIntOption2 = adManager.getIntValueByKey(code, rotateNextSource.count);
                            AdCallback unifiedCallback = (AdCallback) this.interstitialCache;
                            getInstance().loadNativeUnified(activity2, lastConfig, new NativeAdListener(adManager, activity2, placementId, unifiedCallback, resolveIntOption2, 1));
                            return;
                        } else if (code == 5) {
                            Activity activity3 = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource.key;
                            ForwardingAdCallback fullScreenCallback = (ForwardingAdCallback) this.rewardCache;
                            adManager.closeInterstitial();
                            adManager.destroyAds();
                            getInstance().loadInterstitial(activity3, lastConfig, new AdLoadHandler(activity3, fullScreenCallback, adManager, placementId, 0));
                            return;
                        } else if (code == 2) {
                            Activity activity4 = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource.key;
                            ForwardingAdCallback interstitialCallback = (ForwardingAdCallback) this.rewardCache;
                            adManager.closeInterstitial();
                            adManager.destroyAds();
                            getInstance().loadInterstitial(activity4, lastConfig, new AdLoadHandler(activity4, interstitialCallback, adManager, placementId, 1));
                            return;
                        } else if (code == 4) {
                            Activity activity5 = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource.key;
                            ForwardingAdCallback rewardCallback = (ForwardingAdCallback) this.splashCache;
                            getInstance().loadRewardVideo(activity5, lastConfig, new AdLoadHandler(activity5, rewardCallback, adManager, placementId, 3));
                            return;
                        } else {
                            ForwardingAdCallback unsupportedCallback = (ForwardingAdCallback) this.splashCache;
                            adManager.handler.post(new CallbackTask(unsupportedCallback, 3, 0));
                            return;
                        }
                    }
                    ForwardingAdCallback disabledCallback = (ForwardingAdCallback) this.splashCache;
                    ((AdHolder) this.nativeUnifiedCache).handler.post(new CallbackTask(disabledCallback, 3, 0));
                    return;
                } catch (Throwable th) {
                    ForwardingAdCallback errorCallback = (ForwardingAdCallback) this.splashCache;
                    ((AdHolder) this.nativeUnifiedCache).handler.post(new CallbackTask(errorCallback, 3, 0));
                    return;
                }
            }
            default: {
                try {
                    if (TextUtils.isEmpty(config)) {
                        ((AdCallbackWrapper) this.splashCache).result(3);
                        return;
                    }
                    JSONObject JsonObject = new JSONObject(config + "");
                    int optInt = JsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    JsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    JsonObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    String optString = JsonObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    String optString2 = JsonObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(optString2) && !TextUtils.isEmpty("") && "".contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                        optString2 = "";
                    }
                    String mappedValue = AdManager.getMappedValue((AdManager) this.nativeUnifiedCache, AdSdkFlags.SDK_FLAG_SECONDARY, optString2);
                    if (!TextUtils.isEmpty(mappedValue)) {
                        optString = mappedValue;
                    }
                    if (TextUtils.isEmpty(optString)) {
                        optString = "";
                    }
                    if (!TextUtils.isEmpty(optString)) {
                        ((AdManager) this.nativeUnifiedCache).interstitialStats.loadConfig(optString, "");
                    }
                    AdErrorState rotateNextSource2 = ((AdManager) this.nativeUnifiedCache).interstitialStats.rotateNextSource();
                    if (optInt != 0 && rotateNextSource2 != null) {
                        ((AdManager) this.nativeUnifiedCache).dismissAds();
                        int code = rotateNextSource2.code;
                        if (code == 2) {
                            AdManager interstitialLoader = (AdManager) this.nativeUnifiedCache;
                            Activity activity8 = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource2.key;
                            interstitialLoader.loadInterstitialAd(activity8, (RetryingAdCallback) this.interstitialCache, placementId, optString);
                            return;
                        } else if (code == 4) {
                            AdManager rewardLoader = (AdManager) this.nativeUnifiedCache;
                            Activity activity7 = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource2.key;
                            rewardLoader.loadRewardAd(activity7, (AdCallbackWrapper) this.splashCache, placementId, optString);
                            return;
                        } else if (code == 5) {
                            AdManager fullScreenLoader = (AdManager) this.nativeUnifiedCache;
                            Activity activity6 = (Activity) this.nativeExpressCache;
                            String placementId = rotateNextSource2.key;
                            fullScreenLoader.loadFullScreenAd(activity6, (AdCallback) this.rewardCache, placementId, optString);
                            return;
                        } else {
                            ((AdCallbackWrapper) this.splashCache).result(3);
                            return;
                        }
                    }
                    ((AdCallbackWrapper) this.splashCache).result(3);
                    return;
                } catch (Throwable th2) {
                    ((AdCallbackWrapper) this.splashCache).result(3);
                    return;
                }
            }
        }
    }

    public synchronized void loadSplash(Context context, String str, InterstitialAdListener loadHandler) {
        AdSourceQueue adSourceQueue = new AdSourceQueue();
        adSourceQueue.loadConfig(str, "");
        ArrayList<AdErrorState> sources = adSourceQueue.getAllSources();
        ArrayList<AdErrorState> handoffSources = new ArrayList();
        boolean cacheConsumed = false;
        if (sources.size() > 0) {
            for (AdErrorState configEntry : sources) {
                int n = configEntry.code;
                if (n == 10) {
                    boolean needFetch = true;
                    if (((HashMap) this.splashCache).containsKey(configEntry.key)) {
                        List tasks = (List) ((HashMap) this.splashCache).get(configEntry.key);
                        if (tasks != null && tasks.size() > 0) {
                            cacheConsumed = true;
                            needFetch = false;
                        }
                    }
                    if (needFetch) {
                        handoffSources.add(configEntry);
                    }
                }
            }
        }
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, 3);
        responseDispatcher.listener = loadHandler;
        Handler handler = responseDispatcher.handler;
        TaskRunnable timeoutTask = (TaskRunnable) responseDispatcher.timeoutTask;
        int timeoutMs = AdHolder.getInstance().count;
        handler.postDelayed(timeoutTask, timeoutMs <= 100 ? 100 : timeoutMs);
        int n2 = handoffSources.size();
        responseDispatcher.pending.clear();
        responseDispatcher.pending.addAll(sources);
        responseDispatcher.retryCount = n2;
        if (cacheConsumed) {
            responseDispatcher.dispatch();
        }
        if (handoffSources.size() > 0) {
            for (AdErrorState configEntry : handoffSources) {
                SplashAdAdapter splashAdAdapter = new SplashAdAdapter();
                String string = configEntry.key;
                HandlerHolder adListenerAdapter = new HandlerHolder(responseDispatcher);
                splashAdAdapter.key = string;
                splashAdAdapter.Event = adListenerAdapter;
                SplashAD splashAD = new SplashAD(context, string, splashAdAdapter);
                splashAdAdapter.Event2 = splashAD;
                splashAD.fetchAdOnly();
            }
        }
    }

    public synchronized void loadRewardVideo(Context context, String str, AdLoadHandler adLoadHandler) {
        AdSourceQueue adSourceQueue = new AdSourceQueue();
        adSourceQueue.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adSourceQueue.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adErrorState : allSources) {
                if (adErrorState.code == 4) {
                    boolean needFetch = true;
                    if (((HashMap) this.rewardCache).containsKey(adErrorState.key)) {
                        List list = (List) ((HashMap) this.rewardCache).get(adErrorState.key);
                        if (list != null && list.size() > 0) {
                            cacheConsumed = true;
                            needFetch = false;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adErrorState);
                    }
                }
            }
        }
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, 0);
        responseDispatcher.listener = adLoadHandler;
        Handler handler = responseDispatcher.handler;
        TaskRunnable timeoutTask = (TaskRunnable) responseDispatcher.timeoutTask;
        int timeoutMs = AdHolder.getInstance().count;
        handler.postDelayed(timeoutTask, timeoutMs <= 100 ? 100 : timeoutMs);
        int size = arrayList.size();
        responseDispatcher.pending.clear();
        responseDispatcher.pending.addAll(allSources);
        responseDispatcher.retryCount = size;
        if (cacheConsumed) {
            responseDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            int orientation = context.getResources().getConfiguration().orientation;
            context.getResources().getDisplayMetrics();
            for (AdErrorState adErrorState2 : arrayList) {
                RewardVideoListener rewardVideoListener = new RewardVideoListener();
                String placementId = adErrorState2.key;
                HandlerHolder adListenerAdapter = new HandlerHolder(responseDispatcher, (Marker) null);
                rewardVideoListener.placementId = placementId;
                rewardVideoListener.loader = adListenerAdapter;
                RewardVideoAD rewardVideoAD = new RewardVideoAD(context, placementId, rewardVideoListener);
                rewardVideoListener.rewardVideoAd = rewardVideoAD;
                rewardVideoAD.loadAD();
            }
        }
    }

    public synchronized void loadNativeExpress(Context context, String str, NativeAdListener loader) {
        AdSourceQueue adSourceQueue = new AdSourceQueue();
        adSourceQueue.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adSourceQueue.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adErrorState : allSources) {
                int code = adErrorState.code;
                if (code == 7 || code == 8) {
                    boolean needFetch = true;
                    if (((HashMap) this.nativeExpressCache).containsKey(adErrorState.key)) {
                        List list = (List) ((HashMap) this.nativeExpressCache).get(adErrorState.key);
                        if (list != null && list.size() > 0) {
                            cacheConsumed = true;
                            needFetch = false;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adErrorState);
                    }
                }
            }
        }
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, 2);
        responseDispatcher.listener = loader;
        Handler handler = responseDispatcher.handler;
        TaskRunner timeoutTask = (TaskRunner) responseDispatcher.timeoutTask;
        int timeoutMs = AdHolder.getInstance().count;
        handler.postDelayed(timeoutTask, timeoutMs <= 100 ? 100 : timeoutMs);
        int size = arrayList.size();
        responseDispatcher.pending.clear();
        responseDispatcher.pending.addAll(allSources);
        responseDispatcher.retryCount = size;
        if (cacheConsumed) {
            responseDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            for (AdErrorState adErrorState2 : arrayList) {
                NativeExpressAdListener2 nativeExpressAdListener2 = new NativeExpressAdListener2();
                String placementId = adErrorState2.key;
                Owner adListenerHandler = new Owner(responseDispatcher, adErrorState2);
                nativeExpressAdListener2.placementId = placementId;
                nativeExpressAdListener2.loadCallback = adListenerHandler;
                int adWidth = 600;
                try {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    // use the shorter screen side
                    if (widthPixels > heightPixels) {
                        widthPixels = heightPixels;
                    }
                    adWidth = (widthPixels / 6) * 5;
                } catch (Throwable th) {
                }
                ADSize aDSize = new ADSize(adWidth, -2);
                NativeExpressAD nativeExpressAD = new NativeExpressAD(context, aDSize, placementId, nativeExpressAdListener2);
                nativeExpressAdListener2.nativeExpressAd = nativeExpressAD;
                VideoOption build = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
                nativeExpressAD.setVideoOption(build);
                nativeExpressAdListener2.nativeExpressAd.loadAD(1);
            }
        }
    }

    public synchronized void loadNativeUnified(Context context, String str, AdLoadListener2 loader) {
        AdSourceQueue adSourceQueue = new AdSourceQueue();
        adSourceQueue.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adSourceQueue.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adErrorState : allSources) {
                int code = adErrorState.code;
                if (code == 1 || code == 3) {
                    boolean needFetch = true;
                    if (((HashMap) this.nativeUnifiedCache).containsKey(adErrorState.key)) {
                        List list = (List) ((HashMap) this.nativeUnifiedCache).get(adErrorState.key);
                        if (list != null && list.size() > 0) {
                            cacheConsumed = true;
                            needFetch = false;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adErrorState);
                    }
                }
            }
        }
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, 4);
        responseDispatcher.listener = loader;
        Handler handler = responseDispatcher.handler;
        TaskRunnable timeoutTask = (TaskRunnable) responseDispatcher.timeoutTask;
        int timeoutMs = AdHolder.getInstance().count;
        handler.postDelayed(timeoutTask, timeoutMs <= 100 ? 100 : timeoutMs);
        int size = arrayList.size();
        responseDispatcher.pending.clear();
        responseDispatcher.pending.addAll(allSources);
        responseDispatcher.retryCount = size;
        if (cacheConsumed) {
            responseDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            for (AdErrorState adErrorState2 : arrayList) {
                NativeAdListener2 nativeAdListener2 = new NativeAdListener2();
                String placementId = adErrorState2.key;
                HandlerHolder adListenerAdapter = new HandlerHolder(responseDispatcher, (StubHolder) null);
                nativeAdListener2.placementId = placementId;
                nativeAdListener2.callback = adListenerAdapter;
                NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, placementId, nativeAdListener2);
                nativeAdListener2.nativeAd = nativeUnifiedAD;
                nativeUnifiedAD.setMaxVideoDuration(0);
                nativeAdListener2.nativeAd.setMaxVideoDuration(60);
                nativeAdListener2.nativeAd.loadData(1);
            }
        }
    }

    public synchronized void loadInterstitial(Activity activity, String str, InterstitialLoadListener loadHandler) {
        AdSourceQueue adSourceQueue = new AdSourceQueue();
        adSourceQueue.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adSourceQueue.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adErrorState : allSources) {
                int code = adErrorState.code;
                if (code == 5 || code == 2) {
                    boolean needFetch = true;
                    if (((HashMap) this.interstitialCache).containsKey(adErrorState.key)) {
                        List list = (List) ((HashMap) this.interstitialCache).get(adErrorState.key);
                        if (list != null && list.size() > 0) {
                            cacheConsumed = true;
                            needFetch = false;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adErrorState);
                    }
                }
            }
        }
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, 1);
        responseDispatcher.listener = loadHandler;
        Handler handler = responseDispatcher.handler;
        TaskRunnable timeoutTask = (TaskRunnable) responseDispatcher.timeoutTask;
        int timeoutMs = AdHolder.getInstance().count;
        handler.postDelayed(timeoutTask, timeoutMs <= 100 ? 100 : timeoutMs);
        int size = arrayList.size();
        responseDispatcher.pending.clear();
        responseDispatcher.pending.addAll(allSources);
        responseDispatcher.retryCount = size;
        if (cacheConsumed) {
            responseDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            for (AdErrorState adErrorState2 : arrayList) {
                boolean isFullScreen = adErrorState2.code == 5;
                InterstitialListenerProxy interstitialListenerProxy = new InterstitialListenerProxy();
                String placementId = adErrorState2.key;
                HandlerHolder adListenerAdapter = new HandlerHolder(responseDispatcher, (DispatchMarker) null);
                interstitialListenerProxy.placementId = placementId;
                interstitialListenerProxy.loaded = isFullScreen;
                interstitialListenerProxy.bridge = adListenerAdapter;
                UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity, placementId, interstitialListenerProxy);
                interstitialListenerProxy.ad = unifiedInterstitialAD;
                if (interstitialListenerProxy.loaded) {
                    unifiedInterstitialAD.loadFullScreenAD();
                } else {
                    unifiedInterstitialAD.loadAD();
                }
            }
        }
    }

    public AdLoader(AdHolder adManager, ForwardingAdCallback rewardCallback, Activity activity, AdCallback callback, ForwardingAdCallback interstitialCallback) {
        this.mode = 1;
        this.nativeUnifiedCache = adManager;
        this.splashCache = rewardCallback;
        this.nativeExpressCache = activity;
        this.interstitialCache = callback;
        this.rewardCache = interstitialCallback;
    }

    public AdLoader(AdManager adLoader3, AdCallbackWrapper adCallbackWrapper, Activity activity, RetryingAdCallback retryingAdCallback, AdCallback callback) {
        this.mode = 2;
        this.nativeUnifiedCache = adLoader3;
        this.splashCache = adCallbackWrapper;
        this.nativeExpressCache = activity;
        this.interstitialCache = retryingAdCallback;
        this.rewardCache = callback;
    }
}
