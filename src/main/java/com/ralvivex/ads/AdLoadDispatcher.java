package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 按广告类型分发加载结果：回调全部返回或超时后，从缓存中取出第一条可用广告交给监听器，没有可用广告时回调错误
 */
public final class AdLoadDispatcher extends AdConfigBase {
    public Object listener;
    public final int adType;
    public final TemplateLoadCallback cache;
    public boolean retryOnError = false;
    public final Handler handler;
    public int expectedCount;
    public int receivedCount;
    public final Object lock;
    public boolean finished;
    public final ArrayList pending;
    public final Object timeoutTask;

    public AdLoadDispatcher(TemplateLoadCallback cache, int adType) {
        super();
        this.adType = adType;
        switch (adType) {
            default: {
                this.cache = cache;
                handler = new Handler(Looper.getMainLooper());
                lock = new Object();
                pending = new ArrayList();
                finished = false;
                expectedCount = 0;
                receivedCount = 0;
                timeoutTask = new ActivityCheckTask(this, (RewardTaskTag) null);
                int timeoutMillis = AdManager.getInstance().bannerTimeout;
                if (timeoutMillis <= 100) {
                    timeoutMillis = 100;
                }
                handler.postDelayed((ActivityCheckTask) timeoutTask, timeoutMillis);
                return;
            }
            case 1: {
                //插屏
                this.cache = cache;
                handler = new Handler(Looper.getMainLooper());
                lock = new Object();
                pending = new ArrayList();
                finished = false;
                expectedCount = 0;
                receivedCount = 0;
                timeoutTask = new ActivityCheckTask(this);
                int timeoutMillis = AdManager.getInstance().bannerTimeout;
                if (timeoutMillis <= 100) {
                    timeoutMillis = 100;
                }
                handler.postDelayed((ActivityCheckTask) timeoutTask, timeoutMillis);
                return;
            }
            case 2: {
                //开屏
                this.cache = cache;
                handler = new Handler(Looper.getMainLooper());
                lock = new Object();
                pending = new ArrayList();
                finished = false;
                expectedCount = 0;
                receivedCount = 0;
                timeoutTask = new ActivityCheckTask(this, (SplashTaskTag) null);
                int timeoutMillis = AdManager.getInstance().bannerTimeout;
                if (timeoutMillis <= 100) {
                    timeoutMillis = 100;
                }
                handler.postDelayed((ActivityCheckTask) timeoutTask, timeoutMillis);
                return;
            }
            case 3: {
                //信息流
                this.cache = cache;
                handler = new Handler(Looper.getMainLooper());
                lock = new Object();
                pending = new ArrayList();
                finished = false;
                expectedCount = 0;
                receivedCount = 0;
                timeoutTask = new ActivityCheckTask(this, null, null);
                int timeoutMillis = AdManager.getInstance().bannerTimeout;
                if (timeoutMillis <= 100) {
                    timeoutMillis = 100;
                }
                handler.postDelayed((ActivityCheckTask) timeoutTask, timeoutMillis);
                return;
            }
            case 4: {
                this.cache = cache;
                handler = new Handler(Looper.getMainLooper());
                lock = new Object();
                pending = new ArrayList();
                finished = false;
                expectedCount = 0;
                receivedCount = 0;
                timeoutTask = new ActivityCheckTask(this, (VideoTaskTag) null);
                int timeoutMillis = AdManager.getInstance().bannerTimeout;
                if (timeoutMillis <= 100) {
                    timeoutMillis = 100;
                }
                handler.postDelayed((ActivityCheckTask) timeoutTask, timeoutMillis);
                return;
            }
            case 0: {
                //信息流
                this.cache = cache;
                handler = new Handler(Looper.getMainLooper());
                lock = new Object();
                pending = new ArrayList();
                finished = false;
                expectedCount = 0;
                receivedCount = 0;
                timeoutTask = new ActivityCheckTask(this, (RewardTaskTag) null);
                int timeoutMillis = AdManager.getInstance().bannerTimeout;
                if (timeoutMillis <= 100) {
                    timeoutMillis = 100;
                }
                handler.postDelayed((ActivityCheckTask) timeoutTask, timeoutMillis);
                return;
            }
        }
    }

