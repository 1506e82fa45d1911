package com.ralvivex.ads;

import com.ralvivex.sid.Owner;

import com.ralvivex.sid.AdManager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class TemplateLoadCallback implements MMAdTemplate.TemplateAdListener, CallbackTarget {
    public static volatile TemplateLoadCallback instance;
    // As the loader singleton these hold cached ads per ad unit; as a listener they hold the callback's state.
    public final Object splashCache;
    public final Object bannerCache;
    public final Object nativeCache;
    public final Object fullScreenCache;
    public final Object rewardCache;

    public TemplateLoadCallback() {
        this.splashCache = new HashMap();
        this.bannerCache = new HashMap();
        this.nativeCache = new HashMap();
        this.fullScreenCache = new HashMap();
        this.rewardCache = new HashMap();
    }

    public static TemplateLoadCallback getInstance() {
        if (instance == null) {
            synchronized (TemplateLoadCallback.class) {
                if (instance == null) {
                    instance = new TemplateLoadCallback();
                }
            }
        }
        return instance;
    }

    public synchronized void loadFullScreenAd(Context context, String str, FullScreenVideoListener adLoadListener) {
        AdSourceQueue adConfigReader = new AdSourceQueue();
        adConfigReader.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adConfigReader.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList<>();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adConfig : allSources) {
                if (adConfig.code == 2 || adConfig.code == 5) {
                    boolean needFetch = true;
                    if (((HashMap) this.fullScreenCache).containsKey(adConfig.key)) {
                        List list = (List) ((HashMap) this.fullScreenCache).get(adConfig.key);
                        if (list != null && list.size() > 0) {
                            needFetch = false;
                            cacheConsumed = true;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adConfig);
                    }
                }
            }
        }
        AdLoadDispatcher adLoadDispatcher = new AdLoadDispatcher(this, 1);
        adLoadDispatcher.listener = adLoadListener;
        int size = arrayList.size();
        adLoadDispatcher.pending.clear();
        adLoadDispatcher.pending.addAll(allSources);
        adLoadDispatcher.expectedCount = size;
        if (cacheConsumed) {
            adLoadDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            Objects.requireNonNull(AdManager.getInstance());
            AdManager.getScreenWidth(context);
            float f = context.getResources().getDisplayMetrics().density;
            int orientation = context.getResources().getConfiguration().orientation;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            for (AdErrorState adConfig2 : arrayList) {
                AdSlot build = new AdSlot.Builder().setCodeId(adConfig2.key).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) displayMetrics.widthPixels, (float) displayMetrics.heightPixels).setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels).setOrientation(orientation).build();
                TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(build, new Owner(adLoadDispatcher, build));
            }
        }
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mMAdError) {
        TemplateLoadTask templateLoadTask = (TemplateLoadTask) this.bannerCache;
        if (mMAdError != null) {
            templateLoadTask.error = mMAdError;
        }
        templateLoadTask.callbackCount++;
        if (templateLoadTask.callbackCount == templateLoadTask.retryCount || templateLoadTask.retryCount == 0 || templateLoadTask.loaded) {
            templateLoadTask.complete();
        }
        ((AdLoaderManager) this.rewardCache).handleLoadError(mMAdError, (String) this.fullScreenCache);
    }

    @Override
    public void onTemplateAdLoaded(List list) {
        if (list == null || list.size() <= 0) {
            onTemplateAdLoadError(new MMAdError(-1, "", AdUtil.xorDecode(new byte[]{}, new byte[]{})));
            return;
        }
        AdResult adResult = new AdResult();
        adResult.adView = (FrameLayout) this.splashCache;
        adResult.response = list;
        TemplateLoadTask templateLoadTask = (TemplateLoadTask) this.bannerCache;
        String str = ((AdErrorState) this.nativeCache).key;
        templateLoadTask.callbackCount++;
        try {
            List list2 = (List) templateLoadTask.cache.pendingAds.get(str);
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            list2.add(adResult);
            if (list2.size() > 0) {
                templateLoadTask.cache.pendingAds.put(str, list2);
            }
            if (AdUtil.parseLongSafe(adResult.getFirstWeight()) > 0L) {
                templateLoadTask.cancelWaring = true;
            }
            if (templateLoadTask.cancelWaring) {
                Collections.sort(list2, new WeightComparator(7));
            }
        } catch (Throwable unused) {
        }
        String tag = AdConfig2.TAG;
        if (!AdConfigHolder.instance.waitAllResults || !templateLoadTask.cancelWaring) {
            templateLoadTask.complete();
        } else if (templateLoadTask.callbackCount == templateLoadTask.retryCount || templateLoadTask.retryCount == 0) {
            templateLoadTask.complete();
        }
    }

    @Override
    public void onResult(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                ((AdCallback) this.splashCache).result(3);
                return;
            }
            JSONObject jSONObject = new JSONObject("" + str);
            int optInt = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String optString = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String optString2 = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(optString2) && !TextUtils.isEmpty((String) this.bannerCache) && ((String) this.bannerCache).contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                optString2 = (String) this.bannerCache;
            }
            String mappedValue = AdManager.getMappedValue((AdManager) this.rewardCache, AdSdkFlags.mapKey, optString2);
            if (!TextUtils.isEmpty(mappedValue)) {
                optString = mappedValue;
            }
            if (TextUtils.isEmpty(optString)) {
                optString = (String) this.bannerCache;
            }
            if (!TextUtils.isEmpty(optString) && !optString.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                optString = optString + AdUtil.xorDecode(new byte[]{}, new byte[]{}) + "10";
            }
            AdSourceQueue adConfigReader = ((AdManager) this.rewardCache).bannerStats;
            if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals((String) this.nativeCache)) {
                adConfigReader = ((AdManager) this.rewardCache).rewardStats;
            }
            adConfigReader.loadConfig(optString, "");
            AdErrorState firstSource = adConfigReader.getFirstSource();
            if (optInt != 0 && firstSource != null) {
                ((AdManager) this.rewardCache).loadSplashAd(firstSource.count, (Activity) this.fullScreenCache, (AdCallback) this.splashCache, firstSource.key, optString);
                return;
            }
            if (optInt != 0) {
                ((AdManager) this.rewardCache).reportEvent((Activity) this.fullScreenCache, "", "", (String) this.nativeCache, 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            }
            ((AdManager) this.rewardCache).notifyCallback((AdCallback) this.splashCache, 3);
        } catch (Throwable unused) {
        }
    }

    public synchronized void nativeLoad(Context context, String str, ExpressAdListener expressAdListener) {
        AdSourceQueue adConfigReader = new AdSourceQueue();
        adConfigReader.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adConfigReader.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList<>();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adConfig : allSources) {
                if (adConfig.code == 8 || adConfig.code == 7) {
                    boolean needFetch = true;
                    if (((HashMap) this.nativeCache).containsKey(adConfig.key)) {
                        List list = (List) ((HashMap) this.nativeCache).get(adConfig.key);
                        if (list != null && list.size() > 0) {
                            needFetch = false;
                            cacheConsumed = true;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adConfig);
                    }
                }
            }
        }
        AdLoadDispatcher adLoadDispatcher = new AdLoadDispatcher(this, 3);
        adLoadDispatcher.listener = expressAdListener;
        int size = arrayList.size();
        adLoadDispatcher.pending.clear();
        adLoadDispatcher.pending.addAll(allSources);
        adLoadDispatcher.expectedCount = size;
        if (cacheConsumed) {
            adLoadDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            Objects.requireNonNull(AdManager.getInstance());
            float f = (float) ((int) ((AdManager.getScreenWidth(context) / context.getResources().getDisplayMetrics().density) + 0.5f));
            TTAdManager adManager = TTAdSdk.getAdManager();
            if (2 == context.getResources().getConfiguration().orientation) {
                f = (f * 3.0f) / 2.0f;
            }
            for (AdErrorState adConfig2 : arrayList) {
                AdSlot build = new AdSlot.Builder().setCodeId(adConfig2.key).setSupportDeepLink(true).setAdCount(adConfig2.level).setExpressViewAcceptedSize(f, 0.0f).build();
                adManager.createAdNative(context).loadNativeExpressAd(build, new Owner(adLoadDispatcher, build, (Marker) null));
            }
        }
    }

    public synchronized void splashLoad(Context context, String str, SplashAdListener2 splashAdListener2) {
        AdSourceQueue adConfigReader = new AdSourceQueue();
        adConfigReader.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adConfigReader.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList<>();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adConfig : allSources) {
                if (adConfig.code == 10) {
                    boolean needFetch = true;
                    if (((HashMap) this.splashCache).containsKey(adConfig.key)) {
                        List list = (List) ((HashMap) this.splashCache).get(adConfig.key);
                        if (list != null && list.size() > 0) {
                            needFetch = false;
                            cacheConsumed = true;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adConfig);
                    }
                }
            }
        }
        AdLoadDispatcher adLoadDispatcher = new AdLoadDispatcher(this, 2);
        adLoadDispatcher.listener = splashAdListener2;
        int size = arrayList.size();
        adLoadDispatcher.pending.clear();
        adLoadDispatcher.pending.addAll(allSources);
        adLoadDispatcher.expectedCount = size;
        if (cacheConsumed) {
            adLoadDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            for (AdErrorState adConfig2 : arrayList) {
                int width = AdSdkFlags.getDisplayWidth(context);
                float f = (float) ((int) ((((float) width) / context.getResources().getDisplayMetrics().density) + 0.5f));
                int height = AdSdkFlags.getDisplayHeight(context);
                float f2 = (float) ((int) ((((float) height) / context.getResources().getDisplayMetrics().density) + 0.5f));
                AdSlot build = new AdSlot.Builder().setCodeId(adConfig2.key).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(f, f2).setImageAcceptedSize(width, height).build();
                TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(build, new Owner(adLoadDispatcher, build, (StubHolder) null), 3500);
            }
        }
    }

    public synchronized void rewardLoad(Context context, String str, RewardVideoCallback rewardAdListener) {
        AdSourceQueue adConfigReader = new AdSourceQueue();
        adConfigReader.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adConfigReader.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList<>();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adConfig : allSources) {
                if (adConfig.code == 4) {
                    boolean needFetch = true;
                    if (((HashMap) this.rewardCache).containsKey(adConfig.key)) {
                        List list = (List) ((HashMap) this.rewardCache).get(adConfig.key);
                        if (list != null && list.size() > 0) {
                            needFetch = false;
                            cacheConsumed = true;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adConfig);
                    }
                }
            }
        }
        AdLoadDispatcher adLoadDispatcher = new AdLoadDispatcher(this, 4);
        adLoadDispatcher.listener = rewardAdListener;
        int size = arrayList.size();
        adLoadDispatcher.pending.clear();
        adLoadDispatcher.pending.addAll(allSources);
        adLoadDispatcher.expectedCount = size;
        if (cacheConsumed) {
            adLoadDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            int orientation = context.getResources().getConfiguration().orientation;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            for (AdErrorState adConfig2 : arrayList) {
                AdSlot.Builder setUserID = new AdSlot.Builder().setCodeId(adConfig2.key).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) displayMetrics.widthPixels, (float) displayMetrics.heightPixels).setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels).setUserID("");
                int slotOrientation = 2;
                if (orientation != 2) {
                    slotOrientation = 1;
                }
                AdSlot build = setUserID.setOrientation(slotOrientation).build();
                TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(build, new Owner(adLoadDispatcher, build, null, null));
            }
        }
    }

    public synchronized void bannerLoad(Context context, String str, ExpressAdListener2 expressAdListener2) {
        AdSourceQueue adConfigReader = new AdSourceQueue();
        adConfigReader.loadConfig(str, "");
        ArrayList<AdErrorState> allSources = adConfigReader.getAllSources();
        ArrayList<AdErrorState> arrayList = new ArrayList<>();
        boolean cacheConsumed = false;
        if (allSources.size() > 0) {
            for (AdErrorState adConfig : allSources) {
                if (adConfig.code == 0) {
                    boolean needFetch = true;
                    if (((HashMap) this.bannerCache).containsKey(adConfig.key)) {
                        List list = (List) ((HashMap) this.bannerCache).get(adConfig.key);
                        if (list != null && list.size() > 0) {
                            needFetch = false;
                            cacheConsumed = true;
                        }
                    }
                    if (needFetch) {
                        arrayList.add(adConfig);
                    }
                }
            }
        }
        AdLoadDispatcher adLoadDispatcher = new AdLoadDispatcher(this, 0);
        adLoadDispatcher.listener = expressAdListener2;
        int size = arrayList.size();
        adLoadDispatcher.pending.clear();
        adLoadDispatcher.pending.addAll(allSources);
        adLoadDispatcher.expectedCount = size;
        if (cacheConsumed) {
            adLoadDispatcher.dispatch();
        }
        if (arrayList.size() > 0) {
            Objects.requireNonNull(AdManager.getInstance());
            // Use the shorter screen side, falling back to 600 px
            int widthPixels;
            try {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                if (widthPixels > heightPixels) {
                    widthPixels = heightPixels;
                }
            } catch (Throwable e) {
                widthPixels = 600;
            }
            float f = (float) ((int) ((((float) widthPixels) / context.getResources().getDisplayMetrics().density) + 0.5f));
            float density = context.getResources().getDisplayMetrics().density;
            TTAdManager adManager = TTAdSdk.getAdManager();
            for (AdErrorState adConfig2 : arrayList) {
                TTAdNative createAdNative = adManager.createAdNative(context);
                AdSlot build = new AdSlot.Builder().setCodeId(adConfig2.key).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(f, AdUtil.getClampedScale()).build();
                createAdNative.loadBannerExpressAd(build, new Owner(adLoadDispatcher, build, (ConstantsHolder) null));
            }
        }
    }

    public TemplateLoadCallback(AdManager adManager, AdCallback adCallback, String str, String str2, Activity activity) {
        this.rewardCache = adManager;
        this.splashCache = adCallback;
        this.bannerCache = str;
        this.nativeCache = str2;
        this.fullScreenCache = activity;
    }

    public TemplateLoadCallback(AdLoaderManager adLoaderManager, FrameLayout frameLayout, TemplateLoadTask templateLoadTask, AdErrorState adConfig, String str) {
        this.rewardCache = adLoaderManager;
        this.splashCache = frameLayout;
        this.bannerCache = templateLoadTask;
        this.nativeCache = adConfig;
        this.fullScreenCache = str;
    }
}
