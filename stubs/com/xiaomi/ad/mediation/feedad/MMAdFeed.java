// Stand-in for the ad mediation SDK: feed ad loader; only its load callbacks are used
package com.xiaomi.ad.mediation.feedad;

public class MMAdFeed { public interface FeedAdListener {
        default void onFeedAdLoaded(java.util.List<MMFeedAd> ads) {}
        default void onFeedAdLoadError(com.xiaomi.ad.mediation.MMAdError error) {}
    } }
