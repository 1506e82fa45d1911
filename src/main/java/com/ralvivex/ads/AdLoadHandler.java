/*
 * Callback object for the ad loading flow. It receives the config reply, picks the next ad source
 * and handles load results for interstitial and reward video ads. onResult parses the JSON reply
 * and lets a value fetched from AdHolder override the source list. It loads that list into one of
 * the holder's three AdSourceQueue states, chosen by placement. It then starts a load on AdLoader
 * for the rotated source, passing a new AdLoadHandler or NativeAdListener as the listener. The
 * onLoaded overloads store the ad on the holder, attach an event listener and show it; onError
 * reports result code 3 through the holder's handler.
 */
package com.ralvivex.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.android.gs.mi.AdCallback;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.json.JSONObject;

public final class AdLoadHandler implements InterstitialLoadListener, CallbackTarget, AdLoadListener {
    /**
     * Changes behaviour only in the interstitial onLoaded: 0 uses the three-argument listener and
     * passes the activity to show. The constructor assigns the same four fields in every branch.
     */
    public final int type;
    public final AdHolder manager;
    public final Activity activity;
    public final String placement;
    public final AdCallback callback;

    public AdLoadHandler(Activity activity, AdCallback callback, AdHolder manager, String placement, int type) {
        this.type = type;
        switch (type) {
            case 0:
            default:
                this.manager = manager;
                this.activity = activity;
                this.placement = placement;
                this.callback = callback;
                return;

            case 1:
                this.manager = manager;
                this.activity = activity;
                this.placement = placement;
                this.callback = callback;
                return;

            case 2:
                this.manager = manager;
                this.callback = callback;
                this.placement = placement;
                this.activity = activity;
                return;

            case 3:
                this.manager = manager;
                this.activity = activity;
                this.placement = placement;
                this.callback = callback;
                return;
        }
    }

    @Override
    public final void onLoaded(String s, RewardVideoListener listener) {
        // Keeps the reward video on the holder and swaps the listener's callback for an
        // AdEventListener before showAD, so events from showing go through this handler.
        RewardVideoAD rewardVideoAD = this.manager.rewardVideo = listener.rewardVideoAd;
        listener.callback = new AdEventListener(this, s);
        rewardVideoAD.showAD();
    }

