// Stand-in for the ad mediation SDK: template ad loader; only its load callbacks are used
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

public class MMAdTemplate {
    public interface TemplateAdListener {
        default void onTemplateAdLoaded(List<MMTemplateAd> ads) {}

        default void onTemplateAdLoadError(MMAdError error) {}
    }
}
