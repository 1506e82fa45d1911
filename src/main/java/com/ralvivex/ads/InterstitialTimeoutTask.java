package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 插屏广告加载任务的超时处理
 * 超时后记录错误，或从缓存中取出广告回调给监听器
 */
public final class InterstitialTimeoutTask implements Runnable {

    public final int type;
    public final InterstitialLoadTask loader;

    public InterstitialTimeoutTask(InterstitialLoadTask loader, int type) {
        this.type = type;
        switch (type) {
            case 0:
            case 1: {
                this.loader = loader;
                break;
            }
            default: {
                this.loader = loader;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (type) {
            case 0: {
                loader.loading = true;
                MMAdError code = new MMAdError(-200);
                StringBuilder sb = new StringBuilder(
                        AdUtil.xorDecode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                sb.append(loader.retryCount);
                sb.append(
                        AdUtil.xorDecode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                sb.append(loader.attemptCount);
                code.errorMessage = sb.toString();
                loader.lastError = code;
                loader.attemptCount++;
                int attempts = loader.attemptCount;
                if (attempts == loader.retryCount || loader.retryCount == 0 || loader.loading) {
                    loader.postStart();
                    break;
                }
                break;
            }
            default: {
                synchronized (InterstitialLoadTask.class) {
                    if (!loader.finished) {
                        loader.finished = true;
                        loader.loader.handler.removeCallbacks(loader.timeoutTask);
                        if (loader.callback != null) {
                            if (!loader.loader.interstitialLoaders.isEmpty()) {
                                ArrayList<Map.Entry<String, List<MMFullScreenInterstitialAd>>> entryList = new ArrayList<>(loader.loader.interstitialLoaders.entrySet());
                                Collections.sort(entryList, new WeightComparator(4));
                                for (Map.Entry<String, List<MMFullScreenInterstitialAd>> slotEntry : entryList) {
                                    if (slotEntry == null) {
                                        continue;
                                    }
                                    String slotPrefix = slotEntry.getKey();
                                    if (!loader.pending.isEmpty()) {
                                        boolean isPending = false;
                                        for (Object item : loader.pending) {
                                            AdErrorState config = (AdErrorState) item;
                                            if (config != null
                                                    && Objects.equals(slotPrefix, config.key)
                                                    && (loader.destroyed ? config.code == 5 : config.code == 2)) {
                                                isPending = true;
                                                break;
                                            }
                                        }
                                        if (!isPending) {
                                            continue;
                                        }
                                    }
                                    if (loader.loader.interstitialLoaders.containsKey(slotPrefix)) {
                                        List<MMFullScreenInterstitialAd> cachedList = (List<MMFullScreenInterstitialAd>) loader.loader.interstitialLoaders.get(slotPrefix);
                                        if (cachedList != null && !cachedList.isEmpty()) {
                                            if (loader.callback != null) {
                                                loader.callback.text = slotPrefix;
                                                loader.callback.onFullScreenInterstitialAdLoaded(cachedList.remove(0));
                                            }
                                            if (cachedList.isEmpty()) {
                                                loader.loader.interstitialLoaders.remove(slotPrefix);
                                            }
                                            return;
                                        }
                                        loader.loader.interstitialLoaders.remove(slotPrefix);
                                    }
                                }
                            }
                            MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener = loader.callback;
                            if (listener != null) {
                                MMAdError failError = loader.lastError;
                                if (failError == null) {
                                    failError = new MMAdError(-100);
                                }
                                listener.onFullScreenInterstitialAdLoadError(failError);
                            }
                        }
                    }
                }
            }
        }
    }

}
