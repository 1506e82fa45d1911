// Stand-in for the GDT (Tencent) ad SDK: no network, loadAD reports "no ad" to the listener.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import android.content.Context;

public class RewardVideoAD {
    private static final int NO_AD = 5004;

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onError(new AdError(NO_AD, "no ad"));
        }
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void showAD() {
    }
}
