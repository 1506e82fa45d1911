// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.splashad;

public class MMAdSplash { public interface SplashAdInteractionListener extends com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener {} }
