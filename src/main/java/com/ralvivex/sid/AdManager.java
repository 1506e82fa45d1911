package com.ralvivex.sid;

import com.ralvivex.ads.AdConfig2;
import com.ralvivex.ads.AdConfigHolder;
import com.ralvivex.ads.AdSdkFlags;
import com.ralvivex.ads.AppLauncher;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.DebugFlags;
import com.ralvivex.ads.SplashAdListener2;
import com.ralvivex.ads.AdPopupWindow;
import com.ralvivex.ads.AdSourceQueue;
import com.ralvivex.ads.AdWeightConfig;
import com.ralvivex.ads.CacheWriteTask;
import com.ralvivex.ads.CallbackTask;
import com.ralvivex.ads.CallbackTask2;
import com.ralvivex.ads.CooldownTracker;
import com.ralvivex.ads.DiskCache2;
import com.ralvivex.ads.ExpressAdListener2;
import com.ralvivex.ads.FullScreenVideoListener;
import com.ralvivex.ads.RewardVideoCallback;
import com.ralvivex.ads.TimedCache;
import com.ralvivex.ads.ConfigCallback;
import com.ralvivex.ads.ConfigHolder;
import com.ralvivex.ads.BuilderUtil;
import com.ralvivex.ads.CallbackTarget;
import com.ralvivex.ads.ConnectionProbe;
import com.ralvivex.ads.ExpressAdListener;
import com.ralvivex.ads.TemplateLoadCallback;
import com.ralvivex.ads.StringUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.gs.mi.AdCallback;
import com.ad.banner.PlainFrameView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告管理入口类。
 * <p>
 * 负责穿山甲广告的加载、展示与释放，以及事件上报。
 * </p>
 */
public final class AdManager {

    /** 单例实例 */
    public static volatile AdManager instance;

    public static final String emptyKey = AdUtil.xorDecode(new byte[]{},
            new byte[]{});
    public static final String keyAppId;
    public static final String keyBannerId;
    public static final String keySplashId;
    public static final String keyRewardId;
    public static final String keyFullScreenId;
    public static final String keyNativeId;
    public static final String keyInterstitialId;
    public static final String keyConfigUrl;

    public TTFullScreenVideoAd fullScreenAd;

    /** 模板广告视图 */
    public View bannerView;

    /** 当前全屏视频广告 */
    public TTFullScreenVideoAd currentFullScreenAd;

    /** 原生模板广告引用 */
    public TTNativeExpressAd nativeExpressAd;

    /** 横幅容器引用 */
    public PlainFrameView expressContainer;

    /** 激励视频广告引用 */
    public TTRewardVideoAd rewardVideoAd;

    /** 为 true 时上报内容附带额外字段 */
    public boolean debugLogEnabled = false;

    /** 是否上报所有类型的事件 */
    public boolean reportAlways = false;

    public boolean allowSplash = true;

    public boolean allowBanner = true;

    public boolean allowNative = true;

    /** SDK直连模式: true=每次请求穿山甲SDK加载广告, false=有来源配置时交给 AdLoader2 加载 */
    public boolean sdkDirectMode = false;

    public boolean adsPaused = false;

    public boolean bannerLoading = false;

    public boolean interstitialLoading = false;

    public boolean eventReporting = false;

    public boolean fullScreenLoading = false;

    /** 请求时间记录器 */
    public final CooldownTracker requestTimer = new CooldownTracker(120000);

    /** 广告源统计队列（每种类型独立） */
    public final AdSourceQueue bannerStats = new AdSourceQueue();
    public final AdSourceQueue rewardStats = new AdSourceQueue();
    public final AdSourceQueue splashStats = new AdSourceQueue();
    public final AdSourceQueue fullScreenStats = new AdSourceQueue();
    public final AdSourceQueue rewardVideoStats = new AdSourceQueue();
    public final AdSourceQueue nativeStats = new AdSourceQueue();
    public final AdSourceQueue interstitialStats = new AdSourceQueue();
    public final AdSourceQueue expressStats = new AdSourceQueue();

    /** 主线程Handler，用于回调分发 */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public View placeholderView = null;

    /** 信息流广告列表 */
    public final ArrayList nativeAdList = new ArrayList();

