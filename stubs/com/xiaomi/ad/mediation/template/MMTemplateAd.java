// Stand-in for the ad mediation SDK: a loaded template ad; never produced here
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public interface MMTemplateAd {
    String getDspName();

    String getWeight();

    boolean isExpired();

    MMAdConfig getConfig();

    void showAd(TemplateAdInteractionListener listener);

    void destroy();

    interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);
    }
}
