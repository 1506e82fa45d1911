package com.ralvivex.ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final NativeExpressAdListener owner;
    public boolean dismissed;

    public DislikeCallback(NativeExpressAdListener owner) {
        this.owner = owner;
        dismissed = false;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onCancel() {
        if (dismissed) {
            // 已消失，无需再处理
            return;
        }
        dismissed = true;
        if (owner.holder.manager.expressContainer != null && owner.adView != null
            && owner.holder.manager.expressContainer.getChildCount() > 1) {
            owner.holder.manager.expressContainer.removeView(owner.adView);
        } else {
            owner.holder.manager.dismissAds();
        }
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        if (!dismissed) {
            dismissed = true;
            if (owner.holder.manager.expressContainer != null && owner.adView != null
                && owner.holder.manager.expressContainer.getChildCount() > 1) {
                owner.holder.manager.expressContainer.removeView(owner.adView);
            } else {
                owner.holder.manager.dismissAds();
            }
        }
        owner.holder.callback.result(2);
        owner.holder.manager.reportEvent(owner.holder.activity, owner.holder.codeId, owner.adId,
                AdUtil.xorDecode(new byte[]{},
                new byte[]{}), 2, StringUtil.concat("", value));
    }
}