    public void onLoadError(int code, String message) {
        status = code;
        this.message = message;
        receivedCount++;
        if (receivedCount != expectedCount && expectedCount != 0 && !retryOnError) {
            return;
        }
        dispatch();
    }

    public final void dispatch() {
        switch (adType) {
            case 1: {
                //插屏
                synchronized (lock) {
                    if (!finished) {
                        finished = true;
                        handler.removeCallbacks((ActivityCheckTask) timeoutTask);
                        if ((AdCallbackAdapter) listener != null) {
                            delivered: {
                                if (((HashMap) cache.fullScreenCache).size() > 0) {
                                    ArrayList<String> keys = new ArrayList<>();
                                    keys.addAll(((HashMap) cache.fullScreenCache).keySet());
                                    for (String key : keys) {
                                        // 有待加载的配置时，只取其中配置过的 key
                                        if (pending.size() > 0) {
                                            boolean isPending = false;
                                            int pendingSize = pending.size();
                                            for (int i = 0; i < pendingSize; i++) {
                                                AdErrorState query = (AdErrorState) pending.get(i);
                                                if (query != null && Objects.equals(key, query.key)) {
                                                    isPending = true;
                                                    break;
                                                }
                                            }
                                            if (!isPending) {
                                                continue;
                                            }
                                        }
                                        if (((HashMap) cache.fullScreenCache).containsKey(key)) {
                                            List foundList = (List) ((HashMap) cache.fullScreenCache).get(key);
                                            if (foundList != null && foundList.size() > 0) {
                                                AdCallbackAdapter fullListener = (AdCallbackAdapter) listener;
                                                if (fullListener != null) {
                                                    fullListener.text = key;
                                                    fullListener.onFullScreenVideoAdLoad((TTFullScreenVideoAd) foundList.remove(0));
                                                }
                                                if (foundList.size() <= 0) {
                                                    ((HashMap) cache.fullScreenCache).remove(key);
                                                }
                                                break delivered;
                                            }
                                            ((HashMap) cache.fullScreenCache).remove(key);
                                        }
                                    }
                                }
                                TTAdNative.FullScreenVideoAdListener fullListener = (AdCallbackAdapter) listener;
                                if (fullListener != null) {
                                    int code = status;
                                    String text;
                                    if (TextUtils.isEmpty(message)) {
                                        byte[] data = {};
                                        byte[] mask = {};
                                        int dataIndex = 0;
                                        int maskIndex = 0;
                                        while (dataIndex < 18) {
                                            if (maskIndex >= 8) {
                                                maskIndex = 0;
                                            }
                                            data[dataIndex] ^= mask[maskIndex];
                                            dataIndex++;
                                            maskIndex++;
                                        }
                                        Charset charset = StandardCharsets.UTF_8;
                                        text = new String(data, charset);
                                    } else {
                                        text = message;
                                    }
                                    fullListener.onError(code, text);
                                }
                            }
                        }
                    }
                    return;
                }
            }
            case 2: {
                //开屏
                synchronized (lock) {
                    if (!finished) {
                        finished = true;
                        handler.removeCallbacks((ActivityCheckTask) timeoutTask);
                        if ((SplashAdListener2) listener != null) {
                            delivered: {
                                if (((HashMap) cache.splashCache).size() > 0) {
                                    ArrayList<String> keys = new ArrayList<>();
                                    keys.addAll(((HashMap) cache.splashCache).keySet());
                                    for (String key : keys) {
                                        if (pending.size() > 0) {
                                            boolean isPending = false;
                                            int pendingSize = pending.size();
                                            for (int i = 0; i < pendingSize; i++) {
                                                AdErrorState query = (AdErrorState) pending.get(i);
                                                if (query != null && Objects.equals(key, query.key)) {
                                                    isPending = true;
                                                    break;
                                                }
                                            }
                                            if (!isPending) {
                                                continue;
                                            }
                                        }
                                        if (((HashMap) cache.splashCache).containsKey(key)) {
                                            List foundList = (List) ((HashMap) cache.splashCache).get(key);
                                            if (foundList != null && foundList.size() > 0) {
                                                SplashAdListener2 splashListener = (SplashAdListener2) listener;
                                                if (splashListener != null) {
                                                    splashListener.posId = key;
                                                    splashListener.onSplashRenderSuccess((CSJSplashAd) foundList.remove(0));
                                                }
                                                if (foundList.size() <= 0) {
                                                    ((HashMap) cache.splashCache).remove(key);
                                                }
                                                break delivered;
                                            }
                                            ((HashMap) cache.splashCache).remove(key);
                                        }
                                    }
                                }
                                SplashAdListener2 splashListener = (SplashAdListener2) listener;
                                if (splashListener != null) {
                                    splashListener.onSplashLoadFail(new AdErrorAdapter(this));
                                }
                            }
                        }
                    }
                    return;
                }
            }
            case 3: {
                //信息流
                synchronized (lock) {
                    if (!finished) {
                        finished = true;
                        handler.removeCallbacks((ActivityCheckTask) timeoutTask);
                        if ((AdCallbackAdapter) listener != null) {
                            delivered: {
                                if (((HashMap) cache.nativeCache).size() > 0) {
                                    ArrayList<String> keys = new ArrayList<>();
                                    keys.addAll(((HashMap) cache.nativeCache).keySet());
                                    for (String key : keys) {
                                        if (pending.size() > 0) {
                                            boolean isPending = false;
                                            int pendingSize = pending.size();
                                            for (int i = 0; i < pendingSize; i++) {
                                                AdErrorState query = (AdErrorState) pending.get(i);
                                                if (query != null && Objects.equals(key, query.key)) {
                                                    isPending = true;
                                                    break;
                                                }
                                            }
                                            if (!isPending) {
                                                continue;
                                            }
                                        }
                                        if (((HashMap) cache.nativeCache).containsKey(key)) {
                                            List foundList = (List) ((HashMap) cache.nativeCache).get(key);
                                            if (foundList != null && foundList.size() > 0) {
                                                TTNativeExpressAd ad = (TTNativeExpressAd) foundList.remove(0);
                                                ArrayList<TTNativeExpressAd> adList = new ArrayList<>();
                                                adList.add(ad);
                                                AdCallbackAdapter nativeListener = (AdCallbackAdapter) listener;
                                                if (nativeListener != null) {
                                                    nativeListener.text = key;
                                                    nativeListener.onNativeExpressAdLoad(adList);
                                                }
                                                if (foundList.size() <= 0) {
                                                    ((HashMap) cache.nativeCache).remove(key);
                                                }
                                                break delivered;
                                            }
                                            ((HashMap) cache.nativeCache).remove(key);
                                        }
                                    }
                                }
                                TTAdNative.NativeExpressAdListener nativeListener = (AdCallbackAdapter) listener;
                                if (nativeListener != null) {
                                    int code = status;
                                    String text;
                                    if (TextUtils.isEmpty(message)) {
                                        byte[] data = {};
                                        byte[] mask = {};
                                        int dataIndex = 0;
                                        int maskIndex = 0;
                                        while (dataIndex < 18) {
                                            if (maskIndex >= 8) {
                                                maskIndex = 0;
                                            }
                                            data[dataIndex] ^= mask[maskIndex];
                                            dataIndex++;
                                            maskIndex++;
                                        }
                                        Charset charset = StandardCharsets.UTF_8;
                                        text = new String(data, charset);
                                    } else {
                                        text = message;
                                    }
                                    nativeListener.onError(code, text);
                                }
                            }
                        }
                    }
                    return;
                }
            }
            case 0: {
                //信息流
                synchronized (lock) {
                    if (!finished) {
                        finished = true;
                        handler.removeCallbacks((ActivityCheckTask) timeoutTask);
                        if ((AdCallbackAdapter) this.listener != null) {
                            delivered: {
                                if (((HashMap) cache.bannerCache).size() > 0) {
                                    ArrayList<String> keys = new ArrayList<>();
                                    keys.addAll(((HashMap) cache.bannerCache).keySet());
                                    for (String key : keys) {
                                        if (pending.size() > 0) {
                                            boolean isPending = false;
                                            int pendingSize = pending.size();
                                            for (int i = 0; i < pendingSize; i++) {
                                                AdErrorState config = (AdErrorState) pending.get(i);
                                                if (config != null && Objects.equals(key, config.key)) {
                                                    isPending = true;
                                                    break;
                                                }
                                            }
                                            if (!isPending) {
                                                continue;
                                            }
                                        }
                                        if (((HashMap) cache.bannerCache).containsKey(key)) {
                                            List nativeCache = (List) ((HashMap) cache.bannerCache).get(key);
                                            if (nativeCache != null && nativeCache.size() > 0) {
                                                ArrayList<TTNativeExpressAd> tmp = new ArrayList<>();
                                                tmp.add((TTNativeExpressAd) nativeCache.remove(0));
                                                AdCallbackAdapter listener = (AdCallbackAdapter) this.listener;
                                                if (listener != null) {
                                                    listener.text = key;
                                                    listener.onNativeExpressAdLoad(tmp);
                                                }
                                                if (nativeCache.size() <= 0) {
                                                    ((HashMap) cache.bannerCache).remove(key);
                                                }
                                                break delivered;
                                            }
                                            ((HashMap) cache.bannerCache).remove(key);
                                        }
                                    }
                                }
                                TTAdNative.NativeExpressAdListener listener = (AdCallbackAdapter) this.listener;
                                if (listener != null) {
                                    int code = status;
                                    String text;
                                    if (TextUtils.isEmpty(message)) {
                                        byte[] data = {};
                                        byte[] mask = {};
                                        int dataIndex = 0;
                                        int maskIndex = 0;
                                        while (dataIndex < 18) {
                                            if (maskIndex >= 8) {
                                                maskIndex = 0;
                                            }
                                            data[dataIndex] ^= mask[maskIndex];
                                            dataIndex++;
                                            maskIndex++;
                                        }
                                        Charset charset = StandardCharsets.UTF_8;
                                        text = new String(data, charset);
                                    } else {
                                        text = message;
                                    }
                                    listener.onError(code, text);
                                }
                            }
                        }
                    }
                    return;
                }
            }
            default: {
                deliverCached();
            }
        }
    }