    /** 其他配置 */
    public boolean supportDeepLink = true;
    public int fullScreenOrientation = -1;
    public int rewardOrientation = -1;
    public int splashType = 0;

    public int bannerGravity = Gravity.BOTTOM | Gravity.CENTER;
    public String adSlotConfig = "";
    public int bannerTimeout = 3000;
    public String nativeConfig = "";
    public final AdWeightConfig configHolder = new AdWeightConfig();

    public String userId = "";

    public final String cacheKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});

    public final TimedCache splashCache = new TimedCache();
    public final TimedCache configCache = new TimedCache(600000L);

    public final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
    public final HashMap pendingEvents = new HashMap();

    /** 远程配置中的开关与取值，由 HandlerHolder 解析写入 */
    public boolean loggingEnabled = false;
    public boolean preloaded = false;
    public boolean adsEnabled = true;
    public boolean autoRefresh = false;
    public boolean splashEnabled = true;
    public boolean bannerEnabled = true;
    public boolean nativeEnabled = true;
    public boolean rewardEnabled = true;
    public boolean masterSwitch = false;
    public boolean templateSwitch = false;
    public boolean feedSwitch = false;
    public boolean interstitialSwitch = false;
    public int adStyle = 0;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER;
    public int timeoutMs = 3000;
    public int cachedPriority = 0;
    public int lastStatus = 0;
    public String lastConfig = "";
    public String channelCode = "";
    public String configString = "";

    /** 事件上报权重配置 */
    public final AdWeightConfig eventTracker = new AdWeightConfig();

    /** 已展示广告的记录 */
    public final CooldownTracker adControl = new CooldownTracker(120000);

    /** 当前的信息流广告 */
    public Object feedAd;

    static {
        // 部分解码结果未保留
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        keyAppId = AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        keyBannerId = AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
        keySplashId = AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
        keyRewardId = AdUtil.xorDecode(new byte[]{},
                new byte[]{});
        keyFullScreenId = AdUtil.xorDecode(new byte[]{}, new byte[]{});
        keyNativeId = AdUtil.xorDecode(new byte[]{}, new byte[]{});
        keyInterstitialId = AdUtil.xorDecode(new byte[]{}, new byte[]{});
        keyConfigUrl = AdUtil.xorDecode(new byte[]{}, new byte[]{});
        AdUtil.xorDecode(new byte[]{},
                new byte[]{});
    }

    /**
     * 将视图从其父容器中移除。
     *
     * @param view 要移除的视图
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            try {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            } catch (Throwable e) {
                AdUtil.xorDecode(new byte[]{}, new byte[]{});
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * 获取广告管理器单例。
     *
     * @return 广告管理器实例
     */
    public static AdManager getInstance() {
        if (null == instance) {
            synchronized (AdManager.class) {
                if (null == instance) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从 "键=值" 列表形式的配置中取出指定键的值；配置不是列表形式时原样返回。
     */
    public static String getMappedValue(AdManager manager, String key, String config) {
        try {
            if (!TextUtils.isEmpty(config)) {
                if (config.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                    HashMap map = new HashMap();
                    ArrayList<String> list = new ArrayList<>();
                    if (config.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                        String[] entries = config.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                        if (entries != null && entries.length > 0) {
                            list.addAll(Arrays.asList(entries));
                        }
                    } else {
                        list.add(config);
                    }
                    if (list.size() > 0) {
                        for (String entry : list) {
                            String[] pair = entry.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                            if (pair != null && pair.length == 2 && !TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                                map.put(pair[0], pair[1]);
                            }
                        }
                    }
                    if (map.containsKey(key)) {
                        return (String) map.get(key);
                    }
                    return "";
                }
                return config;
            }
            return config;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 按当前用户将值写入磁盘缓存；用户变化时先清空缓存。
     */
    public static void storeCachedValue(AdManager manager, Context context, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            AdConfig2 instance = AdConfigHolder.shared;
            String currentUser = instance.isAdAllowed() ? manager.userId : "";
            String diskCacheValue = DiskCache2.getValue(context, manager.cacheKey);
            if (!TextUtils.isEmpty(currentUser)) {
                if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equalsIgnoreCase(currentUser)) {
                    DiskCache2.clear(context);
                    return;
                }
                if (TextUtils.isEmpty(diskCacheValue) || !currentUser.equals(diskCacheValue)) {
                    DiskCache2.clear(context);
                    DiskCache2.putValue(context, manager.cacheKey, currentUser);
                }
                String concat = StringUtil.concat(key, currentUser);
                if (TextUtils.isEmpty(DiskCache2.getValue(context, concat))) {
                    DiskCache2.putValue(context, concat, value);
                }
            }
        }
    }

    /**
     * 获取屏幕较短边的像素值减去 40。
     *
     * @param context 上下文
     * @return 计算后的宽度（像素），出错时返回 600
     */
    public static int getScreenWidth(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            return ((width <= height ? width : height) - 40);
        } catch (Throwable e) {
            return 600;
        }
    }

    /**
     * 将暂存的事件合并为一个 JSON 并上报，随后清空暂存。
     */
    public static void flushPendingEvents(AdManager manager, Context context) {
        try {
            HashMap snapshot = new HashMap();
            snapshot.putAll(manager.pendingEvents);
            manager.pendingEvents.clear();
            if (snapshot.size() > 0) {
                JSONArray events = new JSONArray();
                Iterator it = snapshot.keySet().iterator();
                while (it.hasNext()) {
                    List list = (List) snapshot.get((Integer) it.next());
                    if (list != null && list.size() > 0) {
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            events.put((JSONObject) it2.next());
                        }
                    }
                }
                if (events.length() > 0) {
                    JSONObject payload = new JSONObject();
                    payload.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), events);
                    String body = payload.toString();
                    ConfigHolder.executor.execute(new AppLauncher(context, body, 1));
                }
                snapshot.clear();
            }
        } catch (Throwable e) {
        }
    }

    public final void notifyCallback(AdCallback callback, int code) {
        if (callback != null) {
            mainHandler.post(new CallbackTask(callback, code, 2));
        }
    }

    public final void notifyCallbackCode(AdCallback callback, int code) {
        notifyCallback(callback, code);
    }

    public static void flushEvents(AdManager manager, Context context) {
        flushPendingEvents(manager, context);
    }

    /**
     * 通过反射在广告对象的字段中查找其展示用的 Dialog。
     */
    public final Dialog findDialog(Object ad) {

        try {
            Field[] declaredFields = ad.getClass().getDeclaredFields();
            int index = 0;
            while (true) {
                if (index < declaredFields.length) {
                    if (declaredFields[index].getType().toString().contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                        Field field = declaredFields[index];
                        if (field != null) {
                            field.setAccessible(true);
                            Object value = field.get(currentFullScreenAd);
                            if (value instanceof Dialog) {
                                return (Dialog) value;
                            }
                        }
                    }
                    index++;
                } else {
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void loadBannerAd(Activity activity, String codeId, String sourceId, ViewGroup viewGroup, AdCallback callback) {
        if (viewGroup.getContext() instanceof Activity) {
            activity = (Activity) viewGroup.getContext();
        }
        int gravity = Gravity.BOTTOM;
        if (((float) viewGroup.getY()) < 100.0f) {
            gravity = Gravity.TOP;
        }
        ExpressAdListener2 expressAdListener2 = new ExpressAdListener2(this, activity, callback, gravity, viewGroup);
        expressAdListener2.codeId = codeId;
        if (sdkDirectMode || TextUtils.isEmpty(sourceId)) {
            int shortSide;
            try {
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            } catch (Throwable e) {
                shortSide = 600;
            }
            float screenWidth = (float) ((int) ((((float) shortSide) / activity.getResources().getDisplayMetrics().density) + 0.5f));
            TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(supportDeepLink).setAdCount(1).setExpressViewAcceptedSize(screenWidth, AdUtil.getClampedScale()).build(), expressAdListener2);
            return;
        }
        TemplateLoadCallback.getInstance().bannerLoad(activity, sourceId, expressAdListener2);
    }

    /**
     * 按广告位配置判断是否展示；配置中带百分比时按概率决定。
     */
    public final boolean shouldShowAd(int slot) {
        boolean show = false;
        if (TextUtils.isEmpty(adSlotConfig)) {
            return false;
        }
        try {
            String[] entries = adSlotConfig.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            if (entries != null && entries.length > 0) {
                int length = entries.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    String[] parts = entries[index].split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    if (parts == null || parts.length < 1 || !(slot + "").equals(parts[0])) {
                        index++;
                    } else if (parts.length < 2) {
                        return true;
                    } else {
                        int intValue = Integer.valueOf(parts[1]).intValue();
                        if (intValue > 0 && new Random().nextInt(100) < intValue) {
                            show = true;
                        }
                        return show;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public final void release() {
        TTNativeExpressAd expressAd = nativeExpressAd;
        if (expressAd != null) {
            expressAd.destroy();
            nativeExpressAd = null;
        }
        View view = bannerView;
        if (view != null) {
            removeFromParent(view);
            bannerView = null;
        }
        if (AdPopupWindow.shown != null) {
            AdPopupWindow.shown.dismissInternal();
            AdPopupWindow.shown = null;
        }
    }

    public final void loadRewardAd(Activity activity, AdCallback callback, String codeId, String sourceId) {
        RewardVideoCallback rewardVideoListener = new RewardVideoCallback(activity, callback, this);
        rewardVideoListener.text = codeId;
        if (sdkDirectMode || TextUtils.isEmpty(sourceId)) {
            int orientation = activity.getResources().getConfiguration().orientation;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(supportDeepLink).setAdCount(1).setExpressViewAcceptedSize((float) displayMetrics.widthPixels, (float) displayMetrics.heightPixels).setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels).setUserID("").setOrientation(orientation == 2 ? 2 : 1).build(), rewardVideoListener);
            return;
        }
        TemplateLoadCallback.getInstance().rewardLoad(activity, sourceId, rewardVideoListener);
    }

    public final void loadSplashAd(int requestType, Activity activity, AdCallback callback, String codeId, String sourceId) {
        SplashAdListener2 splashAdListener2 = new SplashAdListener2(this, activity, callback, requestType);
        splashAdListener2.codeId = codeId;
        if (sdkDirectMode || TextUtils.isEmpty(sourceId) || !sourceId.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
            int screenWidth = AdSdkFlags.getScreenWidth(activity);
            float widthDp = (float) ((int) ((((float) screenWidth) / activity.getResources().getDisplayMetrics().density) + 0.5f));
            int screenHeight = AdSdkFlags.getScreenHeight(activity);
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(supportDeepLink).setAdCount(1).setExpressViewAcceptedSize(widthDp, (float) ((int) ((((float) screenHeight) / activity.getResources().getDisplayMetrics().density) + 0.5f))).setImageAcceptedSize(screenWidth, screenHeight).build(), splashAdListener2, 3500);
            return;
        }
        TemplateLoadCallback.getInstance().splashLoad(activity, sourceId, splashAdListener2);
    }

    /**
     * 先从内存和磁盘缓存取配置，命中则直接回调，否则异步拉取。
     */
    public final void requestConfig(Context context, String key, final CallbackTarget callbackTarget) {
        StringBuilder builder = BuilderUtil.newBuilder(key);
        final String concat = builder.append(ConnectionProbe.getInstance().isForeground ? AdUtil.xorDecode(new byte[]{}, new byte[]{}) : AdUtil.xorDecode(new byte[]{}, new byte[]{})).toString();
        String cached = splashCache.getEntry(concat);
        String emptyValue = "";
        boolean adAllowed = false;
        if (TextUtils.isEmpty(cached)) {
            AdConfig2 instance = AdConfigHolder.shared;
            if (instance.isAdAllowed()) {
                adAllowed = true;
            }
            String currentUser = adAllowed ? userId : "";
            if (!TextUtils.isEmpty(currentUser)) {
                cached = DiskCache2.getValue(context, concat + currentUser);
                if (TextUtils.isEmpty(cached)) {
                    cached = "";
                }
            } else {
                cached = "";
            }
        }
        if (!TextUtils.isEmpty(cached)) {
            mainHandler.post(new CallbackTask2(callbackTarget, cached, 2));
            return;
        }
        ConfigHolder.fetchConfigAsync(context, key, emptyValue, new ConfigCallback(this, callbackTarget, concat, context));
    }

    public final void loadFullScreenAd(Activity activity, AdCallback callback, String codeId, String sourceId) {
        FullScreenVideoListener fullScreenVideoListener = new FullScreenVideoListener(activity, callback, this, 0);
        fullScreenVideoListener.text = codeId;
        if (sdkDirectMode || TextUtils.isEmpty(sourceId)) {
            int orientation = activity.getResources().getConfiguration().orientation;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(supportDeepLink).setAdCount(1).setExpressViewAcceptedSize((float) displayMetrics.widthPixels, (float) displayMetrics.heightPixels).setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels).setOrientation(orientation).build(), fullScreenVideoListener);
            return;
        }
        TemplateLoadCallback.getInstance().loadFullScreenAd(activity, sourceId, fullScreenVideoListener);
    }

    public final void loadInterstitialAd(Activity activity, AdCallback callback, String codeId, String sourceId) {
        FullScreenVideoListener fullScreenVideoListener = new FullScreenVideoListener(activity, callback, this, 1);
        fullScreenVideoListener.text = codeId;
        if (sdkDirectMode || TextUtils.isEmpty(sourceId)) {
            int orientation = activity.getResources().getConfiguration().orientation;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(supportDeepLink).setAdCount(1).setExpressViewAcceptedSize((float) displayMetrics.widthPixels, (float) displayMetrics.heightPixels).setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels).setOrientation(orientation).build(), fullScreenVideoListener);
            return;
        }
        TemplateLoadCallback.getInstance().loadFullScreenAd(activity, sourceId, fullScreenVideoListener);
    }

    public final void dismissAds() {
        try {
            TTFullScreenVideoAd fullScreenVideoAd = currentFullScreenAd;
            if (fullScreenVideoAd != null) {
                Dialog findDialog = findDialog(fullScreenVideoAd);
                if (findDialog != null) {
                    findDialog.dismiss();
                }
            }
        } catch (Throwable e) {
        }
        if (nativeAdList.size() > 0) {
            Iterator it = nativeAdList.iterator();
            while (it.hasNext()) {
                TTNativeExpressAd expressAd = (TTNativeExpressAd) it.next();
                if (expressAd != null) {
                    expressAd.destroy();
                }
            }
            nativeAdList.clear();
        }
        PlainFrameView plainFrameView = expressContainer;
        if (plainFrameView != null) {
            removeFromParent(plainFrameView);
            expressContainer = null;
        }
    }

    public final void loadNativeExpressAd(Activity activity, String codeId, String sourceId, int count, AdCallback callback, int requestType) {
        ExpressAdListener expressAdListener = new ExpressAdListener(this, activity, codeId, callback, requestType);
        expressAdListener.codeId = codeId;
        if (sdkDirectMode || TextUtils.isEmpty(sourceId)) {
            float screenWidth = (float) ((int) ((((float) getScreenWidth(activity)) / activity.getResources().getDisplayMetrics().density) + 0.5f));
            TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(supportDeepLink).setAdCount(count).setExpressViewAcceptedSize(screenWidth, 0.0f).build(), expressAdListener);
            return;
        }
        TemplateLoadCallback.getInstance().nativeLoad(activity, sourceId, expressAdListener);
    }

    public final void reportEvent(Context context, String adId, String sourceId, String eventName, int eventType, String message) {
        try {
            if (4 == eventType) {
                AdConfig2 instance = AdConfigHolder.shared;
                instance.lastLoadTime = SystemClock.elapsedRealtime();
            }
            if (reportAlways || eventType == 1 || eventType == 4) {
                AdConfig2 instance2 = AdConfigHolder.shared;
                if (!TextUtils.isEmpty(instance2.clickUrl2)) {
                    eventExecutor.execute(new CacheWriteTask(this, eventType, eventName, adId, sourceId, instance2.getSlotWeight(eventType, instance2.clickUrl2), context.getApplicationContext()));
                    return;
                }
                JSONObject payload = new JSONObject();
                payload.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), eventName);
                payload.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), adId);
                payload.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), eventType);
                if (debugLogEnabled) {
                    payload.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), sourceId);
                    payload.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), message);
                }
                String body = payload.toString();
                ConfigHolder.executor.execute(new AppLauncher(context, body, 1));
            }
        } catch (Throwable e) {
        }
    }
}
