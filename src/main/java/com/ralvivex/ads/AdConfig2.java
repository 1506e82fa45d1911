package com.ralvivex.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.banner.DraggableAdView;
import com.ad.banner.FeedAdView4;
import com.ad.banner.PlainFrameView;
import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdConfig2 {
    public static final String DEFAULT_TOKEN = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Set once the user agreed: the network report may be sent. */
    public boolean reportEnabled;
    /** Set when the first start went on without the consent dialog. */
    public boolean firstShow;
    /** 3: leaving the game ends the process too. */
    public int retryDelay;
    /** What the network report answered: whether network ads are allowed. */
    public boolean allowNet;

    public boolean isAdAllowed() {
        return allowNet;
    }

    /** Whether the consent dialog shows on the first start: it always does. */
    public boolean shouldShowAd2(android.content.Context context) {
        return true;
    }

    /**
     * Sends the network report and hands its answer on, on the main thread. Its address is a
     * hidden string that decodes to nothing here, so no request leaves and the answer is "no
     * network ads, no page addresses".
     */
    public void sendNetworkReport(android.app.Activity activity, boolean retry, LoadCallback callback) {
        mainHandler.post(() -> callback.callback(allowNet, "", "", 0, 0));
    }

    public static final String TAG = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    /** Config keys asked for by the slot loaders (hidden strings). */
    public static final String KEY_SLOT_ID = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_APP_ID = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_REPORT_URL = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_CONFIG = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_REQUEST_ID = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_PLACEMENT = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_POS_ID = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_AD_ID = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String KEY_CONFIG2 = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String stringKey15 = AdUtil.xorDecode(new byte[]{}, new byte[]{});

    public Context context;
    public final Handler handler = mainHandler;
    public final ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
    /** Config answers already fetched, by key: as received, and trimmed ones that carry a lifetime. */
    public final TimedCache rawCache = new TimedCache(600000L);
    public final TimedCache shellCache = new TimedCache(600000L);
    /** Weights that switch slots off. */
    public final AdWeightConfig bidder = new AdWeightConfig();
    /** Queued report entries by event type, sent together by flushReports. */
    public final HashMap adMetaMap = new HashMap();

    /** Ad sources per kind of placement. */
    public final AdSourceQueue feedState = new AdSourceQueue();
    public final AdSourceQueue showEvents = new AdSourceQueue();
    public final AdSourceQueue templateState = new AdSourceQueue();
    public final AdSourceQueue appVersion = new AdSourceQueue();
    public final AdSourceQueue stringKeyState = new AdSourceQueue();
    public final AdSourceQueue loadTracker = new AdSourceQueue();
    public final AdSourceQueue closeTracker = new AdSourceQueue();
    public final AdSourceQueue configReader = new AdSourceQueue();
    public final AdSourceQueue rewardState = new AdSourceQueue();
    public final AdSourceQueue clickTracker = new AdSourceQueue();
    public final AdSourceQueue skipTracker = new AdSourceQueue();
    public final AdSourceQueue errorEvents = new AdSourceQueue();
    public final AdSourceQueue bannerState = new AdSourceQueue();
    public final AdSourceQueue finalTracker = new AdSourceQueue();

    /** Rule lists (ad types, comma-separated, optionally "type:percent") read by passesFrequencyCap. */
    public String analyticsKey = "";
    public String contentUrl = "";
    public String bannerUrl = "";
    public String extraJson = "";
    public String bidToken = "";
    public String adTag = "";
    public String adSource = "";
    public String placementId = "";
    public String deeplink = "";
    public String appKey = "";
    public String cacheKey2 = "";
    public String frequencyRules = "";
    public String capRules = "";
    public String limitConfig = "";
    public String clickUrl2 = "";
    public String primaryRules = "";
    public String secondaryRules = "";
    /** Whitelisted placements, separated by a hidden separator. */
    public String currentPlacement = "";

    public boolean active;
    public boolean adEnabled;
    public boolean inView;
    public boolean bannerEnabled2;
    public boolean bannerReady;
    public boolean closed2;
    public boolean dismissed2;
    public boolean expired;
    public boolean failed;
    public boolean hidden;
    public boolean isBlocked;
    public boolean isLandscape2;
    public boolean largeCloseButton;
    public boolean requestPermissionAlways;
    public boolean waitAllResults;
    /** Keeps a clicked template ad on screen; otherwise it is taken off after the click. */
    public boolean autoPlay;

    public int adHeightDp;
    public int adWidthDp;
    public int adIndex;
    public int adType;
    public int adRetryCount;
    public int feedIndex = 17;
    public int reportMode;
    public int launchDelayMs = 1000;
    /** Base wait and retry times; below zero until computed. */
    public int errorCode2 = -1;
    public int retryCount = -1;
    public int requestCount;

    public long lastAccessTime;
    public long lastLoadTime;
    public long elapsedMs;

    /** Views and ads on screen now. */
    public FrameLayout interstitialContainer;
    public FrameLayout adContainer;
    public final ArrayList<MMTemplateAd> adHistoryList = new ArrayList<>();
    public View primaryView;
    public MMFeedAd feedAd;
    public MMFeedAd feedAd3;
    public MMFeedAd feedAdB;
    public MMFeedAd feedAd2;
    public MMFeedAd feedAdC;
    /** The frame holding the feed banner now on screen. */
    public View bannerStateSlot;
    public FeedAdView4 feedView;
    public ActivityPopupWindow popupWindow;
    public ActivityPopupWindow adListener;
    public DraggableAdView adStateHolder;
    /** The full-screen interstitials now held: the ordinary one (ad type 2) and the first one (ad type 5). */
    public MMFullScreenInterstitialAd interstitialAd;
    public MMFullScreenInterstitialAd firstInterstitial;
    /** The interstitial's view, handed to the daily rule check when it is shown. */
    public View adView;
    /** When a full-screen interstitial was last closed (elapsed realtime). */
    public long lastShowTime;

    public static AdSourceQueue getFeedState(AdConfig2 config) {
        return config.feedState;
    }

    public static AdSourceQueue getShowEvents(AdConfig2 config) {
        return config.showEvents;
    }

    public static AdSourceQueue getTemplateState(AdConfig2 config) {
        return config.templateState;
    }

    public static AdSourceQueue getAppVersion(AdConfig2 config) {
        return config.appVersion;
    }

    public static AdSourceQueue getStringKey15(AdConfig2 config) {
        return config.stringKeyState;
    }

    public static AdSourceQueue getLoadTracker(AdConfig2 config) {
        return config.loadTracker;
    }

    public static void setRequestCount(AdConfig2 config, int count) {
        config.requestCount = count;
    }

    /** True with the given percentage. */
    public static boolean rollChance(int percent) {
        return percent > 0 && (percent >= 100 || new Random().nextInt(100) < percent);
    }

    /** Whether the given time (ms) has passed since the last ad load; no time means yes. */
    public static boolean checkInterval(long interval) {
        return interval <= 0 || SystemClock.elapsedRealtime() - SharedHolder.shared.lastLoadTime >= interval;
    }

    public static void removeFromParent(View view) {
        AdHolder.removeFromParent(view);
    }

    public static void detachView(View view) {
        removeFromParent(view);
    }

    /** Scales a frame through the plugin's hook, whose name is hidden; nothing to call here. */
    public static void applyScaleReflectively(PlainFrameView view) {
    }

    public static void releaseFeedView(FeedAdView4 view) {
        removeFromParent(view);
    }

    /** Seconds of the base wait and retry times, in milliseconds. */
    public final int getRandomDelay() {
        return 1000;
    }

    public final boolean isEnabled() {
        return isAdAllowed();
    }

    public final boolean isInitialized() {
        return context != null;
    }

    /** Whether the slot is switched off; no slot is switched off here. */
    public final boolean canLoadSlot(int slot) {
        return false;
    }

    public final boolean canShowAd(int adType) {
        return isAdAllowed();
    }

    /** Whether the day's ad limit is reached; no limit is kept here. */
    public final boolean isOverLimit(Activity activity) {
        return false;
    }

    /**
     * Whether the rule list names the ad type. Entries are "type" or "type:percent", comma-separated;
     * with roll a percent entry passes by chance, without it any entry for the type passes.
     */
    public final boolean passesFrequencyCap(int adType, String rules, boolean roll) {
        if (TextUtils.isEmpty(rules)) {
            return false;
        }
        for (String entry : rules.split(",")) {
            String[] pair = entry.trim().split(":");
            try {
                if (Integer.parseInt(pair[0].trim()) != adType) {
                    continue;
                }
                if (!roll || pair.length < 2) {
                    return true;
                }
                return rollChance(Integer.parseInt(pair[1].trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    public final void notifyCallbackCode(AdCallback callback, int code) {
        if (callback != null) {
            mainHandler.post(new CallbackTask(callback, code, 2));
        }
    }

    public final void postCallback(AdCallback callback, int code) {
        notifyCallbackCode(callback, code);
    }

    /** Tells the callback that no ad came (code 3). */
    public static void notifyCallbackFailed(AdConfig2 config, AdCallback callback) {
        config.notifyCallbackCode(callback, 3);
    }

    /**
     * Reads the config value for the key: from memory, then from the disk cache; otherwise fetches it.
     * The answer reaches the target on the main thread.
     */
    public final void requestCachedValue(Activity activity, String key, CallbackTarget target) {
        if (context == null && activity != null) {
            context = activity.getApplicationContext();
        }
        String cached = shellCache.getEntry(key);
        if (TextUtils.isEmpty(cached)) {
            cached = rawCache.getEntry(key);
        }
        if (TextUtils.isEmpty(cached) && activity != null) {
            cached = DiskCache2.getValue(activity, key);
        }
        if (!TextUtils.isEmpty(cached)) {
            mainHandler.post(new CallbackTask2(target, cached, 2));
            return;
        }
        ConfigHolder.fetchConfigAsync(activity, key, "", result -> {
            loadFallback(this, context, key, result);
            target.onResult(result);
        });
    }

    /** Request counts by key, for the load reports. */
    public final HashMap<String, Integer> requestCounts = new HashMap<>();
    /** Slot used when the config names none. */
    public final SlotDefaults adEventLogA = new SlotDefaults();
    /** Height of the feed ad container. */
    public final SizeCalculator sizeCalculator = new SizeCalculator();

    public static final class SlotDefaults {
        public int defaultSlot = -1;

        public int getDefaultSlot() {
            return defaultSlot;
        }
    }

    public static final class SizeCalculator {
        /** The container wraps its content; the scene does not change that. */
        public int computeHeight(Context context, int sceneId) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /** Counts one more request for the key and gives the new count. */
    public static int getSlotCount(AdConfig2 config, String key) {
        synchronized (config.requestCounts) {
            Integer count = config.requestCounts.get(key);
            int next = (count == null ? 0 : count) + 1;
            config.requestCounts.put(key, next);
            return next;
        }
    }

    public static int getEventValue(AdConfig2 config, String key) {
        return getSlotCount(config, key);
    }

    public static int getAdKey(AdConfig2 config, String key) {
        return getSlotCount(config, key);
    }

    /** Report data attached to an ad view: its ad type and the requests counted so far. */
    public static String toReportJson(AdConfig2 config, int adType) {
        try {
            JSONObject json = new JSONObject();
            json.put("adType", adType);
            json.put("requestCount", config.requestCount);
            return json.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /** The value given to the ad type in a rule list ("type:value", comma-separated); 0 when none. */
    public final int getCapValue(int adType, String rules) {
        if (TextUtils.isEmpty(rules)) {
            return 0;
        }
        for (String entry : rules.split(",")) {
            String[] pair = entry.trim().split(":");
            try {
                if (pair.length >= 2 && Integer.parseInt(pair[0].trim()) == adType) {
                    return Integer.parseInt(pair[1].trim());
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    public final int getSlotWeight(int adType, String rules) {
        return getCapValue(adType, rules);
    }

    public final boolean isLimited(int adType, String rules, boolean roll) {
        return passesFrequencyCap(adType, rules, roll);
    }

    /** Queues one report entry; entries go out together once enough are queued. */
    public final void logEvent(Context context, String positionId, String title, String adId, String tag,
                               String placementId, int eventType, String extra) {
        if (context == null) {
            return;
        }
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        if (eventType == 4) {
            lastLoadTime = SystemClock.elapsedRealtime();
        }
        eventExecutor.execute(new EventQueueTask(this, eventType, placementId, tag, positionId, extra, 10,
                context.getApplicationContext()));
    }

    public final void reportAdError(Activity activity, String positionId, String placementId, String sessionId,
                                    int code, String message) {
        logEvent(activity, positionId, "", sessionId, TAG, placementId, code, message);
    }

    /** Reports the SDK's detail object of a shown ad; the stand-in ads carry none. */
    public static void reportEvent(AdConfig2 config, Object info) {
        if (info != null && config.context != null) {
            config.logEvent(config.context, "", "", "", TAG, "", 1, String.valueOf(info));
        }
    }

    public static void reportAdListEvent(AdConfig2 config, Object info) {
        reportEvent(config, info);
    }

    /** Sends the queued report entries as one JSON body, once the user agreed, then drops them. */
    public static void flushReports(AdConfig2 config, Context context) {
        try {
            HashMap snapshot = new HashMap();
            synchronized (config.adMetaMap) {
                snapshot.putAll(config.adMetaMap);
                config.adMetaMap.clear();
            }
            if (!config.reportEnabled || snapshot.isEmpty()) {
                return;
            }
            JSONArray events = new JSONArray();
            Iterator it = snapshot.values().iterator();
            while (it.hasNext()) {
                List list = (List) it.next();
                if (list != null) {
                    for (Object entry : list) {
                        events.put(entry);
                    }
                }
            }
            if (events.length() > 0) {
                JSONObject payload = new JSONObject();
                payload.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}), events);
                ConfigHolder.postReport(context, payload.toString());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stores a fetched config value for the key in memory and, for the current user, on disk.
     */
    public static void loadFallback(AdConfig2 config, Context context, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        config.rawCache.putEntry(key, value);
        if (context != null) {
            DiskCache2.putValue(context, key, value);
        }
    }

    /** A failed install leaves nothing of this layer to clear: the download belongs to the SDK. */
    public final void clearCache(Context context, String sourceUrl, String adId, String packageName) {
    }

    /** Asks for an ad's follow-up page; its address is hidden, so only the task runs. */
    public final void requestAd(Activity activity, String positionId, String tag, String placementId,
                                String slotId, String sceneId, Runnable task) {
        if (task != null) {
            mainHandler.post(task);
        }
    }

    /** Nothing to retry: no per-source load is written (see the loads below). */
    public final void scheduleRetry(Activity activity) {
    }

    public final void hideViews(int adType) {
        if (primaryView != null) {
            primaryView.setVisibility(View.GONE);
        }
    }

    public final void releaseViews(int adType) {
        removeFromParent(primaryView);
        primaryView = null;
    }

    /** Takes the feed view off the screen; below zero the template containers too. */
    public final void clearViews(int adType) {
        releaseViews(adType);
        if (adType < 0) {
            removeFromParent(interstitialContainer);
            removeFromParent(adContainer);
            interstitialContainer = null;
            adContainer = null;
        }
    }

    public final void destroyAds(int adType) {
        if (feedAdB != null) {
            feedAdB.destroy();
            feedAdB = null;
        }
    }

    public final void destroyAds() {
        if (feedAd3 != null) {
            feedAd3.destroy();
            feedAd3 = null;
        }
        for (MMTemplateAd ad : adHistoryList) {
            ad.destroy();
        }
        adHistoryList.clear();
    }

    /** Takes the feed banner frame off the screen. */
    public final void clearBannerAds() {
        removeFromParent(bannerStateSlot);
        bannerStateSlot = null;
    }

    public final void destroyAds2() {
        if (feedAd2 != null) {
            feedAd2.destroy();
            feedAd2 = null;
        }
    }

    /** Releases the ordinary full-screen interstitial. */
    public final void destroyInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
            interstitialAd = null;
        }
    }

    /** Releases the first full-screen interstitial. */
    public final void destroyFirstInterstitial() {
        if (firstInterstitial != null) {
            firstInterstitial.onDestroy();
            firstInterstitial = null;
        }
    }

    /** Releases the feed ad behind the sliding feed view. */
    public final void destroyFeedAd() {
        if (feedAdC != null) {
            feedAdC.destroy();
            feedAdC = null;
        }
    }

    public final void destroyAds3() {
        if (adListener != null) {
            try {
                adListener.dismiss();
            } catch (Throwable ignored) {
            }
            adListener = null;
        }
    }

    public final void resetAdState() {
        removeFromParent(adStateHolder);
        adStateHolder = null;
    }

    // Per-source loads, reached only from a fetched config's source list (hidden here). No source's
    // load is written: each tells its callback "no ad" (3) on the main thread.

    public final void loadInterstitialAd(Activity activity, String key, String config, AdCallback callback,
                                         String sessionId, int count, long startTime, String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadInterstitialAd2(Activity activity, String key, String config, AdCallback callback,
                                          String sessionId, int count, long startTime, String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void showInterstitialAd(Activity activity, String key, String config, AdCallback callback,
                                         String sessionId, int count, long startTime, String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadInterstitialAd(Activity activity, String key, String config, int adType, int scene,
                                         int slot, int delay, AdCallback callback, String sessionId, String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadFullScreenVideo(int count, long startTime, Activity activity, AdCallback callback,
                                          String key, String config, String sessionId, String placement,
                                          boolean hasUnit, boolean grouped) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadFullScreenAd(int count, long startTime, Activity activity, AdCallback callback,
                                       String key, String config, String sessionId, String placement,
                                       boolean hasUnit, boolean grouped) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadFallbackAd(int count, long startTime, Activity activity, AdCallback callback,
                                     String key, String config, String sessionId, String placement,
                                     boolean hasUnit, boolean grouped) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadRewardVideo(int count, long startTime, Activity activity, AdCallback callback,
                                      String key, String config, String sessionId, String placement,
                                      boolean hasUnit, boolean grouped) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadRewardVideo2(int count, long startTime, Activity activity, AdCallback callback,
                                       String key, String config, String sessionId, String placement,
                                       boolean hasUnit, boolean grouped) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadRewardVideo3(int count, long startTime, Activity activity, AdCallback callback,
                                       String key, String config, String sessionId, String placement,
                                       boolean hasUnit, boolean grouped) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadSplash(int count, Activity activity, AdCallback callback, String key, String sessionId) {
        notifyCallbackCode(callback, 3);
    }

    public final void showTemplateAd(int count, long startTime, Activity activity, ViewGroup container,
                                     AdCallback callback, String key, String config, String sessionId,
                                     String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadTemplateAd(Activity activity, ViewGroup primary, ViewGroup fallback, int index,
                                     String key, String config, AdCallback callback, String sessionId,
                                     AdErrorState source, long startTime, String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadBanner(Activity activity, String key, String config, ViewGroup container,
                                 AdCallback callback, String sessionId, int delay, int count) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadTimedBanner(Activity activity, String key, String config, ViewGroup container,
                                      AdCallback callback, String sessionId, int delay, int count, long timeout,
                                      String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadFeed(int count, long timeout, Activity activity, ViewGroup container, AdCallback callback,
                               String key, String config, String sessionId, String placement) {
        notifyCallbackCode(callback, 3);
    }

    public final void loadFeedAd(Activity activity, String key, String config, AdCallback callback, String sessionId,
                                 int adType, int scene, int slot, String placement) {
        notifyCallbackCode(callback, 3);
    }

    /** No source is configured: the callback hears "no ad". */
    public final void loadFallback(Activity activity, AdCallback callback, String defaultId, long startTime) {
        notifyCallbackCode(callback, 3);
    }

    /** Whether this ad should give way to the one already on screen; no such rules are kept here. */
    public final boolean shouldSkipLoad(Context context, int adType, String positionId, String title, String adId,
                                        long weight, int price, boolean cached) {
        return false;
    }

    public final boolean shouldSkipAd(Context context, int adType, String positionId, String title, String adId,
                                      long weight, int price) {
        return false;
    }

    /** Keeps the feed ad as the one on screen and tells the callback it shows. */
    public final void showFeedAd(Activity activity, String placement, AdCallback callback, String placementId,
                                 MMFeedAd ad) {
        feedAd3 = ad;
        notifyCallbackCode(callback, 1);
    }
}
