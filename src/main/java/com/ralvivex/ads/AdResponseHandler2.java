package com.ralvivex.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.android.gs.mi.AdCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseHandler2 implements CallbackTarget {
    public final AdConfig2 adManager;
    public final AdCallback callback;
    public final ViewGroup container;
    public final String placementId;
    public final String scene;
    public final long timeoutMillis;
    public final Activity activity;

    public AdResponseHandler2(AdConfig2 manager, AdCallback callback, String placementId, String scene, Activity activity, ViewGroup container, long timeoutMillis) {
        this.adManager = manager;
        this.callback = callback;
        this.placementId = placementId;
        this.scene = scene;
        this.activity = activity;
        this.container = container;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void onResult(String json) {
        String source;
        Throwable failure;
        parse:
        {
            try {
                if (TextUtils.isEmpty(json)) {
                    this.adManager.notifyCallbackCode(this.callback, 3);
                    return;
                }
            } catch (Throwable e) {
                failure = e;
                source = json;
                break parse;
            }
            source = json;
            try {
                JSONObject object = new JSONObject(json);
                int enabled = object.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                int reqCount = object.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                String ec = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                AdConfig2.setRequestCount(this.adManager, reqCount);
                String primaryPlacement = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                String backupPlacement = object.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                String fallbackPlacement = TextUtils.isEmpty(backupPlacement) ? this.placementId : primaryPlacement;
                if (!TextUtils.isEmpty(backupPlacement)) {
                    primaryPlacement = backupPlacement;
                }
                if (TextUtils.isEmpty(primaryPlacement)) {
                    primaryPlacement = this.placementId;
                }
                AdSourceQueue pool = this.adManager.rewardState;
                if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.scene)) {
                    if (!TextUtils.isEmpty(primaryPlacement) && primaryPlacement.equals(this.adManager.rewardState.lastConfig)) {
                        pool = this.adManager.rewardState;
                    } else {
                        pool = this.adManager.clickTracker;
                    }
                }
                if (!TextUtils.isEmpty(primaryPlacement)) {
                    pool.loadConfig(primaryPlacement, this.scene);
                } else if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.scene)) {
                    pool = this.adManager.rewardState;
                }
                if (!this.adManager.isAdAllowed()) {
                    pool.removeSourceTypes(2, 3, 8, 5, 4, 6, 12);
                    if (pool.getAllSources().size() <= 0) {
                        pool.loadConfig(fallbackPlacement, this.scene);
                    }
                }
                AdErrorState config = pool.rotateNextSource();
                if (enabled != 0 && config != null) {
                    String pid = pool.lastConfig;
                    if (config.code == 1) {
                        this.adManager.loadTimedBanner(this.activity, config.key, pid, this.container, this.callback, ec, config.delay, config.count, this.timeoutMillis, this.scene);
                    } else if (config.code == 0) {
                        this.adManager.loadBanner(this.activity, config.key, pid, this.container, this.callback, ec, config.delay, config.count);
                    } else if (config.code == 7) {
                        this.adManager.loadFeed(config.count, this.timeoutMillis, this.activity, this.container, this.callback, config.key, pid, ec, this.scene);
                    } else if (this.adManager.isAdAllowed()) {
                        if (config.code == 3) {
                            if (this.adManager.isAdAllowed() && config.delay == -1) {
                                this.adManager.loadInterstitialAd2(this.activity, config.key, pid, this.callback, ec, config.count, this.timeoutMillis, this.scene);
                            } else {
                                this.adManager.loadInterstitialAd(this.activity, config.key, pid, this.callback, ec, config.count, this.timeoutMillis, this.scene);
                            }
                        } else if (config.code == 2) {
                            this.adManager.loadFullScreenAd(config.count, this.timeoutMillis, this.activity, this.callback, config.key, pid, ec, this.scene, false, false);
                        } else if (config.code == 8) {
                            this.adManager.showTemplateAd(config.count, this.timeoutMillis, this.activity, null, this.callback, config.key, pid, ec, this.scene);
                        } else if (config.code == 5) {
                            this.adManager.loadRewardVideo(config.count, this.timeoutMillis, this.activity, this.callback, config.key, pid, ec, this.scene, false, false);
                        } else if (config.code == 12) {
                            this.adManager.notifyCallbackCode(this.callback, 15);
                            this.adManager.notifyCallbackCode(this.callback, 3);
                        } else if (config.code == 4) {
                            this.adManager.loadRewardVideo3(config.count, this.timeoutMillis, this.activity, this.callback, config.key, pid, ec, this.scene, false, false);
                        } else if (config.code == 6) {
                            this.adManager.loadRewardVideo2(config.count, this.timeoutMillis, this.activity, this.callback, config.key, pid, ec, this.scene, false, false);
                        } else {
                            this.adManager.notifyCallbackCode(this.callback, 3);
                        }
                    } else {
                        this.adManager.notifyCallbackCode(this.callback, 3);
                    }
                    return;
                }
                this.adManager.notifyCallbackCode(this.callback, 3);
                if (enabled != 0) {
                    this.adManager.logEvent(this.activity, "", "", "", this.scene, ec, 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
                }
                if (enabled == 0) {
                    this.adManager.clearViews(-1);
                }
                return;
            } catch (Throwable e) {
                failure = e;
            }
        }
        this.adManager.notifyCallbackCode(this.callback, 3);
        String detail;
        if (this.adManager.failed) {
            String stack = AppChecker.stackTraceToString(failure);
            detail = failure instanceof JSONException ? source : stack;
        } else {
            detail = "";
        }
        this.adManager.logEvent(this.activity, "", "", "", this.scene, "", 3, detail);
    }
}
