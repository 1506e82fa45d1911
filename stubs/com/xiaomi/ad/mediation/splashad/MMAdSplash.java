// Stand-in for the ad mediation SDK: splash ad loader; only its interaction callbacks are used
package com.xiaomi.ad.mediation.splashad;

import com.xiaomi.ad.mediation.internal.loader.loadandshow.AdLoadAndShowInteractionListener;

public class MMAdSplash {
    public interface SplashAdInteractionListener extends AdLoadAndShowInteractionListener {
        void onAdSkip();
    }
}
