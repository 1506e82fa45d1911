// Stand-in for the ad mediation SDK: a loaded full-screen interstitial ad; never produced here
package com.xiaomi.ad.mediation.fullscreeninterstitial;

public interface MMFullScreenInterstitialAd {
    String getWeight();

    /** Releases the ad; the stand-in holds nothing. */
    default void onDestroy() {
    }

    interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }
}
