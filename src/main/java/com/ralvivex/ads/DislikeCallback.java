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
        if (owner.holder.expressContainer != null && owner.adView != null
            && owner.holder.expressContainer.getChildCount() > 1) {
            owner.holder.expressContainer.removeView(owner.adView);
        } else {
            owner.holder.owner.dismiss();
        }
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        if (!dismissed) {
            dismissed = true;
            if (owner.holder.expressContainer != null && owner.adView != null
                && owner.holder.expressContainer.getChildCount() > 1) {
                owner.holder.expressContainer.removeView(owner.adView);
            } else {
                owner.holder.owner.dismiss();
            }
        }
        owner.holder.callback.result(2);
        owner.holder.owner.report(owner.holder.activity, owner.holder.slotId, owner.adId,
                StringCipher.decrypt(new byte[]{},
                new byte[]{}), 2, StringUtil.concat("", value));
    }
}
