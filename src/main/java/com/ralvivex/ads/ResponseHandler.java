package com.ralvivex.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.android.gs.mi.AdCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements CallbackTarget {
    public final Activity activity;
    public final AdCallback callback;
    public final AdConfig2 config;
    public final String adType;
    public final String placementId;
    public final long startTime;
    public final AdCallbackWrapper tracker;
    public final AdCallbackWrapper fallbackTracker;

    public ResponseHandler(AdConfig2 config, AdCallbackWrapper tracker, Activity activity, String adType, String placementId, long startTime, AdCallbackWrapper fallbackTracker, AdCallback callback) {
        this.config = config;
        this.tracker = tracker;
        this.activity = activity;
        this.adType = adType;
        this.placementId = placementId;
        this.startTime = startTime;
        this.fallbackTracker = fallbackTracker;
        this.callback = callback;
    }

    @Override
    public final void onResult(String response) {
        String rawResponse = response;
        try {
            if (TextUtils.isEmpty(response)) {
                this.config.notifyCallbackCode(this.tracker, 3);
                this.config.logEvent(this.activity, "", "", "", this.adType, "", 3,
                        AdUtil.xorDecode(new byte[]{}, new byte[]{}) + response);
                return;
            }

            JSONObject json = new JSONObject(response);
            int status = json.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            int retryCount = json.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String sourceConfig = json.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String extra = json.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            TextUtils.isEmpty(json.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
            String overrideConfig = json.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String fallbackConfig;
            if (TextUtils.isEmpty(overrideConfig)) {
                fallbackConfig = this.placementId;
            } else {
                fallbackConfig = sourceConfig;
            }

            if (!TextUtils.isEmpty(overrideConfig)) {
                sourceConfig = overrideConfig;
            }

            if (TextUtils.isEmpty(sourceConfig)) {
                sourceConfig = this.placementId;
            }

            if (retryCount > 0) {
                try {
                    this.config.adRetryCount = retryCount;
                } catch (Throwable ignored) {
                }
            }

            // Pick the source queue that belongs to this ad type
            AdSourceQueue queue = this.config.errorEvents;
            if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.adType)) {
                queue = this.config.bannerState;
            } else if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.adType)) {
                queue = this.config.finalTracker;
            }

            if (!TextUtils.isEmpty(sourceConfig)) {
                queue.loadConfig(sourceConfig, this.adType);
            } else if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.adType)) {
                queue = this.config.errorEvents;
            }

            if (!this.config.isAdAllowed()) {
                queue.removeSourceTypes(2);
                queue.removeSourceTypes(8);
                queue.removeSourceTypes(3);
                queue.removeSourceTypes(5);
                if (queue.getAllSources().size() <= 0) {
                    queue.loadConfig(fallbackConfig, this.adType);
                }
            }

            AdErrorState source = queue.rotateNextSource();
            if (status != 0 && source != null) {
                boolean capPassed;
                if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.adType)
                        && this.config.passesFrequencyCap(4, this.config.deeplink, true)) {
                    capPassed = true;
                } else {
                    capPassed = false;
                }

                String lastConfig = queue.getLastConfig();
                int code = source.code;
                if (code == 4) {
                    if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType)) {
                        if (AppChecker.isConfigEnabled()) {
                            this.config.loadRewardVideo3(source.count, this.startTime, this.activity, this.tracker,
                                    source.key, lastConfig, extra, this.adType, capPassed,
                                    AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType)
                                            || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType));
                            return;
                        }
                        AdConfig2.notifyCallbackFailed(this.config, this.tracker);
                        return;
                    }

                    this.config.loadRewardVideo3(source.count, this.startTime, this.activity, this.tracker,
                            source.key, lastConfig, extra, this.adType, capPassed,
                            AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType)
                                    || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType));
                    return;
                }

                if (code == 6) {
                    if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType)) {
                        if (AppChecker.isConfigEnabled()) {
                            this.config.loadRewardVideo2(source.count, this.startTime, this.activity, this.tracker,
                                    source.key, lastConfig, extra, this.adType, capPassed,
                                    AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType)
                                            || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType));
                            return;
                        }
                        AdConfig2.notifyCallbackFailed(this.config, this.tracker);
                        return;
                    }

                    this.config.loadRewardVideo2(source.count, this.startTime, this.activity, this.tracker,
                            source.key, lastConfig, extra, this.adType, capPassed,
                            AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType)
                                    || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(this.adType));
                    return;
                }

                if (!this.config.isAdAllowed()) {
                    AdConfig2.notifyCallbackFailed(this.config, this.tracker);
                    return;
                }

                code = source.code;
                if (code == 2) {
                    this.config.loadFallbackAd(source.count, this.startTime, this.activity, this.fallbackTracker,
                            source.key, lastConfig, extra, this.adType, capPassed, false);
                    return;
                }

                if (code == 3) {
                    if (this.config.isAdAllowed() && source.delay == -1) {
                        this.config.loadInterstitialAd2(this.activity, source.key, lastConfig, this.callback, extra,
                                source.count, this.startTime, this.adType);
                        return;
                    }

                    this.config.loadInterstitialAd(this.activity, source.key, lastConfig, this.callback, extra,
                            source.count, this.startTime, this.adType);
                    return;
                }

                if (code == 8) {
                    this.config.showTemplateAd(source.count, this.startTime, this.activity, null, this.callback,
                            source.key, lastConfig, extra, this.adType);
                    return;
                }

                if (code == 5) {
                    this.config.loadRewardVideo(source.count, this.startTime, this.activity, this.tracker,
                            source.key, lastConfig, extra, this.adType, capPassed, false);
                    return;
                }

                if (code == 10) {
                    this.config.loadSplash(source.count, this.activity, this.callback, source.key, extra);
                    return;
                }

                AdConfig2.notifyCallbackFailed(this.config, this.tracker);
                return;
            }

            AdConfig2.notifyCallbackFailed(this.config, this.tracker);
            if (status != 0) {
                this.config.reportAdError(this.activity, "", AdUtil.decodeBytes(new byte[]{}, new byte[]{}), extra, 3,
                        AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            AdConfig2.notifyCallbackFailed(this.config, this.tracker);
            String detail;
            if (this.config.isInitialized()) {
                detail = AppChecker.stackTraceToString(e);
                if (e instanceof JSONException) {
                    detail = rawResponse;
                }
            } else {
                detail = "";
            }

            this.config.reportAdError(this.activity, "", AdUtil.decodeBytes(new byte[]{}, new byte[]{}), "", 3, detail);
        }
    }
}
