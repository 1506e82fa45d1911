package com.ralvivex.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadCallback implements CallbackTarget {
    public final long requestTime;
    public final AdConfig2 adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final String placement;
    public final String defaultId;

    public AdLoadCallback(AdConfig2 adConfig, AdCallback cb, Activity act, String pos, String defId, long time) {
        adManager = adConfig;
        callback = cb;
        activity = act;
        placement = pos;
        defaultId = defId;
        requestTime = time;
    }

    @Override
    public final void onResult(String jsonStr) {
        String str = jsonStr;
        try {
            if (TextUtils.isEmpty(str)) {
                AdConfig2.notifyCallbackFailed(adManager, callback);
                adManager.reportAdError(activity, "", placement, "", 3, AdUtil.decodeBytes(new byte[]{}, new byte[]{}) + str);
                return;
            }
            JSONObject jsonObj = new JSONObject(str);
            int isEnabled = jsonObj.optInt(AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
            int requests = jsonObj.optInt(AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
            String cfgGroup = jsonObj.optString(AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
            String sessionId = jsonObj.optString(AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
            String channel = jsonObj.optString(AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
            TextUtils.isEmpty(channel);
            String fallbackCfg = jsonObj.optString(AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
            String fallbackId = TextUtils.isEmpty(fallbackCfg) ? defaultId : cfgGroup;
            String finalCfg = TextUtils.isEmpty(fallbackCfg) ? cfgGroup : fallbackCfg;
            if (TextUtils.isEmpty(finalCfg)) {
                finalCfg = defaultId;
            }

            AdConfig2.setRequestCount(adManager, requests);
            AdSourceQueue sourceSelector = AdConfig2.getFeedState(adManager);

            if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                sourceSelector = AdConfig2.getShowEvents(adManager);
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                sourceSelector = AdConfig2.getTemplateState(adManager);
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                sourceSelector = AdConfig2.getAppVersion(adManager);
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                sourceSelector = AdConfig2.getStringKey15(adManager);
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                sourceSelector = adManager.closeTracker;
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                sourceSelector = AdConfig2.getLoadTracker(adManager);
            }

            if ((AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement) || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) && !TextUtils.isEmpty(finalCfg) && finalCfg.equals(AdConfig2.getFeedState(adManager).getLastConfig())) {
                sourceSelector = AdConfig2.getFeedState(adManager);
            }

            if (!TextUtils.isEmpty(finalCfg)) {
                sourceSelector.loadConfig(finalCfg, placement);
                if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                    if (TextUtils.isEmpty(AdConfig2.getFeedState(adManager).getLastConfig())) {
                        AdConfig2.getFeedState(adManager).loadConfig(finalCfg, "");
                    }
                } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                    if (TextUtils.isEmpty(AdConfig2.getFeedState(adManager).getLastConfig())) {
                        adManager.closeTracker.loadConfig(finalCfg, "");
                    }
                }
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                if (TextUtils.isEmpty(sourceSelector.getLastConfig())) {
                    sourceSelector = AdConfig2.getFeedState(adManager);
                }
                if (TextUtils.isEmpty(sourceSelector.getLastConfig())) {
                    if (ActionThrottle.tryAcquire(AdUtil.decodeBytes(new byte[]{}, new byte[]{}), 60000L)) {
                        adManager.loadFallback(activity, callback, defaultId, requestTime);
                    }
                    return;
                }
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                if (TextUtils.isEmpty(sourceSelector.getLastConfig())) {
                    sourceSelector = AdConfig2.getFeedState(adManager);
                }
            } else if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                if (AdConfig2.rollChance(adManager.adType)) {
                    sourceSelector = AdConfig2.getFeedState(adManager);
                }
            }

            if (!adManager.isAdAllowed()) {
                sourceSelector.removeSourceTypes(4);
                sourceSelector.removeSourceTypes(6);
                if (sourceSelector.getAllSources().size() <= 0) {
                    sourceSelector.loadConfig(fallbackId, placement);
                }
            }
            if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                sourceSelector.removeSourceTypes(5);
                sourceSelector.removeSourceTypes(4);
                sourceSelector.removeSourceTypes(6);
            }

            AdErrorState cfg = sourceSelector.rotateNextSource();
            if (isEnabled != 0 && cfg != null) {
                boolean permChecked = AppChecker.isConfigEnabled();
                boolean hasUnit = false;
                if (AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement)) {
                    if (adManager.passesFrequencyCap(2, adManager.deeplink, true) || adManager.passesFrequencyCap(5, adManager.deeplink, true)) {
                        hasUnit = true;
                    }
                }
                String configContent = sourceSelector.getLastConfig();
                if (cfg.code == 3) {
                    if (adManager.isAdAllowed() && cfg.delay == -1) {
                        adManager.loadInterstitialAd2(activity, cfg.key, configContent, callback, sessionId, cfg.count, requestTime, placement);
                    } else {
                        adManager.loadInterstitialAd(activity, cfg.key, configContent, callback, sessionId, cfg.count, requestTime, placement);
                    }
                } else if (cfg.code == 2) {
                    boolean isGroupedPlacement = AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement) || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement) || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement);
                    adManager.loadFullScreenVideo(cfg.count, requestTime, activity, callback, cfg.key, configContent, sessionId, placement, hasUnit, isGroupedPlacement);
                } else if (adManager.isAdAllowed() && cfg.level > 1 && cfg.code == 8) {
                    try {
                        AdConfig2.removeFromParent(adManager.interstitialContainer);
                        AdConfig2.removeFromParent(adManager.adContainer);
                        for (Object tmpAd : adManager.adHistoryList) {
                            ((MMTemplateAd) tmpAd).destroy();
                        }
                        adManager.adHistoryList.clear();
                    } catch (Throwable t) {
                        // ignore
                    }
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    FrameLayout layerA = new FrameLayout(activity);
                    ViewGroup groupA = layerA;
                    decorView.addView(groupA);
                    adManager.interstitialContainer = layerA;
                    FrameLayout layerB = new FrameLayout(activity);
                    ViewGroup groupB = layerB;
                    decorView.addView(groupB, 0);
                    adManager.adContainer = layerB;
                    ViewGroup overlay = DecorViewWrapper.getInstance().showOverlay(activity, Gravity.BOTTOM, groupA);
                    if (adManager.isAdAllowed() && !permChecked) {
                        groupA = overlay;
                    }
                    if (adManager.isAdAllowed() && !permChecked) {
                        groupB = overlay;
                    }
                    for (int idx = 0; idx < cfg.level; idx++) {
                        adManager.loadTemplateAd(activity, groupA, groupB, idx, cfg.key, configContent, callback, sessionId, cfg, requestTime, placement);
                    }
                } else if (cfg.code == 8) {
                    adManager.showTemplateAd(cfg.count, requestTime, activity, null, callback, cfg.key, configContent, sessionId, placement);
                } else if (cfg.code == 5) {
                    boolean isGroupedPlacement = AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement) || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement) || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement);
                    adManager.loadRewardVideo(cfg.count, requestTime, activity, callback, cfg.key, configContent, sessionId, placement, hasUnit, isGroupedPlacement);
                } else {
                    if (!adManager.isAdAllowed()) {
                        AdConfig2.notifyCallbackFailed(adManager, callback);
                        return;
                    }
                    boolean isSpecialZone = AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement) || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement) || AdUtil.decodeBytes(new byte[]{}, new byte[]{}).equals(placement);
                    if (cfg.code == 4) {
                        if (isSpecialZone) {
                            if (AppChecker.isConfigEnabled()) {
                                adManager.loadRewardVideo3(cfg.count, requestTime, activity, callback, cfg.key, configContent, sessionId, placement, hasUnit, false);
                            } else {
                                AdConfig2.notifyCallbackFailed(adManager, callback);
                            }
                        } else {
                            adManager.loadRewardVideo3(cfg.count, requestTime, activity, callback, cfg.key, configContent, sessionId, placement, hasUnit, false);
                        }
                    } else if (cfg.code == 6) {
                        if (isSpecialZone) {
                            if (AppChecker.isConfigEnabled()) {
                                adManager.loadRewardVideo2(cfg.count, requestTime, activity, callback, cfg.key, configContent, sessionId, placement, hasUnit, false);
                            } else {
                                AdConfig2.notifyCallbackFailed(adManager, callback);
                            }
                        } else {
                            adManager.loadRewardVideo2(cfg.count, requestTime, activity, callback, cfg.key, configContent, sessionId, placement, hasUnit, false);
                        }
                    } else if (cfg.code == 10) {
                        adManager.loadSplash(cfg.count, activity, callback, cfg.key, sessionId);
                    } else {
                        AdConfig2.notifyCallbackFailed(adManager, callback);
                    }
                }
            } else {
                AdConfig2.notifyCallbackFailed(adManager, callback);
                if (isEnabled != 0) {
                    adManager.reportAdError(activity, "", placement, sessionId, 3, AdUtil.decodeBytes(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        } catch (Throwable err) {
            AdConfig2.notifyCallbackFailed(adManager, callback);
            String msg = "";
            if (adManager.isInitialized()) {
                msg = AppChecker.stackTraceToString(err);
                if (err instanceof JSONException) {
                    msg = str;
                }
            }
            adManager.reportAdError(activity, "", placement, "", 3, msg);
        }
    }

    public interface Listener {
        void onLoaded(String adId, ExpressAdResult result);
        void onError(int errorCode, String errorMsg);
    }
}
