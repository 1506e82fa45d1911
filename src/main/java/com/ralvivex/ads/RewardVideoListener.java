package com.ralvivex.ads;

import com.ralvivex.sid.HandlerHolder;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.xiaomi.ad.mediation.AdReporter;

import java.util.Map;

public final class RewardVideoListener implements RewardVideoADListener {
    public String placementId;
    public AdEventListener callback;
    public HandlerHolder loader;
    public RewardVideoAD rewardVideoAd;

    @Override
    public final void onADLoad() {
        if (this.loader != null) {
            this.loader.onLoaded(this.placementId, this);
        }
    }

    @Override
    public final void onVideoCached() {
    }

    @Override
    public final void onADClick() {
        if (this.callback != null) {
            this.callback.onADClick();
        }
    }

    @Override
    public final void onADShow() {
    }

    @Override
    public final void onADExpose() {
        AdReporter.expose("1", "", "");
        if (this.callback != null) {
            this.callback.onADExpose();
        }
    }

    @Override
    public final void onReward(Map map) {
        if (this.callback != null) {
            AdLoadHandler handler = (AdLoadHandler) this.callback.host;
            AdUtil.postResult(handler.callback, 6, handler.manager.handler);
        }
    }

    @Override
    public final void onADClose() {
        if (this.callback != null) {
            AdLoadHandler handler = (AdLoadHandler) this.callback.host;
            AdUtil.postResult(handler.callback, 2, handler.manager.handler);
        }
    }

    @Override
    public final void onVideoComplete() {
        if (this.callback != null) {
            AdLoadHandler handler = (AdLoadHandler) this.callback.host;
            AdUtil.postResult(handler.callback, 5, handler.manager.handler);
        }
    }

    @Override
    public final void onError(AdError adError) {
        if (this.callback != null) {
            this.callback.onError(adError);
        }
        if (this.loader != null) {
            this.loader.onError(adError.getErrorCode(), adError.getErrorMsg());
        }
    }
}
