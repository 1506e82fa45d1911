package com.ralvivex.ads;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseHandler implements CallbackTarget {

	public final RetryingAdCallback adInfo;
	public final Activity activity;
	public final AdConfig2 adManager;
	public final int adScene;
	public final int adSlot;
	public final String fallbackUrl;
	public final int adType;

	public AdResponseHandler(AdConfig2 adManager, RetryingAdCallback adInfo, String fallbackUrl, Activity activity, int adType, int adScene, int adSlot) {
		this.adManager = adManager;
		this.adInfo = adInfo;
		this.fallbackUrl = fallbackUrl;
		this.activity = activity;
		this.adType = adType;
		this.adScene = adScene;
		this.adSlot = adSlot;
	}

	@Override
	public final void onResult(String response) {
		try {
			if (TextUtils.isEmpty(response)) {
				this.adManager.postCallback(this.adInfo, 3);
				return;
			}
			JSONObject json = new JSONObject(response);
			int optInt = json.optInt(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			String optString = json.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			String analyticsKey = json.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			String overrideKey = json.optString(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			if (!TextUtils.isEmpty(overrideKey)) {
				analyticsKey = overrideKey;
			}
			if (TextUtils.isEmpty(analyticsKey)) {
				analyticsKey = this.fallbackUrl;
			}
			if (!TextUtils.isEmpty(analyticsKey)) {
				this.adManager.skipTracker.loadConfig(analyticsKey, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			}
			AdErrorState errorState = this.adManager.skipTracker.rotateNextSource();
			if (optInt != 0 && errorState != null) {
				AdConfig2 adController = this.adManager;
				String trackerKey = adController.skipTracker.lastConfig;
				if (errorState.code == 9) {
					Activity activity = this.activity;
					int delay = errorState.delay;
					if (delay > 0 && AdUtil.cachedScale != delay) {
						try {
							int displayWidth = AdSdkFlags.getDisplayWidth(activity);
							int displayHeight = AdSdkFlags.getDisplayHeight(activity);
							if (displayWidth <= displayHeight) {
								displayWidth = displayHeight;
							}
							AdUtil.minScaleSize = (int) ((((float) displayWidth) * 1.0f) / 755.0f * ((float) delay));
							AdUtil.cachedScale = delay;
						} catch (Throwable ignored) {
							AdUtil.minScaleSize = delay;
						}
					}
					this.adManager.loadFeedAd(this.activity, errorState.key, trackerKey, this.adInfo, optString, this.adType, this.adScene, this.adSlot, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
				} else if (errorState.code == 91) {
					adController = this.adManager;
					Activity targetActivity = this.activity;
					String adKey = errorState.key;
					int type = this.adType;
					int scene = this.adScene;
					int slot = this.adSlot;
					int delay = errorState.delay;
					RetryingAdCallback retryingAdCallback = this.adInfo;
					adController.loadInterstitialAd(targetActivity, adKey, trackerKey, type, scene, slot, delay, retryingAdCallback, optString, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
				} else {
					this.adManager.postCallback(this.adInfo, 3);
				}
			} else if (optInt != 0) {
				this.adManager.postCallback(this.adInfo, 3);
				this.adManager.logEvent(this.activity, "", "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), optString, 3, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
			} else {
				this.adManager.postCallback(this.adInfo, 3);
			}
		} catch (Throwable error) {
			this.adManager.postCallback(this.adInfo, 3);
			String stackTraceToString = this.adManager.failed ? NetworkUtils.stackTraceToString(error) : "";
			if (this.adManager.failed && error instanceof JSONException) {
				stackTraceToString = response;
			}
			this.adManager.logEvent(this.activity, "", "", "", AdUtil.xorDecode(new byte[]{}, new byte[]{}), "", 3, stackTraceToString);
		}
	}
}
