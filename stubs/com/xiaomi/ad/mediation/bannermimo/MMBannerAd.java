// Stand-in for the ad mediation SDK: a banner ad; only its action callbacks are used
package com.xiaomi.ad.mediation.bannermimo;

public interface MMBannerAd {
    interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
