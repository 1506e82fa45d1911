package com.ralvivex.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.gs.mi.AdCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;

public abstract class AdManager2 {
    public static final String permissionRequestKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final String permissionTimeKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static int[] permissionResults;
    public static long floatSeed;
    public static long hashSeedA;
    public static long insertSeed;
    public static long interstitialSeed;
    public static boolean initialized;
    public static volatile long lastOpenTime;
    public static long nativeSeed;
    public static long notifySeed;
    public static long rewardSeed;
    public static long videoSeed;

    public static void loadSlotBanner(Activity context, FrameLayout adContainer, AdCallback callback, String sourceKey, long endTimestamp) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isFirstKeyEnabled() || config.canLoadSlot(0)) {
            callback.result(3);
            return;
        }
        if (!canShowSlot(0)) {
            callback.result(3);
            return;
        }
        if (config.isAdAllowed() && config.inView) {
            requestPermissionsForAd(context);
        }
        RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 0);
        if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), insertSeed)) {
            callback.result(3);
            return;
        }
        String key = AdConfig2.KEY_SLOT_ID;
        config.requestCachedValue(context, key, new AdResponseHandler2(config, retryingCallback, sourceKey, key, context, adContainer, endTimestamp));
    }

    public static void loadRandomSlot(Activity context, AdCallback callback, String sourceKey, int... slots) {
        try {
            if (slots != null && slots.length > 0) {
                int length = slots.length;
                int rand = new Random().nextInt(100) % length;
                loadFeedSlot(context, callback, sourceKey, slots[rand < 0 || rand >= length ? 0 : rand]);
            } else {
                loadFeedSlot(context, callback, sourceKey, -1);
            }
        } catch (Throwable th) {
            callback.result(3);
        }
    }

    public static void loadFeedSlot(Activity context, AdCallback callback, String sourceKey, int defaultSlot) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (!TextUtils.isEmpty(config.bidder.configText) && config.bidder.weights.containsKey(config.bidder.slotKey)) {
            int probability = (Integer) config.bidder.weights.get(config.bidder.slotKey);
            if (probability == 100 || AdWeightConfig.rollPercent(probability)) {
                callback.result(3);
                return;
            }
        }
        if (config.canLoadSlot(9)) {
            callback.result(3);
            return;
        }
        RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 2);
        if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), hashSeedA)) {
            callback.result(3);
            return;
        }
        int slotType = config.adIndex;
        if (slotType <= 0) {
            slotType = config.adEventLogA.getDefaultSlot();
        }
        if (slotType <= 0) {
            slotType = defaultSlot;
        }
        int right = -1;
        int bottom;
        // Gravity values: views on the right sit 79dp from the edge, views on the left 14dp.
        try {
            Rect rect = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int width = rect.width();
            int height = rect.height();
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            if (width <= 0) {
                width = dm.widthPixels;
            }
            if (height <= 0) {
                height = dm.heightPixels;
            }
            if (slotType == 21) {
                right = width - ((int) ((context.getResources().getDisplayMetrics().density * 79.0f) + 0.5f));
                bottom = height / 2;
            } else if (slotType == 53) {
                right = width - ((int) ((context.getResources().getDisplayMetrics().density * 79.0f) + 0.5f));
                bottom = height / 4;
            } else if (slotType == 85) {
                right = width - ((int) ((context.getResources().getDisplayMetrics().density * 79.0f) + 0.5f));
                bottom = height - (height / 4);
            } else if (slotType == 19) {
                right = (int) ((context.getResources().getDisplayMetrics().density * 14.0f) + 0.5f);
                bottom = height / 2;
            } else if (slotType == 83) {
                right = (int) ((context.getResources().getDisplayMetrics().density * 14.0f) + 0.5f);
                bottom = height - (height / 4);
            } else if (slotType == 51) {
                right = (int) ((context.getResources().getDisplayMetrics().density * 14.0f) + 0.5f);
                bottom = height / 4;
            } else {
                right = -1;
                bottom = -1;
            }
        } catch (Throwable th) {
            bottom = -1;
        }
        AdConfig2 currentConfig = SharedHolder.shared;
        currentConfig.requestCachedValue(context, AdConfig2.KEY_APP_ID, new AdResponseHandler(currentConfig, retryingCallback, sourceKey, context, right, bottom, slotType));
    }

    public static void loadReportAd(Activity context, AdCallback callback) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isFourthKeyEnabled() || config.canLoadSlot(2)) {
            callback.result(3);
            return;
        }
        RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 6);
        if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), interstitialSeed)) {
            callback.result(3);
        } else {
            String key = AdConfig2.KEY_REPORT_URL;
            config.requestCachedValue(context, key, new AdLoadCallback(config, retryingCallback, context, key, "", -1L));
        }
    }

    public static void loadConfigAd(Activity context, AdCallback callback, String sourceKey, long endTimestamp) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (!TextUtils.isEmpty(config.bidder.configText) && config.bidder.weights.containsKey(config.bidder.firstKey)) {
            int probability = (Integer) config.bidder.weights.get(config.bidder.firstKey);
            if (probability == 100 || AdWeightConfig.rollPercent(probability)) {
                callback.result(3);
                return;
            }
        }
        if (config.canLoadSlot(5)) {
            callback.result(3);
            return;
        }
        RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 8);
        if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), rewardSeed)) {
            callback.result(3);
        } else {
            String key = AdConfig2.KEY_CONFIG;
            config.requestCachedValue(context, key, new AdLoadCallback(config, retryingCallback, context, key, sourceKey, endTimestamp));
        }
    }

    public static void loadRequestAd(Activity context, AdCallback callback, String sourceKey, long endTimestamp) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isFourthKeyEnabled() || config.canLoadSlot(2)) {
            callback.result(3);
            return;
        }
        RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 7);
        if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), videoSeed)) {
            callback.result(3);
        } else {
            String key = AdConfig2.KEY_REQUEST_ID;
            config.requestCachedValue(context, key, new AdLoadCallback(config, retryingCallback, context, key, sourceKey, endTimestamp));
        }
    }

    public static void loadPlacementBanner(Activity context, FrameLayout adContainer, AdCallback callback, String sourceKey, long endTimestamp) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isFirstKeyEnabled() || config.canLoadSlot(0)) {
            callback.result(3);
        } else if (!canShowSlot(0)) {
            callback.result(3);
        } else {
            RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 10);
            if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), floatSeed)) {
                callback.result(3);
                return;
            }
            String key = AdConfig2.KEY_PLACEMENT;
            config.requestCachedValue(context, key, new AdResponseHandler2(config, retryingCallback, sourceKey, key, context, adContainer, endTimestamp));
        }
    }

    public static void loadTemplateAd(Activity context, AdCallback callback, String sourceKey, long endTimestamp) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isFourthKeyEnabled() || config.canLoadSlot(2)) {
            callback.result(3);
            return;
        }
        RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 5);
        if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), notifySeed)) {
            callback.result(3);
        } else {
            String key = AdConfig2.KEY_POS_ID;
            config.requestCachedValue(context, key, new AdLoadCallback(config, retryingCallback, context, key, sourceKey, endTimestamp));
        }
    }

    public static void loadPlainAd(Activity context, AdCallback callback) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isFourthKeyEnabled() || config.canLoadSlot(2)) {
            callback.result(3);
            return;
        }
        RetryingAdCallback retryingCallback = new RetryingAdCallback(callback, 4);
        if (config.active && !ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), nativeSeed)) {
            callback.result(3);
        } else {
            String key = AdConfig2.KEY_AD_ID;
            config.requestCachedValue(context, key, new AdLoadCallback(config, retryingCallback, context, key, "", -1L));
        }
    }

    public static synchronized void loadStringKeyAd(Activity context, AdCallback callback, String sourceKey, long endTimestamp) {
        DedupeAdCallback adCallback = new DedupeAdCallback(callback, 1);
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isThirdKeyEnabled() || config.canLoadSlot(4)) {
            callback.result(3);
            callback.result(8);
        } else if (lastOpenTime > 0 && SystemClock.elapsedRealtime() - lastOpenTime < 10000) {
            // Requests within ten seconds of the last one are refused.
            context.runOnUiThread(new ToastRunnable(context, 0));
            callback.result(3);
            callback.result(8);
        } else {
            lastOpenTime = SystemClock.elapsedRealtime();
            String key = AdConfig2.stringKey15;
            AdCallbackWrapper callbackWrapper = new AdCallbackWrapper(adCallback, 0);
            AdCallbackWrapper fallbackWrapper = new AdCallbackWrapper(adCallback, 2);
            config.requestCachedValue(context, key, new ResponseHandler(config, fallbackWrapper, context, key, sourceKey, endTimestamp, callbackWrapper, adCallback));
        }
    }

    public static synchronized void loadDedupedAd(Activity context, AdCallback callback, String sourceKey, long endTimestamp) {
        DedupeAdCallback adCallback = new DedupeAdCallback(callback, 0);
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.bidder.isThirdKeyEnabled() || config.canLoadSlot(4)) {
            callback.result(3);
            callback.result(8);
        } else if (lastOpenTime > 0 && SystemClock.elapsedRealtime() - lastOpenTime < 10000) {
            // Requests within ten seconds of the last one are refused.
            context.runOnUiThread(new ToastRunnable(context, 1));
            callback.result(3);
            callback.result(8);
        } else {
            lastOpenTime = SystemClock.elapsedRealtime();
            String key = AdConfig2.KEY_CONFIG2;
            AdCallbackWrapper callbackWrapper = new AdCallbackWrapper(adCallback, 0);
            AdCallbackWrapper fallbackWrapper = new AdCallbackWrapper(adCallback, 2);
            config.requestCachedValue(context, key, new ResponseHandler(config, fallbackWrapper, context, key, sourceKey, endTimestamp, callbackWrapper, adCallback));
        }
    }

    public static void requestStoragePermission(Activity context) {
        try {
            String str = CacheStore.getValue(context.getApplicationContext(), permissionRequestKey);
            long num = !TextUtils.isEmpty(str) ? Long.valueOf(str).longValue() : 0;
            // Asks again only two days after the last refusal.
            if (System.currentTimeMillis() - num >= 172800000) {
                ArrayList list = new ArrayList();
                list.clear();
                if (ContextCompat.checkSelfPermission(context, AdUtil.xorDecode(new byte[]{}, new byte[]{})) != 0) {
                    list.add(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                }
                if (list.size() > 0) {
                    String[] strArr = new String[list.size()];
                    list.toArray(strArr);
                    ActivityCompat.requestPermissions(context, strArr, 200);
                }
            }
        } catch (Throwable th) {
        }
    }

    public static void requestPermissionsForAd(Activity context) {
        try {
            String str = CacheStore.getValue(context.getApplicationContext(), permissionTimeKey);
            long num = !TextUtils.isEmpty(str) ? Long.valueOf(str).longValue() : 0;
            // Within two days of the last refusal only the second request is tried.
            if (System.currentTimeMillis() - num < 172800000) {
                requestStoragePermission(context);
                return;
            }
            ArrayList list = new ArrayList();
            if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(context, AdUtil.xorDecode(new byte[]{}, new byte[]{})) != 0) {
                list.add(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            }
            String token = AdConfig2.DEFAULT_TOKEN;
            AdConfig2 config = SharedHolder.shared;
            if ((!config.isAdAllowed() || config.requestPermissionAlways) && ContextCompat.checkSelfPermission(context, AdUtil.xorDecode(new byte[]{}, new byte[]{})) != 0) {
                list.add(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            }
            if (list.size() > 0) {
                String[] strArr = new String[list.size()];
                list.toArray(strArr);
                ActivityCompat.requestPermissions(context, strArr, 100);
                return;
            }
            requestStoragePermission(context);
        } catch (Throwable th) {
        }
    }

    public static boolean checkFrequency(int adId) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (TextUtils.isEmpty(config.appKey)) {
            return true;
        }
        return config.passesFrequencyCap(adId, config.appKey, true);
    }

    public static int getAdWaitTime() {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.errorCode2 < 0) {
            int adHeight = config.adHeightDp;
            if (adHeight > 0) {
                config.errorCode2 = config.getRandomDelay() * adHeight;
            }
        }
        int time = config.errorCode2;
        if (time > 0) {
            if (time < 10000) {
                config.errorCode2 = (int) (Math.random() * 10.0d * 1000.0d) + 10000;
            }
            int delay = config.errorCode2;
            int half = delay / 2;
            if (half > 0) {
                delay = new Random().nextInt(half * 2) + half;
            }
            // The first wait uses the last digit of the base time, in seconds.
            if (!config.isBlocked) {
                config.isBlocked = true;
                int multiple = config.errorCode2 % 10;
                if (delay > 0 && multiple > 0) {
                    return multiple * 1000;
                }
            }
            return delay;
        }
        return -1;
    }

    public static int getRetryDelay() {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (config.retryCount < 0) {
            int adWidth = config.adWidthDp;
            if (adWidth > 0) {
                config.retryCount = config.getRandomDelay() * adWidth;
            }
        }
        int delay = -1;
        int retryCount = config.retryCount;
        if (retryCount > 0) {
            if (retryCount < 10000) {
                config.retryCount = (int) (Math.random() * 10.0d * 1000.0d) + 10000;
            }
            delay = config.retryCount;
            int half = delay / 2;
            if (half > 0) {
                delay = new Random().nextInt(half * 2) + half;
            }
        }
        // The first positive delay is fixed at five seconds.
        if (delay > 0 && !config.bannerEnabled2) {
            config.bannerEnabled2 = true;
            return 5000;
        }
        return delay;
    }

    public static ArrayList getWhiteListItems() {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(config.currentPlacement)) {
            String[] strArr = config.currentPlacement.split(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            if (strArr != null) {
                if (strArr.length > 0) {
                    arrayList.addAll(Arrays.asList(strArr));
                }
            }
        }
        return arrayList;
    }

    public static boolean isAdAvailable() {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (!config.isLandscape2) {
            return false;
        }
        if (ActionThrottle.tryAcquire(AdUtil.xorDecode(new byte[]{}, new byte[]{}), config.getRandomDelay())) {
            return config.isLandscape2;
        }
        return false;
    }

    // Finds a running activity through reflection.
    public static Activity getCurrentActivity() {
        try {
            Class<?> holderClass = Class.forName(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            Object holder = holderClass.getMethod(AdUtil.xorDecode(new byte[]{}, new byte[]{}), (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            Field recordsField = holderClass.getDeclaredField(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            recordsField.setAccessible(true);
            for (Object record : ((Map) recordsField.get(holder)).values()) {
                Field activityField = record.getClass()
                        .getDeclaredField(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null) {
                    return activity;
                }
            }
        } catch (Throwable th) {
            AdUtil.xorDecode(new byte[]{}, new byte[]{});
            Log.getStackTraceString(th);
        }
        return null;
    }

    public static void init(Application application, ActivityCallback callback) {
        if (!initialized) {
            initialized = true;
            if (CrashReporter.instance == null) {
                CrashReporter.instance = new CrashReporter();
            }
            CrashReporter reporter = CrashReporter.instance;
            synchronized (reporter) {
                if (!reporter.installed) {
                    reporter.installed = true;
                    reporter.application = application;
                    try {
                        new Handler(Looper.getMainLooper()).post(new CrashReporterTask(reporter));
                        Thread.setDefaultUncaughtExceptionHandler(reporter);
                    } catch (Throwable th) {
                    }
                }
            }
            ConnectionProbe.getInstance().pendingCallback = callback;
            application.registerActivityLifecycleCallbacks(ConnectionProbe.getInstance());
            Context applicationContext = application.getApplicationContext();
            // Sets the context through reflection when the getter returns none.
            try {
                Class<?> helperClass = Class.forName(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                if ((Context) helperClass.getDeclaredMethod(AdUtil.xorDecode(new byte[]{}, new byte[]{}), (Class<?>[]) null).invoke(null, (Object[]) null) == null) {
                    helperClass.getDeclaredMethod(AdUtil.xorDecode(new byte[]{}, new byte[]{}), Context.class)
                            .invoke(null, applicationContext.getApplicationContext());
                }
            } catch (Throwable th) {
            }
            String token = AdConfig2.DEFAULT_TOKEN;
            AdConfig2 config = SharedHolder.shared;
            config.context = application.getApplicationContext();
            ConfigHolder.listener = new ConfigListener(10);
            int flag = AppChecker.FLAG_NONE;
            // Sets a boolean field on an instance obtained through reflection.
            try {
                Class<?> targetClass = Class.forName(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                Method instanceMethod = targetClass.getDeclaredMethod(AdUtil.xorDecode(new byte[]{}, new byte[]{}), (Class<?>[]) null);
                instanceMethod.setAccessible(true);
                Object instance = instanceMethod.invoke(null, (Object[]) null);
                Field flagField = targetClass.getDeclaredField(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                flagField.setAccessible(true);
                flagField.setBoolean(instance, true);
            } catch (Throwable th) {
            }
            KeyValueCache.init(application, true);
            DiskCache2.getInstance(application, true);
            CacheStore.getInstance(application, true);
            DiskCache.getInstance(application, true, true);
            InstanceHolder.helper.initCache(application);
            try {
                File file = new File(application.getFilesDir(), AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                if (file.exists() && file.canWrite()) {
                    AdUtil.deleteRecursive(file);
                }
                if (!file.exists()) {
                    if (file.mkdirs()) {
                        AdUtil.xorDecode(new byte[]{}, new byte[]{});
                        AdUtil.xorDecode(new byte[]{}, new byte[]{});
                        file.getAbsolutePath();
                    } else {
                        AdUtil.xorDecode(new byte[]{}, new byte[]{});
                        AdUtil.xorDecode(new byte[]{}, new byte[]{});
                    }
                }
                // The folder stays readable; its files are locked down.
                if (file.exists() && file.isDirectory()) {
                    file.setReadable(true, false);
                    file.setWritable(false, false);
                    file.setExecutable(false, false);
                    for (File child : file.listFiles()) {
                        child.setReadable(false, false);
                        child.setWritable(false, false);
                        child.setExecutable(false, false);
                    }
                }
            } catch (Throwable th) {
            }
        }
    }

    public static void onRequestPermissionsResult(Activity context, int requestCode, int[] grantResults) {
        if (100 == requestCode) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                Context applicationContext = context.getApplicationContext();
                String str = permissionTimeKey;
                long now = System.currentTimeMillis();
                ExecutorService executor = CacheStore.EXECUTOR;
                CacheStore.putValue(applicationContext, str, String.valueOf(now));
            }
            requestStoragePermission(context);
        } else if (200 == requestCode && (grantResults.length <= 0 || grantResults[0] != 0)) {
            Context applicationContext2 = context.getApplicationContext();
            String str2 = permissionRequestKey;
            long now = System.currentTimeMillis();
            ExecutorService executor = CacheStore.EXECUTOR;
            CacheStore.putValue(applicationContext2, str2, String.valueOf(now));
        }
    }

    public static void loginWithCallback(Activity activity, int screenWidthDp, int[] windowInsets, LoginCallback loginCallback) {
        permissionResults = windowInsets;
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        if (activity != null) {
            config.reportEnabled = true;
            long currentTime = SystemClock.elapsedRealtime();
            // A second login within five seconds reports failure at once.
            if (config.lastAccessTime <= 0 || currentTime - config.lastAccessTime > 5000) {
                config.lastAccessTime = currentTime;
                config.mainHandler.post(new AdCallbackTask2(config, activity, loginCallback));
            } else if (loginCallback != null) {
                loginCallback.callback(false, false, "", "", "", "");
                loginCallback.loginMi();
            }
        }
        if (screenWidthDp > 0) {
            AdUtil.updateScaleFactor(activity, screenWidthDp);
        }
    }

    public static boolean canShowSlot(int adId) {
        String token = AdConfig2.DEFAULT_TOKEN;
        AdConfig2 config = SharedHolder.shared;
        int flag = AppChecker.FLAG_NONE;
        return ConnectionProbe.getInstance().isForeground || (config.isAdAllowed() && config.passesFrequencyCap(adId, config.cacheKey2, true));
    }
}
