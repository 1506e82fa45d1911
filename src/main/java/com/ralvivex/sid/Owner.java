package com.ralvivex.sid;

import com.ralvivex.ads.AdErrorState;
import com.ralvivex.ads.AdCallbackTask2;
import com.ralvivex.ads.AdConfig2;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.ConstantsHolder;
import com.ralvivex.ads.ExpressAdResult;
import com.ralvivex.ads.InterstitialAdListener;
import com.ralvivex.ads.LoginCallback;
import com.ralvivex.ads.Marker;
import com.ralvivex.ads.Request;
import com.ralvivex.ads.SplashAdListener2;
import com.ralvivex.ads.StubHolder;
import com.ralvivex.ads.AdHolder;
import com.ralvivex.ads.AdLoadCallback;
import com.ralvivex.ads.AdLoadDispatcher;
import com.ralvivex.ads.ImageCache;
import com.ralvivex.ads.KeyJoiner;
import com.ralvivex.ads.NativeAdManager;
import com.ralvivex.ads.NativeExpressAdListener3;
import com.ralvivex.ads.ObjectHolder;
import com.ralvivex.ads.OnceTask;
import com.ralvivex.ads.ResponseDispatcher;
import com.ralvivex.ads.StringUtil;
import com.ralvivex.ads.TemplateAdLoader2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xiaomi.ad.mediation.AdReporter;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class Owner implements SplashADListener, AdLoadCallback.Listener, TTAdNative.FullScreenVideoAdListener, TTAdDislike.DislikeInteractionCallback, CSJSplashAd.SplashAdListener, TTAdNative.NativeExpressAdListener, NativeADEventListener, LoginCallback, TTAdNative.CSJSplashAdListener, MMTemplateAd.TemplateAdInteractionListener, TTAdNative.RewardVideoAdListener, MMRewardVideoAd.RewardVideoAdInteractionListener, ImageCache {

    // Selects which owner the shared listener methods act on; set by the constructor used.
    public final int kind;
    public final Object target;
    public final Object data;

    public Owner(AdLoadDispatcher dispatcher, AdSlot adSlot) {
        this.kind = 2;
        this.target = dispatcher;
        this.data = adSlot;
    }

    public Owner(AdLoadDispatcher dispatcher, AdSlot adSlot, Marker marker) {
        this.kind = 5;
        this.target = dispatcher;
        this.data = adSlot;
    }

    public Owner(AdLoadDispatcher dispatcher, AdSlot adSlot, Marker marker, Marker marker2) {
        this.kind = 11;
        this.target = dispatcher;
        this.data = adSlot;
    }

    public Owner(AdLoadDispatcher dispatcher, AdSlot adSlot, StubHolder holder) {
        this.kind = 8;
        this.target = dispatcher;
        this.data = adSlot;
    }

    public Owner(AdLoadDispatcher dispatcher, AdSlot adSlot, ConstantsHolder holder) {
        this.kind = 9;
        this.target = dispatcher;
        this.data = adSlot;
    }

    public Owner(ResponseDispatcher dispatcher, AdErrorState state) {
        this.kind = 1;
        this.target = dispatcher;
        this.data = state;
    }

    public Owner(NativeAdManager manager, String platform) {
        this.kind = 6;
        this.data = manager;
        this.target = platform;
    }

    public Owner(AdCallbackTask2 task, AdCallbackTask2 retryTask) {
        this.kind = 7;
        this.data = task;
        this.target = retryTask;
    }

    public Owner(SplashAdListener2 listener, String str) {
        this.kind = 4;
        this.data = listener;
        this.target = str;
    }

    public Owner(InterstitialAdListener listener, String platform) {
        this.kind = 0;
        this.data = listener;
        this.target = platform;
    }

    public Owner(NativeExpressAdListener3 listener, Context context) {
        this.kind = 3;
        this.data = listener;
        this.target = context;
    }

    public Owner(Request request, String str) {
        this.kind = 12;
        this.data = request;
        this.target = str;
    }

    public Owner(Request request, String str, Marker marker) {
        this.kind = 13;
        this.data = request;
        this.target = str;
    }

    public Owner(TemplateAdLoader2 loader, String str) {
        this.kind = 10;
        this.data = loader;
        this.target = str;
    }

    public Owner(ImageCache cache, Comparator comparator) {
        this.kind = 14;
        this.target = cache;
        this.data = comparator;
    }

    @Override // com.ralvivex.ads.LoginCallback
    public void callback(boolean success, boolean flag, String code, String type, String message, String extra) {
        if (!success) {
            AdCallbackTask2 task = (AdCallbackTask2) this.data;
            if (task.retriesLeft > 0) {
                // Retry the task later instead of reporting the failure.
                ((AdConfig2) task.owner).mainHandler.postDelayed((AdCallbackTask2) this.target, 500L);
                return;
            }
        }
        AdCallbackTask2 task = (AdCallbackTask2) this.data;
        ((AdConfig2) task.owner).lastAccessTime = 0L;
        LoginCallback loginCallback = (LoginCallback) task.payload;
        if (loginCallback != null) {
            loginCallback.callback(success, flag, code, type, message, extra);
        }
    }

    @Override
    public Bitmap get(String key) {
        return ((ImageCache) this.target).get(key);
    }

    @Override
    public Collection<String> keys() {
        return ((ImageCache) this.target).keys();
    }

    @Override
    public void onADClicked() {
        switch (this.kind) {
            case 0: {
                InterstitialAdListener listener = (InterstitialAdListener) this.data;
                AdHolder holder = (AdHolder) listener.owner;
                Activity activity = (Activity) listener.context;
                String platform = (String) this.target;
                String adUnitId = AdUtil.decode(new byte[]{}, new byte[]{});
                holder.trackEvent(activity, platform, "", adUnitId, 4, "");
                AdUtil.postResult((AdCallback) listener.key, 4, ((AdHolder) listener.owner).handler);
                return;
            }
            default: {
                NativeAdManager manager = (NativeAdManager) this.data;
                AdHolder holder = (AdHolder) manager.holder;
                Activity activity = (Activity) manager.context;
                String platform = (String) this.target;
                String adId = (String) manager.posId;
                String adUnitId = AdUtil.decode(new byte[]{}, new byte[]{});
                holder.trackEvent(activity, platform, adId, adUnitId, 4, "");
                AdUtil.postResult((AdCallback) manager.callback, 4, ((AdHolder) manager.holder).handler);
                ((AdHolder) manager.holder).clickTracker.markShown((String) manager.posId);
                return;
            }
        }
    }

    @Override // com.ralvivex.ads.LoginCallback
    public void loginMi() {
        LoginCallback loginCallback = (LoginCallback) ((AdCallbackTask2) this.data).payload;
        if (loginCallback != null) {
            loginCallback.loginMi();
        }
    }

    @Override
    public void onADDismissed() {
        InterstitialAdListener listener = (InterstitialAdListener) this.data;
        FrameLayout layout = ((AdHolder) listener.owner).interstitialLayout;
        if (layout != null) {
            AdHolder.removeFromParent(layout);
        }
        InterstitialAdListener listener2 = (InterstitialAdListener) this.data;
        AdUtil.postResult((AdCallback) listener2.key, 2, ((AdHolder) listener2.owner).handler);
    }

    @Override
    public void onADError(AdError error) {
        NativeAdManager manager = (NativeAdManager) this.data;
        AdHolder holder = (AdHolder) manager.holder;
        Activity activity = (Activity) manager.context;
        String platform = (String) this.target;
        String adUnitId = AdUtil.decode(new byte[]{}, new byte[]{});
        String message = error.getErrorCode() + AdUtil.decode(new byte[]{}, new byte[]{})
                + error.getErrorMsg();
        holder.trackEvent(activity, platform, "", adUnitId, 3, message);
        NativeAdManager adManager = (NativeAdManager) this.data;
        AdUtil.postResult((AdCallback) adManager.callback, 3, ((AdHolder) adManager.holder).handler);
    }

    @Override
    public void onADExposed() {
        AdReporter.expose("1", "", "");
        NativeAdManager manager = (NativeAdManager) this.data;
        AdHolder adHolder = (AdHolder) manager.holder;
        Activity activity = (Activity) manager.context;
        String platform = (String) this.target;
        String adId = (String) manager.posId;
        String adUnitId = AdUtil.decode(new byte[]{}, new byte[]{});
        adHolder.trackEvent(activity, platform, adId, adUnitId, 1, "");
        NativeAdManager adManager = (NativeAdManager) this.data;
        AdUtil.postResult((AdCallback) adManager.callback, 1, ((AdHolder) adManager.holder).handler);
    }

    @Override // com.qq.e.ads.splash.SplashADListener
    public void onADExposure() {
        AdReporter.expose("1", "", "");
    }

    @Override // com.qq.e.ads.splash.SplashADListener
    public void onADLoaded(long expireTimestamp) {
    }

    @Override // com.qq.e.ads.nativ.NativeADEventListener
    public void onADStatusChanged() {
    }

    @Override
    public void onADPresent() {
        InterstitialAdListener listener = (InterstitialAdListener) this.data;
        AdHolder adHolder = (AdHolder) listener.owner;
        Activity activity = (Activity) listener.context;
        String platform = (String) this.target;
        String adUnitId = AdUtil.decode(new byte[]{}, new byte[]{});
        adHolder.trackEvent(activity, platform, "", adUnitId, 1, "");
        InterstitialAdListener listener2 = (InterstitialAdListener) this.data;
        AdUtil.postResult((AdCallback) listener2.key, 1, ((AdHolder) listener2.owner).handler);
    }

    @Override // com.qq.e.ads.splash.SplashADListener
    public void onADTick(long millisUntilFinished) {
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdClicked() {
        ((TemplateAdLoader2) this.data).manager.notifyCallbackCode(((TemplateAdLoader2) this.data).callback, 4);
        if (!((TemplateAdLoader2) this.data).isDestroyed) {
            ((TemplateAdLoader2) this.data).isDestroyed = true;
            ((TemplateAdLoader2) this.data).manager.logEvent(((TemplateAdLoader2) this.data).activity, ((TemplateAdLoader2) this.data).positionId, ((TemplateAdLoader2) this.data).adTitle, ((TemplateAdLoader2) this.data).adUnitId, AdUtil.decode(new byte[]{}, new byte[]{}), ((TemplateAdLoader2) this.data).slotId, 4, ((TemplateAdLoader2) this.data).adUnitId);
            if (!((TemplateAdLoader2) this.data).isClicked) {
                ((TemplateAdLoader2) this.data).isClicked = true;
                ((TemplateAdLoader2) this.data).manager.scheduleRetry(((TemplateAdLoader2) this.data).activity);
            }
            if (!((TemplateAdLoader2) this.data).isLoaded && !((TemplateAdLoader2) this.data).isBidAd && ((TemplateAdLoader2) this.data).manager.isAdAllowed()) {
                ((TemplateAdLoader2) this.data).isLoaded = true;
                ((TemplateAdLoader2) this.data).manager.requestAd(((TemplateAdLoader2) this.data).activity, ((TemplateAdLoader2) this.data).positionId, AdUtil.decode(new byte[]{}, new byte[]{}), ((TemplateAdLoader2) this.data).adUnitId, ((TemplateAdLoader2) this.data).adTitle, ((TemplateAdLoader2) this.data).slotId, null);
            }
        }
        ((TemplateAdLoader2) this.data).destroyAd(false);
    }

    @Override
    public void onAdClicked(MMRewardVideoAd ad) {
        OnceTask task = null;
        switch (this.kind) {
            case 12: {
                Request request = (Request) this.data;
                if (!request.clickReported) {
                    request.clickReported = true;
                    request.adManager.notifyCallbackCode(request.callback, 4);
                    request.adManager.logEvent(request.activity, request.adPositionId, request.adSource, request.adUnitId,
                            AdUtil.decode(new byte[]{}, new byte[]{}), request.sceneId, 4,
                            SystemClock.elapsedRealtime() - request.loadStartTime
                                    + AdUtil.decode(new byte[]{}, new byte[]{})
                                    + (String) this.target
                                    + AdUtil.decode(new byte[]{}, new byte[]{})
                                    + request.adUnitId);
                }
                if (!request.retryScheduled) {
                    request.retryScheduled = true;
                    request.adManager.scheduleRetry(request.activity);
                }
                if (request.adManager.isAdAllowed()) {
                    AdConfig2 adManager = request.adManager;
                    int cap = adManager.getCapValue(4, adManager.capRules);
                    if (adManager.passesFrequencyCap(4, adManager.frequencyRules, true)) {
                        OnceTask onceTask = new OnceTask(this, null);
                        if (cap <= 0 || cap >= 100) {
                            if (cap <= 100) {
                                AdUtil.bringAppToFront(request.activity);
                            } else {
                                adManager.mainHandler.postDelayed(onceTask, cap);
                                task = onceTask;
                            }
                        } else {
                            task = onceTask;
                        }
                        if (!request.retryFlag) {
                            request.retryFlag = true;
                            request.adManager.notifyCallbackCode(request.callback, 2);
                        }
                    }
                    if (!request.expiredFlag && !request.biddingFlag) {
                        request.expiredFlag = true;
                        if (1 == cap) {
                            request.adManager.requestAd(request.activity, request.adPositionId, AdUtil.decode(new byte[]{}, new byte[]{}), request.adUnitId, request.adSource, request.sceneId, task);
                        } else {
                            request.adManager.requestAd(request.activity, request.adPositionId, AdUtil.decode(new byte[]{}, new byte[]{}), request.adUnitId, request.adSource, request.sceneId, null);
                        }
                    }
                }
                if (request.rewardFlag) {
                    ((ConcurrentHashMap) ObjectHolder.instance.clickTimes).put(4, SystemClock.elapsedRealtime());
                }
                return;
            }
            default: {
                Request request = (Request) this.data;
                if (!request.clickReported) {
                    request.clickReported = true;
                    request.adManager.notifyCallbackCode(request.callback, 4);
                    request.adManager.logEvent(request.activity, request.adPositionId, request.adSource, request.adUnitId,
                            AdUtil.decode(new byte[]{}, new byte[]{}), request.sceneId, 4,
                            SystemClock.elapsedRealtime() - request.loadStartTime
                                    + AdUtil.decode(new byte[]{}, new byte[]{})
                                    + (String) this.target
                                    + AdUtil.decode(new byte[]{}, new byte[]{})
                                    + request.adUnitId);
                }
                if (!request.retryScheduled) {
                    request.retryScheduled = true;
                    request.adManager.scheduleRetry(request.activity);
                }
                if (request.adManager.isAdAllowed()) {
                    AdConfig2 adManager = request.adManager;
                    int cap = adManager.getCapValue(6, adManager.capRules);
                    OnceTask onceTask;
                    if (adManager.passesFrequencyCap(6, adManager.frequencyRules, true)) {
                        onceTask = new OnceTask(this);
                        if (cap <= 0 || cap >= 100) {
                            if (cap > 100) {
                                adManager.mainHandler.postDelayed(onceTask, cap);
                            } else {
                                AdUtil.bringAppToFront(request.activity);
                                onceTask = null;
                            }
                        }
                        if (!request.retryFlag) {
                            request.retryFlag = true;
                            request.adManager.notifyCallbackCode(request.callback, 2);
                        }
                    } else {
                        onceTask = null;
                    }
                    if (!request.expiredFlag && !request.biddingFlag) {
                        request.expiredFlag = true;
                        if (1 == cap) {
                            request.adManager.requestAd(request.activity, request.adPositionId, AdUtil.decode(new byte[]{}, new byte[]{}), request.adUnitId, request.adSource, request.sceneId, onceTask);
                        } else {
                            request.adManager.requestAd(request.activity, request.adPositionId, AdUtil.decode(new byte[]{}, new byte[]{}), request.adUnitId, request.adSource, request.sceneId, null);
                        }
                    }
                }
                if (request.rewardFlag) {
                    ((ConcurrentHashMap) ObjectHolder.instance.clickTimes).put(6, SystemClock.elapsedRealtime());
                }
                return;
            }
        }
    }

    @Override
    public void onAdClosed(MMRewardVideoAd ad) {
        switch (this.kind) {
            case 12:
                if (!((Request) this.data).retryFlag) {
                    ((Request) this.data).retryFlag = true;
                    ((Request) this.data).adManager.notifyCallbackCode(((Request) this.data).callback, 2);
                }
                if (((Request) this.data).rewardFlag) {
                    ((ConcurrentHashMap) ObjectHolder.instance.clickTimes).remove(Integer.valueOf(4));
                }
                break;
            default:
                if (!((Request) this.data).retryFlag) {
                    ((Request) this.data).retryFlag = true;
                    ((Request) this.data).adManager.notifyCallbackCode(((Request) this.data).callback, 2);
                }
                if (((Request) this.data).rewardFlag) {
                    ((ConcurrentHashMap) ObjectHolder.instance.clickTimes).remove(Integer.valueOf(6));
                }
                break;
        }
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdDismissed() {
        ((TemplateAdLoader2) this.data).manager.notifyCallbackCode(((TemplateAdLoader2) this.data).callback, 2);
        ((TemplateAdLoader2) this.data).destroyAd(true);
        ((TemplateAdLoader2) this.data).manager.elapsedMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
        String mimoCode;
        switch (this.kind) {
            case 12:
                if (error != null) {
                    mimoCode = error.externalErrorCode;
                } else {
                    mimoCode = "";
                }
                AdUtil.postStringResult(((Request) this.data).callback, mimoCode, 3, ((Request) this.data).adManager.mainHandler);
                ((Request) this.data).adManager.logEvent(((Request) this.data).activity, ((Request) this.data).adPositionId, ((Request) this.data).adSource, ((Request) this.data).adUnitId, AdUtil.decode(new byte[]{}, new byte[]{}), ((Request) this.data).sceneId, 3, AdUtil.concatError(error, ""));
                break;
            default:
                if (error != null) {
                    mimoCode = error.externalErrorCode;
                } else {
                    mimoCode = "";
                }
                AdUtil.postStringResult(((Request) this.data).callback, mimoCode, 3, ((Request) this.data).adManager.mainHandler);
                ((Request) this.data).adManager.logEvent(((Request) this.data).activity, ((Request) this.data).adPositionId, ((Request) this.data).adSource, ((Request) this.data).adUnitId, AdUtil.decode(new byte[]{}, new byte[]{}), ((Request) this.data).sceneId, 3, AdUtil.concatError(error, ""));
                break;
        }
    }

    @Override
    public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
        switch (this.kind) {
            case 12: {
                ((Request) this.data).adManager.notifyCallbackCode(((Request) this.data).callback, 6);
                break;
            }
            default: {
                ((Request) this.data).adManager.notifyCallbackCode(((Request) this.data).callback, 6);
                break;
            }
        }
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onAdShow() {
        if (!((TemplateAdLoader2) this.data).isShown) {
            ((TemplateAdLoader2) this.data).isShown = true;
            ((TemplateAdLoader2) this.data).manager.notifyCallbackCode(((TemplateAdLoader2) this.data).callback, 1);
            ((TemplateAdLoader2) this.data).manager.logEvent(((TemplateAdLoader2) this.data).activity, ((TemplateAdLoader2) this.data).positionId, ((TemplateAdLoader2) this.data).adTitle, ((TemplateAdLoader2) this.data).adUnitId, AdUtil.decode(new byte[]{}, new byte[]{}), ((TemplateAdLoader2) this.data).slotId, 1, ((String) this.target) + AdUtil.decode(new byte[]{}, new byte[]{}) + (((TemplateAdLoader2) this.data).isBidAd ? AdUtil.decode(new byte[]{}, new byte[]{}) : AdUtil.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void onAdShown(MMRewardVideoAd rewardVideoAd) {
        switch (this.kind) {
            case 12: {
                Request request = (Request) this.data;
                if (!request.errorFlag) {
                    request.errorFlag = true;
                    request.loadStartTime = SystemClock.elapsedRealtime();
                    request.adManager.notifyCallbackCode(request.callback, 1);
                    request.adManager.logEvent(request.activity, request.adPositionId, request.adSource, request.adUnitId, AdUtil.decode(new byte[]{}, new byte[]{}), request.sceneId, 1, (String) this.target);
                    if (request.adManager.isAdAllowed()) {
                        if (!request.shown && !request.autoShow) {
                            if (!AdConfig2.checkInterval(request.timeout)) {
                                return;
                            }
                        }
                        AdUtil.bringAppToFront(request.activity);
                        if (!request.retryFlag) {
                            request.retryFlag = true;
                            request.adManager.notifyCallbackCode(request.callback, 2);
                        }
                    }
                }
                break;
            }
            default: {
                Request request = (Request) this.data;
                if (!request.errorFlag) {
                    request.errorFlag = true;
                    request.loadStartTime = SystemClock.elapsedRealtime();
                    request.adManager.notifyCallbackCode(request.callback, 1);
                    request.adManager.logEvent(request.activity, request.adPositionId, request.adSource, request.adUnitId, AdUtil.decode(new byte[]{}, new byte[]{}), request.sceneId, 1, (String) this.target);
                    if (request.adManager.isAdAllowed()) {
                        if (!request.shown && !request.autoShow) {
                            if (!AdConfig2.checkInterval(request.timeout)) {
                                return;
                            }
                        }
                        AdUtil.bringAppToFront(request.activity);
                        if (!request.retryFlag) {
                            request.retryFlag = true;
                            request.adManager.notifyCallbackCode(request.callback, 2);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
        switch (this.kind) {
            case 12: {
                ((Request) this.data).adManager.notifyCallbackCode(((Request) this.data).callback, 5);
                break;
            }
            default: {
                ((Request) this.data).adManager.notifyCallbackCode(((Request) this.data).callback, 5);
                break;
            }
        }
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
    }

    @Override
    public void onCancel() {
        ((NativeExpressAdListener3) this.data).owner.release();
    }

    @Override
    public void onError(int code, String message) {
        switch (this.kind) {
            case 1:
                int i = ((ResponseDispatcher) this.target).errorCount;
                ((ResponseDispatcher) this.target).errorCount = i + 1;
                if (i + 1 == ((ResponseDispatcher) this.target).retryCount || ((ResponseDispatcher) this.target).retryCount == 0 || ((ResponseDispatcher) this.target).cancelled) {
                    ((ResponseDispatcher) this.target).dispatch();
                    break;
                }
                break;
            case 2:
                ((AdLoadDispatcher) this.target).status = code;
                ((AdLoadDispatcher) this.target).message = message;
                int i2 = ((AdLoadDispatcher) this.target).receivedCount;
                ((AdLoadDispatcher) this.target).receivedCount = i2 + 1;
                if (i2 + 1 == ((AdLoadDispatcher) this.target).expectedCount || ((AdLoadDispatcher) this.target).expectedCount == 0 || ((AdLoadDispatcher) this.target).retryOnError) {
                    ((AdLoadDispatcher) this.target).dispatch();
                    break;
                }
                break;
            case 5:
                ((AdLoadDispatcher) this.target).status = code;
                ((AdLoadDispatcher) this.target).message = message;
                int i3 = ((AdLoadDispatcher) this.target).receivedCount;
                ((AdLoadDispatcher) this.target).receivedCount = i3 + 1;
                if (i3 + 1 == ((AdLoadDispatcher) this.target).expectedCount || ((AdLoadDispatcher) this.target).expectedCount == 0 || ((AdLoadDispatcher) this.target).retryOnError) {
                    ((AdLoadDispatcher) this.target).dispatch();
                    break;
                }
                break;
            case 8:
                ((AdLoadDispatcher) this.target).status = code;
                ((AdLoadDispatcher) this.target).message = message;
                int i4 = ((AdLoadDispatcher) this.target).receivedCount;
                ((AdLoadDispatcher) this.target).receivedCount = i4 + 1;
                if (i4 + 1 == ((AdLoadDispatcher) this.target).expectedCount || ((AdLoadDispatcher) this.target).expectedCount == 0 || ((AdLoadDispatcher) this.target).retryOnError) {
                    ((AdLoadDispatcher) this.target).dispatch();
                    break;
                }
                break;
            default:
                ((AdLoadDispatcher) this.target).status = code;
                ((AdLoadDispatcher) this.target).message = message;
                int i5 = ((AdLoadDispatcher) this.target).receivedCount;
                ((AdLoadDispatcher) this.target).receivedCount = i5 + 1;
                if (i5 + 1 == ((AdLoadDispatcher) this.target).expectedCount || ((AdLoadDispatcher) this.target).expectedCount == 0 || ((AdLoadDispatcher) this.target).retryOnError) {
                    ((AdLoadDispatcher) this.target).dispatch();
                    break;
                }
                break;
        }
    }

    @Override // com.xiaomi.ad.mediation.template.MMTemplateAd.TemplateAdInteractionListener
    public void onError(MMAdError error) {
        String mimoCode = error != null ? error.externalErrorCode : "";
        TemplateAdLoader2 loader = (TemplateAdLoader2) this.data;
        AdConfig2 manager = loader.manager;
        AdUtil.postStringResult(loader.callback, mimoCode, 3, manager.mainHandler);
        loader.manager.logEvent(loader.activity, loader.positionId, loader.adTitle, loader.adUnitId,
                AdUtil.decode(new byte[]{}, new byte[]{}), loader.slotId, 3, AdUtil.concatError(error, ""));
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        AdLoadDispatcher dispatcher = (AdLoadDispatcher) this.target;
        String codeId = ((AdSlot) this.data).getCodeId();
        dispatcher.receivedCount++;
        try {
            List list = (List) ((HashMap) dispatcher.cache.fullScreenCache).get(codeId);
            if (list == null) {
                list = new ArrayList<>();
            }
            if (ad != null) {
                list.add(ad);
            }
            if (list.size() > 0) {
                ((HashMap) dispatcher.cache.fullScreenCache).put(codeId, list);
            }
        } catch (Throwable e) {
            // caching is best effort
        }
        dispatcher.dispatch();
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onFullScreenVideoCached() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    @Override
    public void onNativeExpressAdLoad(List list) {
        switch (this.kind) {
            case 5: {
                AdLoadDispatcher dispatcher = (AdLoadDispatcher) this.target;
                String codeId = ((AdSlot) this.data).getCodeId();
                dispatcher.receivedCount++;
                try {
                    List cached = (List) ((HashMap) dispatcher.cache.nativeCache).get(codeId);
                    if (cached == null) {
                        cached = new ArrayList<>();
                    }
                    if (list != null && list.size() > 0) {
                        cached.addAll(list);
                    }
                    if (cached.size() > 0) {
                        ((HashMap) dispatcher.cache.nativeCache).put(codeId, cached);
                    }
                } catch (Throwable e) {
                    // caching is best effort
                }
                dispatcher.dispatch();
                break;
            }
            default: {
                AdLoadDispatcher dispatcher = (AdLoadDispatcher) this.target;
                String codeId = ((AdSlot) this.data).getCodeId();
                dispatcher.receivedCount++;
                try {
                    List cached = (List) ((HashMap) dispatcher.cache.bannerCache).get(codeId);
                    if (cached == null) {
                        cached = new ArrayList<>();
                    }
                    if (list != null && list.size() > 0) {
                        cached.addAll(list);
                    }
                    if (cached.size() > 0) {
                        ((HashMap) dispatcher.cache.bannerCache).put(codeId, cached);
                    }
                } catch (Throwable e) {
                    // caching is best effort
                }
                dispatcher.dispatch();
                break;
            }
        }
    }

    @Override // com.qq.e.ads.splash.SplashADListener
    public void onNoAD(AdError error) {
        InterstitialAdListener listener = (InterstitialAdListener) this.data;
        AdHolder adHolder = (AdHolder) listener.owner;
        Activity activity = (Activity) listener.context;
        String platform = (String) this.target;
        String adUnitId = AdUtil.decode(new byte[]{}, new byte[]{});
        String msg;
        if (error != null) {
            msg = error.getErrorMsg();
            int code = error.getErrorCode();
            if (6000 != code) {
                msg = KeyJoiner.join(code, "");
            }
            if (msg == null) {
                msg = "";
            }
        } else {
            msg = "";
        }
        adHolder.trackEvent(activity, platform, "", adUnitId, 3, msg);
        InterstitialAdListener listener2 = (InterstitialAdListener) this.data;
        AdUtil.postResult((AdCallback) listener2.key, 3, ((AdHolder) listener2.owner).handler);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdLoadDispatcher dispatcher = (AdLoadDispatcher) this.target;
        String codeId = ((AdSlot) this.data).getCodeId();
        dispatcher.receivedCount++;
        try {
            List list = (List) ((HashMap) dispatcher.cache.rewardCache).get(codeId);
            if (list == null) {
                list = new ArrayList<>();
            }
            if (ad != null) {
                list.add(ad);
            }
            if (list.size() > 0) {
                ((HashMap) dispatcher.cache.rewardCache).put(codeId, list);
            }
        } catch (Throwable e) {
            // caching is best effort
        }
        dispatcher.dispatch();
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoCached() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        ((NativeExpressAdListener3) this.data).owner.release();
        ((NativeExpressAdListener3) this.data).callback.result(2);
        NativeExpressAdListener3 listener = (NativeExpressAdListener3) this.data;
        listener.owner.reportEvent((Context) this.target, listener.posId, listener.slotId, AdUtil.decode(new byte[]{}, new byte[]{}), 2, StringUtil.concat("", value));
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        AdManager.removeFromParent(ad.getSplashView());
        SplashAdListener2 listener = (SplashAdListener2) this.data;
        listener.host.notifyCallback(listener.callback, 2);
        if (((SplashAdListener2) this.data).host.placeholderView != null) {
            AdManager.removeFromParent(((SplashAdListener2) this.data).host.placeholderView);
        }
        if (!((SplashAdListener2) this.data).loaded) {
            ((SplashAdListener2) this.data).loaded = true;
            ((SplashAdListener2) this.data).host.reportEvent(((SplashAdListener2) this.data).activity, ((SplashAdListener2) this.data).posId, (String) this.target, AdUtil.decode(new byte[]{}, new byte[]{}), 4, "");
            SplashAdListener2 listener2 = (SplashAdListener2) this.data;
            listener2.host.notifyCallback(listener2.callback, 4);
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        AdManager.removeFromParent(ad.getSplashView());
        SplashAdListener2 listener = (SplashAdListener2) this.data;
        listener.host.notifyCallback(listener.callback, 2);
        if (((SplashAdListener2) this.data).host.placeholderView != null) {
            AdManager.removeFromParent(((SplashAdListener2) this.data).host.placeholderView);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        AdReporter.expose("2", "", "");
        SplashAdListener2 listener = (SplashAdListener2) this.data;
        listener.host.reportEvent(listener.activity, listener.posId, (String) this.target, AdUtil.decode(new byte[]{}, new byte[]{}), 1, "");
        SplashAdListener2 listener2 = (SplashAdListener2) this.data;
        listener2.host.notifyCallback(listener2.callback, 1);
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        ((AdLoadDispatcher) this.target).onLoadError(error.getCode(), error.getMsg());
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        ((AdLoadDispatcher) this.target).onLoadError(error.getCode(), error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        AdLoadDispatcher dispatcher = (AdLoadDispatcher) this.target;
        String codeId = ((AdSlot) this.data).getCodeId();
        dispatcher.receivedCount++;
        try {
            List list = (List) ((HashMap) dispatcher.cache.splashCache).get(codeId);
            if (list == null) {
                list = new ArrayList<>();
            }
            if (ad != null) {
                list.add(ad);
            }
            if (list.size() > 0) {
                ((HashMap) dispatcher.cache.splashCache).put(codeId, list);
            }
        } catch (Throwable e) {
            // caching is best effort
        }
        dispatcher.dispatch();
    }

    @Override // com.ralvivex.ads.ImageCache
    public boolean put(String key, Bitmap bitmap) {
        // Drop any entry the comparator treats as equal before storing the new one.
        synchronized ((ImageCache) this.target) {
            String keyToRemove = null;
            for (String existing : ((ImageCache) this.target).keys()) {
                if (((Comparator) this.data).compare(key, existing) == 0) {
                    keyToRemove = existing;
                    break;
                }
            }
            if (keyToRemove != null) {
                ((ImageCache) this.target).remove(keyToRemove);
            }
            return ((ImageCache) this.target).put(key, bitmap);
        }
    }

    @Override // com.ralvivex.ads.ImageCache
    public Bitmap remove(String key) {
        return ((ImageCache) this.target).remove(key);
    }

    @Override // com.ralvivex.ads.AdLoadCallback
    public void onLoaded(String slotId, ExpressAdResult result) {
        ResponseDispatcher dispatcher = (ResponseDispatcher) this.target;
        String key = ((AdErrorState) this.data).key;
        dispatcher.errorCount++;
        try {
            ArrayList results = new ArrayList<>();
            results.add(result);
            if (((HashMap) dispatcher.holder.nativeExpressCache).containsKey(key)) {
                results.addAll((List) ((HashMap) dispatcher.holder.nativeExpressCache).get(key));
            }
            ((HashMap) dispatcher.holder.nativeExpressCache).put(key, results);
        } catch (Throwable th) {
            // caching is best effort
        }
        dispatcher.dispatch();
    }
}
