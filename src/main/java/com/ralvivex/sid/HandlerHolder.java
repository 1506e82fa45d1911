package com.ralvivex.sid;

import com.ralvivex.ads.ActivityCheckTask;
import com.ralvivex.ads.AdCallbackRunnable;
import com.ralvivex.ads.AdConfig2;
import com.ralvivex.ads.AdConfigHolder;
import com.ralvivex.ads.AdSdkFlags;
import com.ralvivex.ads.AdUtil;
import com.ralvivex.ads.CallbackTarget;
import com.ralvivex.ads.DebugFlags;
import com.ralvivex.ads.AdHolder;
import com.ralvivex.ads.AdListener;
import com.ralvivex.ads.AdLoadListener;
import com.ralvivex.ads.AdLoadListener2;
import com.ralvivex.ads.AdMarker3;
import com.ralvivex.ads.CallbackRunnable;
import com.ralvivex.ads.CallbackTask3;
import com.ralvivex.ads.FullScreenVideoListener;
import com.ralvivex.ads.InterstitialListenerProxy;
import com.ralvivex.ads.InterstitialLoadListener;
import com.ralvivex.ads.ResponseDispatcher;
import com.ralvivex.ads.RetryingAdCallback;
import com.ralvivex.ads.RewardVideoCallbackRunnable;
import com.ralvivex.ads.RewardVideoListener;
import com.ralvivex.ads.SplashAdAdapter;
import com.ralvivex.ads.AdCallbackTask2;
import com.ralvivex.ads.AdResultRunnable;
import com.ralvivex.ads.DispatchMarker;
import com.ralvivex.ads.FeedAdRunnable;
import com.ralvivex.ads.FullScreenAdEventTask;
import com.ralvivex.ads.Marker;
import com.ralvivex.ads.NativeAdListener2;
import com.ralvivex.ads.RewardVideoCallback;
import com.ralvivex.ads.StubHolder;
import com.ralvivex.ads.TemplateAdHolder;
import com.ralvivex.ads.TemplateAdInteractionTask;
import com.ralvivex.ads.TemplateAdProxy;

