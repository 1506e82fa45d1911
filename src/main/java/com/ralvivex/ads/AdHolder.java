package com.ralvivex.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ad.banner.NativeAdItemView;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdHolder {

   public static volatile AdHolder instance;
   public static final String defaultTag = AdUtil.xorDecode(new byte[]{},
           new byte[]{});
   public static final String pauseKey;
   public static final String stopKey;
   public static final String prefixAuKey;
   public static final String prefixActKey;
   public static final String prefixAuthKey;
   public static final String sceneKey;
   public static long eventSeq;
   public NativeUnifiedADData nativeUnifiedAD;
   public NativeAdItemView adItemView;
   public UnifiedBannerView banner;
   public NativeExpressADView expressAdView;
   public UnifiedInterstitialAD interstitial;
   public UnifiedBannerView backupBanner;
   public RewardVideoAD rewardVideo;
   public NativeUnifiedADData alist;
   public FrameLayout bannerLayout;
   public FrameLayout interstitialLayout;
   public boolean log = false;
   public boolean isLoaded = false;
   public boolean active = true;
   public final CooldownTracker bannerThrottle = new CooldownTracker(600000);
   public final CooldownTracker interstitialThrottle = new CooldownTracker(600000);
   // Weights of the ad slots, read from the remote config.
   public final AdWeightConfig eventTracker = new AdWeightConfig();
   // Ads shown lately, as sid.AdManager.adControl keeps them.
   public final CooldownTracker clickTracker = new CooldownTracker(120000);
   public final AdSourceQueue bannerState = new AdSourceQueue();
   public final AdSourceQueue interstitialState = new AdSourceQueue();
   public final AdSourceQueue nativeState = new AdSourceQueue();
   public final AdSourceQueue expressState = new AdSourceQueue();
   public final AdSourceQueue rewardState = new AdSourceQueue();
   public final AdSourceQueue splashState = new AdSourceQueue();
   public final android.os.Handler handler = new android.os.Handler(
           Looper.getMainLooper());
   public final Stopwatch stopwatch = new Stopwatch();
   public int sort = Gravity.CENTER;
   public String ts = "";
   public String pos = "";
   public int count = 3000;
   public int priority = -1;
   public int secondaryPriority = -1;
   public String channel = "";
   public final String keyActivates = AdUtil.xorDecode(new byte[]{}, new byte[]{});
   public final TimedCache cacheReader = new TimedCache();
   public final TimedCache backupCache = new TimedCache();
   public final ExecutorService executor = Executors.newSingleThreadExecutor();
   public final ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
   public final HashMap<Integer, List<JSONObject>> hashMap = new HashMap<>();

   static {
      AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      pauseKey = AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      stopKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
      AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      AdUtil.xorDecode(new byte[]{}, new byte[]{});
      AdUtil.xorDecode(new byte[]{}, new byte[]{});
      AdUtil.xorDecode(new byte[]{}, new byte[]{});
      prefixAuKey = AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      prefixActKey = AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      prefixAuthKey = AdUtil.xorDecode(new byte[]{},
              new byte[]{});
      sceneKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
      eventSeq = 0L;
   }

   public static boolean getRandomBool(int value) {
      if (value <= 0) {
         return false;
      }
      else {
         int number = new Random().nextInt(100);
         return number < value;
      }
   }

   // Parses "key<sep>value" pairs out of the response and returns the value for the given action
   public static String fetchConfigValue(AdHolder holder, String action, String response) {

      try {

         if (TextUtils.isEmpty(response)) {
            return response;
         }
         if (!response.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
            return response;
         }
         HashMap<String, String> cache = new HashMap<>();
         ArrayList<String> pairs = new ArrayList<>();

         if (response.contains(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
            String[] arr = response.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            if (arr != null && arr.length > 0) {
               pairs.addAll(Arrays.asList(arr));
            }
         }
         else {
            pairs.add(response);
         }
         if (pairs.size() > 0) {
            for (String item : pairs) {
               String[] segment = item.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
               if (segment != null && segment.length == 2) {
                  if (!android.text.TextUtils.isEmpty(segment[0])
                          && !android.text.TextUtils.isEmpty(segment[1])) {
                     cache.put(segment[0], segment[1]);
                  }
               }
            }
         }

         if (cache.containsKey(action)) {
            return (String) cache.get(action);
         }
      }
      catch (Throwable e) {

      }
      return "";

   }

   // Moves all pending events out of the holder and dispatches them as one batch
   public static void flushEvents(AdHolder holder, Context ctx) {
      try {
         HashMap<Integer, List<JSONObject>> m = new HashMap<>();
         m.putAll(holder.hashMap);
         holder.hashMap.clear();
         if (m.size() > 0) {
            JSONArray r = new JSONArray();
            for (Integer key : m.keySet()) {
               List<JSONObject> i = m.get(key);
               if (i != null && i.size() > 0) {
                  for (JSONObject o : i) {
                     r.put(o);
                  }
               }
            }
            if (r.length() > 0) {
               JSONObject obj = new JSONObject();
               obj.put(AdUtil.xorDecode(new byte[]{},
                       new byte[]{}), r);
               String json = obj.toString();
               ConfigHolder.executor.execute(new AppLauncher(ctx, json, 1));
            }
            m.clear();
         }
      }
      catch (Throwable e) {
      }
   }

   public static AdHolder getInstance() {

      if (instance == null) {
         synchronized (AdHolder.class) {
            if (instance == null) {
               instance = new AdHolder();
            }
         }
      }
      return instance;

   }

   public static void layoutBanner(AdHolder holder, Context ctx, FrameLayout alist) {
      try {
         ViewGroup.LayoutParams p = alist.getLayoutParams();
         DisplayMetrics m = ctx.getResources().getDisplayMetrics();
         int w = m.widthPixels;
         int h = m.heightPixels;
         int min = w > h ? h : w;
         p.width = min;
         p.height = Math.round(min / 6.4F);
      }
      catch (Throwable e) {
      }
   }

   public static void removeFromParent(View view) {
      if (view != null) {
         try {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
               ((ViewGroup) parent).removeView(view);
            }
         }
         catch (Throwable e) {
         }
      }
   }

   public static void syncChannelCode(
           AdHolder holder, Context ctx, String action, String ad) {

      if (TextUtils.isEmpty(action) || TextUtils.isEmpty(ad)) {
         return;
      }
      String channel;
      if (SharedHolder.shared.isInitialized()) {
         channel = holder.channel;
      }
      else {
         channel = "";
      }

      String preChannel = TimedCache.getDataByKey(ctx, holder.keyActivates);
      if (!TextUtils.isEmpty(channel)) {
         if ((AdUtil.xorDecode(new byte[]{}, new byte[]{}))
                 .equalsIgnoreCase(channel)) {
            TimedCache.clear(ctx);
            return;
         }
         else {
            if (TextUtils.isEmpty(preChannel) || (!channel.equals(preChannel))) {
               TimedCache.clear(ctx);
               TimedCache.saveData(ctx, holder.keyActivates, channel);
            }
            String p = StringUtil.concat(action, channel);
            if (TextUtils.isEmpty(TimedCache.getDataByKey(ctx, p))) {
               TimedCache.saveData(ctx, p, ad);
            }
         }
      }
   }

   public final void destroyAds() {
      try {
         if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
         }
         if (nativeUnifiedAD != null) {
            nativeUnifiedAD.destroy();
         }
         if (expressAdView != null) {
            expressAdView.destroy();
            expressAdView = null;
         }
      }
      catch (Throwable t) {
      }
   }

   public final int getIntValueByKey(int action, int alist) {
      if (!android.text.TextUtils.isEmpty(ts)) {
         try {
            String[] arr = ts.split(AdUtil.xorDecode(new byte[]{},
                    new byte[]{}));
            if (arr != null && arr.length > 0) {
               for (String kv : arr) {
                  String[] segs = kv.split(AdUtil.xorDecode(new byte[]{},
                          new byte[]{}));
                  if (segs != null && segs.length >= 1) {
                     if (("" + action).equals(segs[0])) {
                        if (segs.length >= 2) {
                           return Integer.valueOf(segs[1]);
                        }
                        else {
                           return 100;
                        }

                     }
                  }
               }
            }

         }
         catch (Throwable t) {
         }
      }
      return alist;
   }

   public final void releaseAds() {
      try {
         if (banner != null) {
            removeFromParent(banner);
         }
         if (adItemView != null) {
            removeFromParent(adItemView);
            adItemView = null;
         }
         if (banner != null) {
            banner.destroy();
            banner = null;
         }
         if (alist != null) {
            alist.destroy();
            alist = null;
         }
      }
      catch (Throwable t) {
      }
      AdPopupWindow d = AdPopupWindow.shown;
      if (d != null) {
         d.dismissInternal();
         AdPopupWindow.shown = null;
      }
   }

   // Serves the config from memory or disk cache, otherwise requests it
   public final void fetchAd(final Context ctx, final String key, final CallbackTarget callback) {
      StringBuilder builder = StringBuilderUtil2.newBuilder(key);
      String k = builder.append(
              ConnectionProbe.getInstance().isForeground
                      ? AdUtil.xorDecode(new byte[]{}, new byte[]{})
                      : AdUtil.xorDecode(new byte[]{}, new byte[]{})
      ).toString();

      String result = cacheReader.getEntry(k);
      if (TextUtils.isEmpty(result)) {
         String channel;
         if (SharedHolder.shared.isInitialized()) {
            channel = this.channel;
         }
         else {
            channel = "";
         }
         if (!TextUtils.isEmpty(channel)) {
            result = TimedCache.getDataByKey(ctx, k + channel);
            if (TextUtils.isEmpty(result)) {
               result = "";
            }
         }
         else {
            result = "";
         }
      }
      if (!TextUtils.isEmpty(result)) {
         handler.post(new CallbackTask2(callback, result, 1));
         return;
      }
      ConfigHolder.fetchConfigAsync(ctx, key, "", new BannerLoadCallback(this,
              callback, k, ctx));
   }

   public final void closeInterstitial() {
      try {
         if (interstitial != null) {
            interstitial.close();
         }
         if (interstitialLayout != null) {
            removeFromParent(interstitialLayout);
            interstitialLayout = null;
         }
         if (expressAdView != null) {
            removeFromParent(expressAdView);
         }
      }
      catch (Throwable t) {
      }
   }

   public final void trackEvent(Context ctx, String oid, String tag, String ad,
                                int type, String message) {
      try {
         if (4 == type) {
            AdConfig2 settings = SharedHolder.shared;
            settings.lastLoadTime = SystemClock.elapsedRealtime();
         }
         if (isLoaded || type == 1 || type == 4) {
            AdConfig2 settings = SharedHolder.shared;
            if (!TextUtils.isEmpty(settings.clickUrl2)) {
               int value = settings.getSlotWeight(type, settings.clickUrl2);
               Context appContext = ctx.getApplicationContext();
               eventExecutor.execute(new CacheWriteTask(this, type, ad, oid, tag, value, appContext));
               return;
            }
            JSONObject json = new JSONObject();
            json.put(AdUtil.xorDecode(new byte[]{},
                    new byte[]{}), tag);
            json.put(AdUtil.xorDecode(new byte[]{},
                    new byte[]{}), ad);
            json.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                    oid);
            json.put(AdUtil.xorDecode(new byte[]{},
                    new byte[]{}), type);
            if (this.log) {
               json.put(AdUtil.xorDecode(new byte[]{},
                       new byte[]{}), "" + message);
            }
            json.put(AdUtil.xorDecode(new byte[]{}, new byte[]{}),
                    eventSeq++);
            String event = json.toString();
            ConfigHolder.executor.execute(new AppLauncher(ctx, event, 1));
            if (type == 4) {
               if (ShowCounter.instance == null) {
                  synchronized (ShowCounter.class) {
                     if (ShowCounter.instance == null) {
                        ShowCounter.instance = new ShowCounter();
                     }
                  }
               }
               // Counts shows per ad
               if (!TextUtils.isEmpty(ad)) {
                  HashMap counts = ShowCounter.counts;
                  if (counts.containsKey(ad)) {
                     counts.put(ad, ((Integer) counts.get(ad)).intValue() + 1);
                  }
                  else {
                     counts.put(ad, 1);
                  }
               }
            }
         }
      }
      catch (Throwable e) {
      }

   }

}
