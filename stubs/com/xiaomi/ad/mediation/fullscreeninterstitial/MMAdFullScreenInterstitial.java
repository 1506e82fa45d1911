// Stand-in for the ad mediation SDK: full-screen interstitial loader; only its load callbacks are used
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        default void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {}

        default void onFullScreenInterstitialAdLoadError(MMAdError error) {}
    }
}
