// Stand-in for the GDT (Tencent) ad SDK: no network, loads report "no ad" to the listener.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private static final int NO_AD = 5004;

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(new AdError(NO_AD, "no ad"));
        }
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /** Nothing is ever loaded, so the show calls do nothing. */
    public void show() {
    }

    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
    }
}
