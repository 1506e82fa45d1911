package com.ralvivex.ads;

import com.ralvivex.sid.AdManager;

import com.ralvivex.sid.HandlerHolder;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;

import org.json.JSONObject;

public final class RewardVideoCallback extends TextHolder implements TTAdNative.RewardVideoAdListener {
    public final AdCallback callback;
    public boolean initialized = false;
    public final AdManager owner;
    public String rewardId = "";
    public String extraJson = "";
    public boolean needsCheck = false;
    public boolean rewarded = false;
    public final Activity activity;
    public String tokenKey = "";
    public boolean shown = false;

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
    }

    public RewardVideoCallback(Activity activity, AdCallback callback, AdManager owner) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onError(int code, String message) {
        String format = code != 0 ? KeyJoiner.join(code, "") : message;
        this.owner.reportEvent(this.activity, text, "", AdUtil.xorDecode(new byte[0], new byte[0]), 3, format);
        this.callback.result(3);
    }

    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        String str = "";
        this.owner.rewardVideoAd = ad;
        if (ad == null) {
            return;
        }
        try {
            Field declaredField = ad.getClass().getDeclaredField(AdUtil.xorDecode(new byte[0], new byte[0]));
            declaredField.setAccessible(true);
            Object holder = declaredField.get(ad);
            Field declaredField2 = holder.getClass().getDeclaredField(AdUtil.xorDecode(new byte[0], new byte[0]));
            declaredField2.setAccessible(true);
            Object value = DensityUtils.getFieldValue(declaredField2.get(holder), AdUtil.xorDecode(new byte[0], new byte[0]));
            if (value != null) {
                JSONObject json = new JSONObject("" + value);
                json.remove(AdUtil.xorDecode(new byte[0], new byte[0]));
                str = json.toString();
            }
        } catch (Throwable ignored) {
        }
        this.extraJson = str;
        this.tokenKey = AdUtil.parseDataField(str);
        this.rewardId = AdUtil.parseResultField(this.extraJson);
        this.needsCheck = AdUtil.isValidSplitPath(this.tokenKey);
        AdManager adLoader3 = this.owner;
        if (adLoader3.fullScreenLoading) {
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            if (SharedHolder.shared.passesFrequencyCap(4, adLoader3.nativeConfig, true)
                    && (!this.needsCheck || NetworkUtils.isPackageInstalled(this.activity, this.tokenKey))) {
                this.owner.notifyCallback(this.callback, 3);
                return;
            }
        }
        this.owner.rewardVideoAd.setRewardAdInteractionListener(new HandlerHolder(this));
        this.owner.rewardVideoAd.showRewardVideoAd(this.activity);
    }
}