import android.app.Activity;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xiaomi.ad.mediation.AdReporter;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public final class HandlerHolder implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener,
        MMTemplateAd.TemplateAdInteractionListener, GDTAdSdk.OnStartListener, AdListener, AdMarker3,
        MMRewardVideoAd.RewardVideoAdInteractionListener, MMBannerAd.AdBannerActionListener, CallbackTarget,
        TTRewardVideoAd.RewardAdInteractionListener, AdLoadListener2, InterstitialLoadListener,
        MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener, AdLoadListener,
        MMFeedAd.FeedAdInteractionListener {
    // Selects which wrapped object this instance holds and how its callbacks behave.
    public final int type;
    public final Object target;
    // The map of ad type -> last show time and last click time (the target of the code-built holder).
    public Object showTimes;
    public Object clickTimes;

    public HandlerHolder(int code) {
        this.type = code;
        if (code != 17) {
            this.target = new ConcurrentHashMap();
        } else {
            this.target = new Handler(Looper.getMainLooper());
        }
        this.showTimes = this.target;
        this.clickTimes = this.target;
    }

    // Reads the remote configuration into the wrapped AdManager; malformed input is ignored.
    private final void parseConfig(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                throw new Exception(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            }
            JSONObject jSONObject = new JSONObject("" + result);
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            ((AdManager) this.target).loggingEnabled = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).loggingEnabled ? 1 : 0) == 1;
            ((AdManager) this.target).preloaded = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).preloaded ? 1 : 0) == 1;
            ((AdManager) this.target).adsEnabled = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1) == 1;
            ((AdManager) this.target).autoRefresh = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).autoRefresh ? 1 : 0) == 1;
            ((AdManager) this.target).splashEnabled = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).splashEnabled ? 1 : 0) == 1;
            ((AdManager) this.target).bannerEnabled = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).bannerEnabled ? 1 : 0) == 1;
            int timeout = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3000);
            ((AdManager) this.target).adStyle = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);
            ((AdManager) this.target).nativeEnabled = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).nativeEnabled ? 1 : 0) == 1;
            String trackerConfig = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            ((AdManager) this.target).rewardEnabled = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).rewardEnabled ? 1 : 0) == 1;
            ((AdManager) this.target).gravity = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).gravity);
            ((AdManager) this.target).lastConfig = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).lastConfig);
            ((AdManager) this.target).timeoutMs = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).timeoutMs);
            ((AdManager) this.target).cachedPriority = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).cachedPriority);
            ((AdManager) this.target).lastStatus = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).lastStatus);
            ((AdManager) this.target).channelCode = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).channelCode);
            ((AdManager) this.target).configString = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).configString);
            if (jSONObject.has(AdUtil.xorDecode(new byte[]{}, new byte[]{}))) {
                ((AdManager) this.target).masterSwitch = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdManager) this.target).masterSwitch ? 1 : 0) == 1;
                // The master switch overrides the three dependent switches.
                AdManager self = (AdManager) this.target;
                boolean masterSwitch = self.masterSwitch;
                self.templateSwitch = masterSwitch;
                self.feedSwitch = masterSwitch;
                self.interstitialSwitch = masterSwitch;
            }
            AdManager self = (AdManager) this.target;
            if (timeout > 0) {
                self.requestTimer.intervalMs = timeout;
            }
            self.eventTracker.parseConfig(trackerConfig);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onLoaded(String adId, RewardVideoListener listener) {
        ResponseDispatcher slot = (ResponseDispatcher) this.target;
        slot.errorCount++;
        try {
            ArrayList list = new ArrayList();
            list.add(listener);
            if (((HashMap) slot.holder.rewardCache).containsKey(adId)) {
                list.addAll((List) ((HashMap) slot.holder.rewardCache).get(adId));
            }
            ((HashMap) slot.holder.rewardCache).put(adId, list);
        } catch (Throwable unused) {
        }
        slot.dispatch();
    }

    @Override
    public void onAdClicked() {
        switch (this.type) {
            case 1:
                TemplateAdHolder templateAdHolder = (TemplateAdHolder) this.target;
                AdConfig2 adConfig = templateAdHolder.adController;
                RetryingAdCallback retryingAdCallback = templateAdHolder.callback;
                adConfig.notifyCallbackCode(retryingAdCallback, 4);
                TemplateAdHolder templateAdHolder2 = (TemplateAdHolder) this.target;
                if (!templateAdHolder2.loaded) {
                    templateAdHolder2.loaded = true;
                    AdConfig2 adConfig2 = templateAdHolder2.adController;
                    Activity activity = templateAdHolder2.activity;
                    String positionId = templateAdHolder2.positionId;
                    String adSlotId = templateAdHolder2.adSlotId;
                    String adKey = templateAdHolder2.adKey;
                    adConfig2.logEvent(activity, positionId, adSlotId, adKey, templateAdHolder2.placementId, templateAdHolder2.requestId, 4, adKey);
                    TemplateAdHolder templateAdHolder3 = (TemplateAdHolder) this.target;
                    if (!templateAdHolder3.rendered) {
                        templateAdHolder3.rendered = true;
                        templateAdHolder3.adController.scheduleRetry(templateAdHolder3.activity);
                    }
                    TemplateAdHolder templateAdHolder4 = (TemplateAdHolder) this.target;
                    if (!templateAdHolder4.shown && !templateAdHolder4.hasCache && templateAdHolder4.adController.isAdAllowed()) {
                        TemplateAdHolder templateAdHolder5 = (TemplateAdHolder) this.target;
                        templateAdHolder5.shown = true;
                        templateAdHolder5.adController.requestAd(templateAdHolder5.activity, templateAdHolder5.positionId, templateAdHolder5.placementId, templateAdHolder5.adKey, templateAdHolder5.adSlotId, templateAdHolder5.requestId, null);
                    }
                }
                ((TemplateAdHolder) this.target).removeAdView(false);
                return;
            case 8:
                AdConfig2 mainConfig = AdConfigHolder.instance;
                mainConfig.mainHandler.post(new AdCallbackRunnable(this, 2));
                return;
            default:
                AdConfig2 instance = AdConfigHolder.instance;
                instance.mainHandler.post(new TemplateAdInteractionTask(this, 2));
                return;
        }
    }

    @Override
    public void onAdClose() {
        switch (this.type) {
            case 0: {
                AdCallback callback = ((FullScreenVideoListener) this.target).callback;
                if (callback != null) {
                    callback.result(2);
                }
                ((FullScreenVideoListener) this.target).manager.feedAd = null;
                return;
            }
            case 9: {
                AdCallback callback = ((FullScreenVideoListener) this.target).callback;
                if (callback != null) {
                    callback.result(2);
                }
                return;
            }
            default: {
                AdCallback callback = ((RewardVideoCallback) this.target).callback;
                if (callback != null) {
                    callback.result(2);
                }
                return;
            }
        }
    }

    @Override
    public void onAdClosed(MMFeedAd mMFeedAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FeedAdRunnable(this, mMFeedAd, 0));
    }

    @Override
    public void onAdDismissed() {
        switch (this.type) {
            case 1:
                TemplateAdHolder templateAdHolder = (TemplateAdHolder) this.target;
                AdConfig2 adConfig = templateAdHolder.adController;
                RetryingAdCallback retryingAdCallback = templateAdHolder.callback;
                adConfig.notifyCallbackCode(retryingAdCallback, 2);
                ((TemplateAdHolder) this.target).removeAdView(false);
                ((TemplateAdHolder) this.target).adController.elapsedMs = SystemClock.elapsedRealtime();
                return;
            case 8:
                AdConfig2 mainConfig = AdConfigHolder.instance;
                mainConfig.mainHandler.post(new AdCallbackRunnable(this, 0));
                return;
            default:
                AdConfig2 instance = AdConfigHolder.instance;
                instance.mainHandler.post(new TemplateAdInteractionTask(this, 1));
                return;
        }
    }

    @Override
    public void onAdError(MMFeedAd mMFeedAd, MMAdError mMAdError) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new AdResultRunnable(this, mMFeedAd, mMAdError));
    }

    @Override
    public void onAdRenderFail(int code, String message) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new CallbackTask3(this, code, message));
    }

    @Override
    public void onAdReward(MMRewardVideoAd mMRewardVideoAd, MMAdReward mMAdReward) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new AdResultRunnable(this, mMRewardVideoAd, mMAdReward));
    }

    @Override
    public void onAdShow() {
        switch (this.type) {
            case 0:
                AdReporter.expose("2", "", "");
                ((FullScreenVideoListener) this.target).manager.reportEvent(((FullScreenVideoListener) this.target).activity, ((FullScreenVideoListener) this.target).text, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1, ((FullScreenVideoListener) this.target).dataField);
                ((FullScreenVideoListener) this.target).callback.result(1);
                ((FullScreenVideoListener) this.target).manager.adControl.markShown(((FullScreenVideoListener) this.target).extraJson);
                ((FullScreenVideoListener) this.target).manager.adControl.markShown(((FullScreenVideoListener) this.target).dataField);
                return;
            case 1:
                TemplateAdHolder templateAdHolder = (TemplateAdHolder) this.target;
                if (!templateAdHolder.failed) {
                    templateAdHolder.failed = true;
                    AdConfig2 adConfig = templateAdHolder.adController;
                    RetryingAdCallback retryingAdCallback = templateAdHolder.callback;
                    adConfig.notifyCallbackCode(retryingAdCallback, 1);
                }
                ((TemplateAdHolder) this.target).callback.result(12);
                return;
            case 8:
                AdConfig2 mainConfig = AdConfigHolder.instance;
                mainConfig.mainHandler.post(new AdCallbackRunnable(this, 1));
                return;
            case 9:
                AdReporter.expose("2", "", "");
                ((FullScreenVideoListener) this.target).manager.reportEvent(((FullScreenVideoListener) this.target).activity, ((FullScreenVideoListener) this.target).text, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1, ((FullScreenVideoListener) this.target).dataField);
                ((FullScreenVideoListener) this.target).callback.result(1);
                ((FullScreenVideoListener) this.target).manager.adControl.markShown(((FullScreenVideoListener) this.target).extraJson);
                ((FullScreenVideoListener) this.target).manager.adControl.markShown(((FullScreenVideoListener) this.target).dataField);
                return;
            case 12:
                AdReporter.expose("2", "", "");
                ((RewardVideoCallback) this.target).owner.reportEvent(((RewardVideoCallback) this.target).activity, ((RewardVideoCallback) this.target).text, ((RewardVideoCallback) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 1, ((RewardVideoCallback) this.target).tokenKey);
                ((RewardVideoCallback) this.target).callback.result(1);
                ((RewardVideoCallback) this.target).owner.adControl.markShown(((RewardVideoCallback) this.target).extraJson);
                ((RewardVideoCallback) this.target).owner.adControl.markShown(((RewardVideoCallback) this.target).tokenKey);
                return;
            default:
                AdConfig2 instance = AdConfigHolder.instance;
                instance.mainHandler.post(new TemplateAdInteractionTask(this, 0));
                return;
        }
    }

    @Override
    public void onAdShown(MMFeedAd mMFeedAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FeedAdRunnable(this, mMFeedAd, 1));
    }

    @Override
    public void onAdVideoBarClick() {
        switch (this.type) {
            case 0:
                if (!((FullScreenVideoListener) this.target).ready) {
                    ((FullScreenVideoListener) this.target).ready = true;
                    ((FullScreenVideoListener) this.target).manager.reportEvent(((FullScreenVideoListener) this.target).activity, ((FullScreenVideoListener) this.target).text, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 4, ((FullScreenVideoListener) this.target).resultField);
                    ((FullScreenVideoListener) this.target).callback.result(4);
                    AdConfig2 mainConfig = AdConfigHolder.instance;
                    if (mainConfig.isAdAllowed()) {
                        if (!((FullScreenVideoListener) this.target).shown) {
                            ((FullScreenVideoListener) this.target).shown = true;
                            mainConfig.scheduleRetry(((FullScreenVideoListener) this.target).activity);
                        }
                        if (!((FullScreenVideoListener) this.target).cancelled && !TextUtils.isEmpty(((FullScreenVideoListener) this.target).dataField)) {
                            ((FullScreenVideoListener) this.target).cancelled = true;
                            Activity activity = ((FullScreenVideoListener) this.target).activity;
                            String positionId = ((FullScreenVideoListener) this.target).text;
                            String tag = AdUtil.xorDecode(new byte[]{}, new byte[]{});
                            mainConfig.requestAd(activity, positionId, tag, ((FullScreenVideoListener) this.target).dataField, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), null);
                        }
                    }
                }
                return;
            case 9:
                if (!((FullScreenVideoListener) this.target).ready) {
                    ((FullScreenVideoListener) this.target).ready = true;
                    ((FullScreenVideoListener) this.target).manager.reportEvent(((FullScreenVideoListener) this.target).activity, ((FullScreenVideoListener) this.target).text, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 4, ((FullScreenVideoListener) this.target).resultField);
                    ((FullScreenVideoListener) this.target).callback.result(4);
                    AdConfig2 mainConfig2 = AdConfigHolder.instance;
                    if (mainConfig2.isAdAllowed()) {
                        if (!((FullScreenVideoListener) this.target).shown) {
                            ((FullScreenVideoListener) this.target).shown = true;
                            mainConfig2.scheduleRetry(((FullScreenVideoListener) this.target).activity);
                        }
                        if (!((FullScreenVideoListener) this.target).cancelled && !TextUtils.isEmpty(((FullScreenVideoListener) this.target).dataField)) {
                            ((FullScreenVideoListener) this.target).cancelled = true;
                            Activity activity = ((FullScreenVideoListener) this.target).activity;
                            String positionId = ((FullScreenVideoListener) this.target).text;
                            String tag = AdUtil.xorDecode(new byte[]{}, new byte[]{});
                            mainConfig2.requestAd(activity, positionId, tag, ((FullScreenVideoListener) this.target).dataField, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), null);
                        }
                    }
                }
                return;
            default:
                if (!((RewardVideoCallback) this.target).initialized) {
                    ((RewardVideoCallback) this.target).initialized = true;
                    ((RewardVideoCallback) this.target).owner.reportEvent(((RewardVideoCallback) this.target).activity, ((RewardVideoCallback) this.target).text, ((RewardVideoCallback) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 4, ((RewardVideoCallback) this.target).rewardId);
                    ((RewardVideoCallback) this.target).callback.result(4);
                    AdConfig2 mainConfig3 = AdConfigHolder.instance;
                    if (mainConfig3.isAdAllowed()) {
                        if (!((RewardVideoCallback) this.target).shown) {
                            ((RewardVideoCallback) this.target).shown = true;
                            mainConfig3.scheduleRetry(((RewardVideoCallback) this.target).activity);
                        }
                        if (!((RewardVideoCallback) this.target).rewarded && !TextUtils.isEmpty(((RewardVideoCallback) this.target).tokenKey)) {
                            ((RewardVideoCallback) this.target).rewarded = true;
                            Activity activity = ((RewardVideoCallback) this.target).activity;
                            String positionId = ((RewardVideoCallback) this.target).text;
                            String tag = AdUtil.xorDecode(new byte[]{}, new byte[]{});
                            mainConfig3.requestAd(activity, positionId, tag, ((RewardVideoCallback) this.target).tokenKey, ((RewardVideoCallback) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), null);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd mMFullScreenInterstitialAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FullScreenAdEventTask(this, mMFullScreenInterstitialAd, 2));
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd mMFullScreenInterstitialAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FullScreenAdEventTask(this, mMFullScreenInterstitialAd, 0));
    }

    @Override
    public void onError(int errorCode, String msg) {
        switch (this.type) {
            case 3: {
                ResponseDispatcher originalDispatcher = (ResponseDispatcher) this.target;
                int errorCount = ++originalDispatcher.errorCount;
                int retryCount = originalDispatcher.retryCount;
                if (errorCount == retryCount || retryCount == 0 || originalDispatcher.cancelled) {
                    originalDispatcher.dispatch();
                }
                return;
            }
            case 13: {
                ResponseDispatcher dispatcher = (ResponseDispatcher) this.target;
                int errorCount = ++dispatcher.errorCount;
                int retryCount = dispatcher.retryCount;
                if (errorCount == retryCount || retryCount == 0 || dispatcher.cancelled) {
                    dispatcher.dispatch();
                }
                return;
            }
            case 15: {
                ResponseDispatcher dispatcher2 = (ResponseDispatcher) this.target;
                int errorCount = ++dispatcher2.errorCount;
                int retryCount = dispatcher2.retryCount;
                if (errorCount == retryCount || retryCount == 0 || dispatcher2.cancelled) {
                    dispatcher2.dispatch();
                }
                return;
            }
            default: {
                ResponseDispatcher dispatcher3 = (ResponseDispatcher) this.target;
                int errorCount = ++dispatcher3.errorCount;
                int retryCount = dispatcher3.retryCount;
                if (errorCount == retryCount || retryCount == 0 || dispatcher3.cancelled) {
                    dispatcher3.dispatch();
                }
                return;
            }
        }
    }

    @Override
    public void onStartSuccess() {
        AdSdkFlags.channel = (String) this.target;
        Objects.requireNonNull(AdHolder.getInstance());
        AdSdkFlags.ready = true;
    }

    @Override
    public void onVideoComplete() {
        switch (this.type) {
            case 0:
                ((FullScreenVideoListener) this.target).manager.reportEvent(((FullScreenVideoListener) this.target).activity, ((FullScreenVideoListener) this.target).text, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 5, "");
                ((FullScreenVideoListener) this.target).callback.result(5);
                return;
            case 9:
                ((FullScreenVideoListener) this.target).manager.reportEvent(((FullScreenVideoListener) this.target).activity, ((FullScreenVideoListener) this.target).text, ((FullScreenVideoListener) this.target).extraJson, AdUtil.xorDecode(new byte[]{}, new byte[]{}), 5, "");
                ((FullScreenVideoListener) this.target).callback.result(5);
                return;
            default:
                ((RewardVideoCallback) this.target).owner.reportEvent(((RewardVideoCallback) this.target).activity, ((RewardVideoCallback) this.target).text, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 5, "");
                ((RewardVideoCallback) this.target).callback.result(5);
                return;
        }
    }

    @Override
    public void onVideoError() {
        ((RewardVideoCallback) this.target).owner.reportEvent(((RewardVideoCallback) this.target).activity, ((RewardVideoCallback) this.target).text, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3, "");
        ((RewardVideoCallback) this.target).callback.result(3);
    }

    @Override
    public void onResult(String result) {
        if (this.type == 11) {
            parseConfig(result);
            return;
        }
        try {
            if (TextUtils.isEmpty(result)) {
                throw new Exception(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            }
            JSONObject jSONObject = new JSONObject("" + result);
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);
            ((AdHolder) this.target).log = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).log ? 1 : 0) == 1;
            ((AdHolder) this.target).isLoaded = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).isLoaded ? 1 : 0) == 1;
            int interval = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3000);
            ((AdHolder) this.target).active = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).active ? 1 : 0) == 1;
            String trackerConfig = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            ((AdHolder) this.target).sort = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).sort);
            ((AdHolder) this.target).ts = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).ts);
            ((AdHolder) this.target).pos = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).pos);
            ((AdHolder) this.target).count = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).count);
            ((AdHolder) this.target).priority = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).priority);
            ((AdHolder) this.target).secondaryPriority = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).secondaryPriority);
            ((AdHolder) this.target).channel = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}), ((AdHolder) this.target).channel);
            AdHolder self = (AdHolder) this.target;
            if (interval > 0) {
                self.bannerThrottle.intervalMs = interval;
                self.interstitialThrottle.intervalMs = interval;
            }
            self.eventTracker.parseConfig(trackerConfig);
        } catch (Throwable th) {
        }
    }

    public boolean isIntervalElapsed(int type, long interval) {
        try {
            long timestamp = ((ConcurrentHashMap) this.target).containsKey(type) ? (Long) ((ConcurrentHashMap) this.target).get(type) : 0L;
            if (timestamp > 0 && SystemClock.elapsedRealtime() - timestamp < interval) {
                return false;
            }
        } catch (Throwable th) {
        }
        return true;
    }

    @Override
    public void onLoaded(String token, InterstitialListenerProxy listener) {
        ResponseDispatcher slot = (ResponseDispatcher) this.target;
        slot.errorCount++;
        try {
            ArrayList list = new ArrayList();
            list.add(listener);
            if (((HashMap) slot.holder.interstitialCache).containsKey(token)) {
                list.addAll((List) ((HashMap) slot.holder.interstitialCache).get(token));
            }
            ((HashMap) slot.holder.interstitialCache).put(token, list);
        } catch (Throwable unused) {
        }
        slot.dispatch();
    }

    @Override
    public void onSuccess(String opts, NativeAdListener2 response) {
        ResponseDispatcher dispatcher = (ResponseDispatcher) this.target;
        dispatcher.errorCount++;
        try {
            ArrayList list = new ArrayList();
            list.add(response);
            if (((HashMap) dispatcher.holder.nativeUnifiedCache).containsKey(opts)) {
                list.addAll((List) ((HashMap) dispatcher.holder.nativeUnifiedCache).get(opts));
            }
            ((HashMap) dispatcher.holder.nativeUnifiedCache).put(opts, list);
        } catch (Throwable unused) {
        }
        dispatcher.dispatch();
    }

    @Override
    public void onResponse(String id, SplashAdAdapter response) {
        ResponseDispatcher slot = (ResponseDispatcher) this.target;
        slot.errorCount++;
        try {
            ArrayList list = new ArrayList();
            list.add(response);
            if (((HashMap) slot.holder.splashCache).containsKey(id)) {
                list.addAll((List) ((HashMap) slot.holder.splashCache).get(id));
            }
            ((HashMap) slot.holder.splashCache).put(id, list);
        } catch (Throwable unused) {
        }
        slot.dispatch();
    }

    @Override
    public void onStartFailed(Exception e) {
    }

    public HandlerHolder(MMFeedAd.FeedAdInteractionListener adInteractionListener) {
        this.type = 20;
        this.target = adInteractionListener;
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd mMFullScreenInterstitialAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FullScreenAdEventTask(this, mMFullScreenInterstitialAd, 1));
    }

    @Override
    public void onAdError(MMRewardVideoAd mMRewardVideoAd, MMAdError mMAdError) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new AdResultRunnable(this, mMRewardVideoAd, mMAdError));
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd mMFullScreenInterstitialAd, int i, String str) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new AdCallbackTask2(this, mMFullScreenInterstitialAd, i, str));
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd mMFullScreenInterstitialAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FullScreenAdEventTask(this, mMFullScreenInterstitialAd, 4));
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mMRewardVideoAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new RewardVideoCallbackRunnable(this, mMRewardVideoAd, 2));
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mMRewardVideoAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new RewardVideoCallbackRunnable(this, mMRewardVideoAd, 0));
    }

    public HandlerHolder(MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener fullScreenInterstitialAdInteractionListener) {
        this.type = 16;
        this.target = fullScreenInterstitialAdInteractionListener;
    }

    public HandlerHolder(MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoAdInteractionListener) {
        this.type = 7;
        this.target = rewardVideoAdInteractionListener;
    }

    public HandlerHolder(MMTemplateAd.TemplateAdInteractionListener templateAdInteractionListener) {
        this.type = 14;
        this.target = templateAdInteractionListener;
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mMRewardVideoAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new RewardVideoCallbackRunnable(this, mMRewardVideoAd, 4));
    }

    @Override
    public void onAdShown(MMRewardVideoAd mMRewardVideoAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new RewardVideoCallbackRunnable(this, mMRewardVideoAd, 1));
    }

    @Override
    public void onSkippedVideo() {
    }

    public HandlerHolder(RewardVideoListener rewardVideoListener) {
        this.type = 10;
        this.target = rewardVideoListener;
    }

    @Override
    public void onRewardArrived(boolean verified, int type, Bundle extra) {
    }

    public HandlerHolder(ResponseDispatcher responseDispatcher) {
        this.type = 3;
        this.target = responseDispatcher;
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
        if (verify) {
            ((RewardVideoCallback) this.target).callback.result(6);
        }
    }

    public HandlerHolder(ResponseDispatcher responseDispatcher, Marker marker) {
        this.type = 13;
        this.target = responseDispatcher;
    }

    public HandlerHolder(ResponseDispatcher responseDispatcher, StubHolder stubHolder) {
        this.type = 15;
        this.target = responseDispatcher;
    }

    public HandlerHolder(ResponseDispatcher responseDispatcher, DispatchMarker dispatchMarker) {
        this.type = 19;
        this.target = responseDispatcher;
    }

    @Override
    public void onError(MMAdError mMAdError) {
        switch (this.type) {
            case 1:
                String str = mMAdError != null ? mMAdError.externalErrorCode : "";
                TemplateAdHolder templateAdHolder = (TemplateAdHolder) this.target;
                AdConfig2 adConfig = templateAdHolder.adController;
                RetryingAdCallback retryingAdCallback = templateAdHolder.callback;
                adConfig.mainHandler.post(new CallbackTask3(retryingAdCallback, str, 3));
                TemplateAdHolder templateAdHolder2 = (TemplateAdHolder) this.target;
                templateAdHolder2.adController.logEvent(templateAdHolder2.activity, templateAdHolder2.positionId, templateAdHolder2.adSlotId, templateAdHolder2.adKey, templateAdHolder2.placementId, templateAdHolder2.requestId, 3, AdUtil.concatError(mMAdError, ""));
                return;
            default:
                AdConfig2 mainConfig = AdConfigHolder.instance;
                mainConfig.mainHandler.post(new CallbackRunnable(this, mMAdError));
                return;
        }
    }

    public HandlerHolder(AdHolder adHolder) {
        this.type = 18;
        this.target = adHolder;
    }

    public HandlerHolder(TemplateAdProxy templateAdProxy) {
        this.type = 8;
        this.target = templateAdProxy;
    }

    public HandlerHolder(AdManager adManager) {
        this.type = 11;
        this.target = adManager;
    }

    public HandlerHolder(RewardVideoCallback rewardVideoCallback) {
        this.type = 12;
        this.target = rewardVideoCallback;
    }

    public HandlerHolder(TemplateAdHolder templateAdHolder) {
        this.type = 1;
        this.target = templateAdHolder;
    }

    public HandlerHolder(FullScreenVideoListener fullScreenVideoListener) {
        this.type = 0;
        this.target = fullScreenVideoListener;
    }

    public HandlerHolder(FullScreenVideoListener fullScreenVideoListener, Marker marker) {
        this.type = 9;
        this.target = fullScreenVideoListener;
    }

    public HandlerHolder(String channel) {
        this.type = 2;
        this.target = channel;
    }

    public HandlerHolder(X509TrustManager x509TrustManager, int type) {
        this.type = type;
        if (type != 6) {
            this.target = new X509TrustManagerExtensions(x509TrustManager);
        } else {
            this.target = x509TrustManager;
        }
    }

    public List checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        switch (this.type) {
            case 5:
                return ((X509TrustManagerExtensions) this.target).checkServerTrusted(chain, authType, null);
            default:
                ((X509TrustManager) this.target).checkServerTrusted(chain, authType);
                return Collections.emptyList();
        }
    }

    @Override
    public void onAdClicked(MMFeedAd mMFeedAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FeedAdRunnable(this, mMFeedAd, 2));
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd mMFullScreenInterstitialAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new FullScreenAdEventTask(this, mMFullScreenInterstitialAd, 3));
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mMRewardVideoAd) {
        AdConfig2 mainConfig = AdConfigHolder.instance;
        mainConfig.mainHandler.post(new RewardVideoCallbackRunnable(this, mMRewardVideoAd, 3));
    }

    public void cancelPendingRunnable(ActivityCheckTask activityCheckTask) {
        try {
            Handler handler = (Handler) this.target;
            if (handler != null && activityCheckTask != null) {
                if (Build.VERSION.SDK_INT >= 29) {
                    if (((Handler) this.target).hasCallbacks(activityCheckTask)) {
                        ((Handler) this.target).removeCallbacks(activityCheckTask);
                    }
                } else {
                    handler.removeCallbacks(activityCheckTask);
                }
            }
        } catch (Throwable th2) {
        }
    }
}