    private final void deliverCached() {
        synchronized (lock) {
            if (!finished) {
                finished = true;
                handler.removeCallbacks((ActivityCheckTask) timeoutTask);
                if ((RewardVideoCallback) listener == null) {
                    return;
                }
                if (((HashMap) cache.rewardCache).size() > 0) {
                    ArrayList<String> keys = new ArrayList<>();
                    keys.addAll(((HashMap) cache.rewardCache).keySet());
                    for (String key : keys) {
                        if (pending.size() > 0) {
                            boolean isPending = false;
                            int pendingSize = pending.size();
                            for (int i = 0; i < pendingSize; i++) {
                                AdErrorState adConfig = (AdErrorState) pending.get(i);
                                if (adConfig != null && Objects.equals(key, adConfig.key)) {
                                    isPending = true;
                                    break;
                                }
                            }
                            if (!isPending) {
                                continue;
                            }
                        }
                        if (((HashMap) cache.rewardCache).containsKey(key)) {
                            List foundList = (List) ((HashMap) cache.rewardCache).get(key);
                            if (foundList != null && foundList.size() > 0) {
                                RewardVideoCallback rewardListener = (RewardVideoCallback) listener;
                                if (rewardListener != null) {
                                    rewardListener.text = key;
                                    rewardListener.onRewardVideoAdLoad((TTRewardVideoAd) foundList.remove(0));
                                }
                                if (foundList.size() <= 0) {
                                    ((HashMap) cache.rewardCache).remove(key);
                                }
                                return;
                            }
                            ((HashMap) cache.rewardCache).remove(key);
                        }
                    }
                }
                RewardVideoCallback rewardListener = (RewardVideoCallback) listener;
                if (rewardListener != null) {
                    int code = status;
                    String text;
                    if (TextUtils.isEmpty(message)) {
                        byte[] data = {};
                        byte[] mask = {};
                        int dataIndex = 0;
                        int maskIndex = 0;
                        while (dataIndex < 18) {
                            if (maskIndex >= 8) {
                                maskIndex = 0;
                            }
                            data[dataIndex] ^= mask[maskIndex];
                            dataIndex++;
                            maskIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        text = new String(data, charset);
                    } else {
                        text = message;
                    }
                    rewardListener.onError(code, text);
                }
                return;
            }
        }
    }
}