    @Override
    public final void onError(int code, String message) {
        switch (this.type) {
            case 0:
                // Every type takes the same path: it records the failure with code 3, then posts
                // code 3 to the caller's callback on the holder's handler.
                this.manager.trackEvent(this.activity, this.placement, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3, "");
                AdUtil.postResult(this.callback, 3, this.manager.handler);
                return;
            case 1:
                this.manager.trackEvent(this.activity, this.placement, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3, "");
                AdUtil.postResult(this.callback, 3, this.manager.handler);
                return;
            default:
                this.manager.trackEvent(this.activity, this.placement, "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), 3, "");
                AdUtil.postResult(this.callback, 3, this.manager.handler);
                return;
        }
    }

    @Override
    public final void onResult(String result) {
        try {
            // An empty reply ends the flow at once, with result code 3 posted to the callback.
            if (TextUtils.isEmpty(result)) {
                this.manager.handler.post(new CallbackTask(this.callback, 3, 0));
                return;
            }

            JSONObject jSONObject = new JSONObject(String.valueOf(result));
            // A status of 0 later stops the flow with a failure, even when a source is available.
            int status = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            // These reads throw their values away and do not affect the flow.
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String optString = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), 0);

            // The holder's loaded flag keeps its current value unless the reply carries the key;
            // only the value 1 makes it true.
            this.manager.isLoaded = jSONObject.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}), this.manager.isLoaded ? 1 : 0) == 1;
            String optString2 = jSONObject.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            String configKey = TextUtils.isEmpty(optString2) && !TextUtils.isEmpty("")
                    && "".contains(AdUtil.xorDecode(new byte[]{}, new byte[]{})) ? ""
                    : optString2;

            // A non-empty value fetched from the holder for this key replaces the list read from
            // the reply. An empty result becomes the empty string, so loadConfig never receives
            // null.
            String requireFormatUnless = AdHolder.fetchConfigValue(this.manager, AdSdkFlags.configFlag, configKey);
            if (!TextUtils.isEmpty(requireFormatUnless)) {
                optString = requireFormatUnless;
            }

            if (TextUtils.isEmpty(optString)) {
                optString = "";
            }

            // The interstitial queue is the default; two placement ids select the native or the
            // reward queue instead.
            AdSourceQueue adConfigCache = this.manager.interstitialState;
            if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.placement)) {
                adConfigCache = this.manager.nativeState;
            } else if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.placement)) {
                adConfigCache = this.manager.rewardState;
            }

            adConfigCache.loadConfig(optString, "");

            // For this placement, source types 5 and 4 are dropped after loading, so neither the
            // interstitial-with-activity path nor the reward video path can be rotated to.
            if (AdUtil.xorDecode(new byte[]{}, new byte[]{}).equals(this.placement)) {
                adConfigCache.removeSourceTypes(5);
                adConfigCache.removeSourceTypes(4);
            }

            AdErrorState rotatedConfig = adConfigCache.rotateNextSource();
            // An exhausted queue counts as failure too: when rotateNextSource returns null, code 3
            // is posted.
            if (status == 0 || rotatedConfig == null) {
                this.manager.handler.post(new CallbackTask(this.callback, 3, 0));
                return;
            }

            // Built eagerly but used only as the callback of the reward video branch, where it
            // wraps this handler instead of the caller's callback.
            AdLoadTask task = new AdLoadTask(this);
            String lastConfig = adConfigCache.lastConfig;
            // Each source code maps to one loader call: 3 is native unified, 2 and 5 are
            // interstitial with handler types 1 and 0, 8 is native express and 4 is reward video.
            // Any other code falls through to the failure post.
            if (rotatedConfig.code == 3) {
                AdHolder adHolder = this.manager;
                Activity activity = this.activity;
                String placementId = rotatedConfig.key;
                // The frequency passed to NativeAdListener is looked up on the holder from the
                // source's code and count.
                int frequency = adHolder.getIntValueByKey(rotatedConfig.code, rotatedConfig.count);
                AdCallback cb = this.callback;
                AdLoader.getInstance().loadNativeUnified(activity, lastConfig, new NativeAdListener(adHolder, activity, placementId, cb, frequency, 1));
                return;
            }

            if (rotatedConfig.code == 2) {
                AdHolder adHolder = this.manager;
                Activity activity = this.activity;
                String placementId = rotatedConfig.key;
                AdCallback cb = this.callback;
                // The previous interstitial is closed and held ads are destroyed before a new
                // interstitial load starts.
                adHolder.closeInterstitial();
                adHolder.destroyAds();
                AdLoader.getInstance().loadInterstitial(activity, lastConfig, new AdLoadHandler(activity, cb, adHolder, placementId, 1));
                return;
            }

            if (rotatedConfig.code == 8) {
                AdHolder adHolder = this.manager;
                Activity activity = this.activity;
                String placementId = rotatedConfig.key;
                int frequency = adHolder.getIntValueByKey(rotatedConfig.code, rotatedConfig.count);
                AdCallback cb = this.callback;
                AdLoader.getInstance().loadNativeExpress(activity, lastConfig, new NativeAdListener(adHolder, activity, placementId, cb, frequency, 0));
                return;
            }

            if (rotatedConfig.code == 4) {
                AdHolder adHolder = this.manager;
                Activity activity = this.activity;
                String placementId = rotatedConfig.key;
                AdLoader.getInstance().loadRewardVideo(activity, lastConfig, new AdLoadHandler(activity, task, adHolder, placementId, 3));
                return;
            }

            if (rotatedConfig.code == 5) {
                AdHolder adHolder = this.manager;
                Activity activity = this.activity;
                String placementId = rotatedConfig.key;
                AdCallback cb = this.callback;
                adHolder.closeInterstitial();
                adHolder.destroyAds();
                AdLoader.getInstance().loadInterstitial(activity, lastConfig, new AdLoadHandler(activity, cb, adHolder, placementId, 0));
                return;
            }

            this.manager.handler.post(new CallbackTask(this.callback, 3, 0));

        } catch (Throwable th) {
            // Any exception, such as a JSON parse error, is reported as code 3 instead of
            // propagating to the caller.
            this.manager.handler.post(new CallbackTask(this.callback, 3, 0));
        }
    }

    @Override
    public final void onLoaded(String s, InterstitialListenerProxy listener) {
        // Both branches store the ad on the holder and install an InterstitialAdListener. If the
        // proxy's loaded flag is set the ad shows full screen, otherwise as a regular
        // interstitial. A null ad is stored, but nothing is shown.
        switch (this.type) {
            case 0:
                AdHolder adHolder = this.manager;
                UnifiedInterstitialAD interstitialAD = listener.ad;
                adHolder.interstitial = interstitialAD;
                listener.delegate = new InterstitialAdListener(this, s, null);
                if (interstitialAD != null) {
                    if (listener.loaded) {
                        interstitialAD.showFullScreenAD(this.activity);
                        return;
                    } else {
                        // Only type 0 passes the activity to show; the default branch calls show
                        // without it.
                        interstitialAD.show(this.activity);
                        return;
                    }
                }
                return;
            default:
                AdHolder adHolder2 = this.manager;
                UnifiedInterstitialAD unifiedInterstitialAD = listener.ad;
                adHolder2.interstitial = unifiedInterstitialAD;
                listener.delegate = new InterstitialAdListener(this, s);
                if (unifiedInterstitialAD != null) {
                    if (listener.loaded) {
                        unifiedInterstitialAD.showFullScreenAD(this.activity);
                        return;
                    } else {
                        unifiedInterstitialAD.show();
                        return;
                    }
                }
                return;
        }
    }
}
