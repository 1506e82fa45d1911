// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.fullscreeninterstitial;

public class MMAdFullScreenInterstitial { public interface FullScreenInterstitialAdListener {} }
