package com.ralvivex.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ResponseDispatcher {
    public Object listener;
    /**
     * 分发类型，在构造时设定，决定 dispatch() 使用哪个缓存与回调。
     */
    public final int type;
    public final AdLoader holder;
    public boolean cancelled;
    public final Handler handler;
    public int retryCount;
    public int errorCount;
    public final Object lock;
    public boolean done;
    public final ArrayList<AdErrorState> pending;
    public final Object timeoutTask;

    public ResponseDispatcher(AdLoader holder, int type) {
        this.type = type;
        this.holder = holder;
        this.cancelled = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.retryCount = 0;
        this.errorCount = 0;
        this.lock = new Object();
        this.done = false;
        this.pending = new ArrayList<>();
        // 根据类型选择对应的超时任务
        switch (type) {
            case 1:
                this.timeoutTask = new TaskRunnable(this, (ConstantsHolder) null);
                break;
            case 2:
                this.timeoutTask = new TaskRunner(this);
                break;
            case 3:
                this.timeoutTask = new TaskRunnable(this);
                break;
            case 4:
                this.timeoutTask = new TaskRunnable(this, (StubHolder) null);
                break;
            default:
                this.timeoutTask = new TaskRunnable(this, (Marker) null);
                break;
        }
    }

    // ===================== 分发实现 =====================

    private void deliverNext() {
        synchronized (this.lock) {
            if (done) return;
            done = true;
            this.handler.removeCallbacks((TaskRunnable) this.timeoutTask);

            if ((AdLoadListener2) this.listener == null) return;
            if (this.pending.size() > 0) {
                HashMap map = (HashMap) holder.nativeUnifiedCache;
                for (AdErrorState key : this.pending) {
                    if (!map.containsKey(key.key)) continue;
                    List listeners = (List) map.remove(key.key);
                    if (listeners == null || listeners.size() <= 0) continue;
                    AdLoadListener2 listener = (AdLoadListener2) this.listener;
                    if (listener != null) {
                        listener.onSuccess(key.key, (NativeAdListener2) listeners.remove(0));
                    }
                    if (listeners.size() > 0) {
                        map.put(key.key, listeners);
                    }
                    return;
                }
            }
            // 没有可用的缓存结果时通知错误
            AdLoadListener2 listener2 = (AdLoadListener2) this.listener;
            if (listener2 == null) return;
            listener2.onError(0, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatch() {
        switch (type) {
            case 0: {
                synchronized (this.lock) {
                    if (done) return;
                    done = true;
                    this.handler.removeCallbacks((TaskRunnable) this.timeoutTask);
                    AdLoadListener nativeExpressCallback = (AdLoadListener) this.listener;
                    if (nativeExpressCallback == null) return;
                    if (this.pending.size() > 0) {
                        HashMap map5 = (HashMap) holder.rewardCache;
                        for (AdErrorState key : this.pending) {
                            if (!map5.containsKey(key.key)) continue;
                            List listeners = (List) map5.remove(key.key);
                            if (listeners == null || listeners.size() <= 0) continue;
                            RewardVideoListener listener = (RewardVideoListener) listeners.remove(0);
                            if (listeners.size() > 0) {
                                map5.put(key.key, listeners);
                            }
                            if (listener != null) {
                                AdLoadListener nativeExpressCallback2 = (AdLoadListener) this.listener;
                                if (nativeExpressCallback2 != null) {
                                    nativeExpressCallback2.onLoaded(key.key, listener);
                                }
                                return;
                            }
                        }
                    }
                    AdLoadListener nativeExpressCallback2 = (AdLoadListener) this.listener;
                    if (nativeExpressCallback2 == null) return;
                    nativeExpressCallback2.onError(0, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            case 1: {
                synchronized (this.lock) {
                    if (done) return;
                    done = true;
                    this.handler.removeCallbacks((TaskRunnable) this.timeoutTask);
                    InterstitialLoadListener listener = (InterstitialLoadListener) this.listener;
                    if (listener == null) return;
                    if (this.pending.size() > 0) {
                        HashMap map2 = (HashMap) holder.interstitialCache;
                        for (AdErrorState key : this.pending) {
                            if (!map2.containsKey(key.key)) continue;
                            List listeners = (List) map2.remove(key.key);
                            if (listeners == null || listeners.size() <= 0) continue;
                            if ((InterstitialLoadListener) this.listener != null) {
                                InterstitialListenerProxy listener2 = (InterstitialListenerProxy) listeners.remove(0);
                                ((InterstitialLoadListener) this.listener).onLoaded(key.key, listener2);
                            }
                            if (listeners.size() <= 0) return;
                            map2.put(key.key, listeners);
                            return;
                        }
                    }
                    InterstitialLoadListener listener2 = (InterstitialLoadListener) this.listener;
                    if (listener2 == null) return;
                    listener2.onError(0, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            case 2: {
                synchronized (this.lock) {
                    if (done) return;
                    done = true;
                    this.handler.removeCallbacks((TaskRunner) this.timeoutTask);
                    AdLoadCallback.Listener listener = (AdLoadCallback.Listener) this.listener;
                    if (listener == null) return;
                    if (this.pending.size() > 0) {
                        HashMap map3 = (HashMap) holder.nativeExpressCache;
                        for (AdErrorState key : this.pending) {
                            if (!map3.containsKey(key.key)) continue;
                            List listeners = (List) map3.remove(key.key);
                            if (listeners == null || listeners.size() <= 0) continue;
                            AdLoadCallback.Listener callback = (AdLoadCallback.Listener) this.listener;
                            if (callback != null) {
                                callback.onLoaded(key.key, (ExpressAdResult) listeners.remove(0));
                            }
                            if (listeners.size() <= 0) return;
                            map3.put(key.key, listeners);
                            return;
                        }
                    }
                    AdLoadCallback.Listener listener2 = (AdLoadCallback.Listener) this.listener;
                    if (listener2 == null) return;
                    listener2.onError(0, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            case 3: {
                synchronized (this.lock) {
                    if (done) return;
                    done = true;
                    this.handler.removeCallbacks((TaskRunnable) this.timeoutTask);
                    AdListener remainingListeners = (AdListener) this.listener;
                    if (remainingListeners == null) return;
                    if (this.pending.size() > 0) {
                        HashMap map4 = (HashMap) holder.splashCache;
                        for (AdErrorState key : this.pending) {
                            if (!map4.containsKey(key.key)) continue;
                            List listeners = (List) map4.remove(key.key);
                            if (listeners == null || listeners.size() <= 0) continue;
                            if ((AdListener) this.listener != null) {
                                SplashAdAdapter ad = (SplashAdAdapter) listeners.remove(0);
                                ((AdListener) this.listener).onResponse(key.key, ad);
                            }
                            if (listeners.size() <= 0) return;
                            map4.put(key.key, listeners);
                            return;
                        }
                    }
                    AdListener remainingListeners2 = (AdListener) this.listener;
                    if (remainingListeners2 == null) return;
                    remainingListeners2.onError(0, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            default: {
                deliverNext();
                return;
            }
        }
    }
}
