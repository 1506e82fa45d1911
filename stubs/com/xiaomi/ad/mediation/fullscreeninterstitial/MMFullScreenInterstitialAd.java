// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.fullscreeninterstitial;

public interface MMFullScreenInterstitialAd { interface FullScreenInterstitialAdInteractionListener {} }
