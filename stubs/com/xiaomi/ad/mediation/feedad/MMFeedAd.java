// Stand-in for the ad mediation SDK: a loaded feed ad; never produced here
package com.xiaomi.ad.mediation.feedad;

public interface MMFeedAd {
    interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdClosed(MMFeedAd ad);

        void onAdError(MMFeedAd ad, com.xiaomi.ad.mediation.MMAdError error);
    }
    interface FeedAdVideoListener {
        void onVideoStart();
        void onVideoPause();
        void onVideoResume();
        void onVideoCompleted();
        void onVideoError(com.xiaomi.ad.mediation.MMAdError error);
        void onProgressUpdate(long current, long duration);
        void onVolumeChanged(boolean muted);
    }
    String getTitle();
    String getDescription();
    String getBrand();
    String getCTAText();
    String getDspName();
    String getWeight();
    int getInteractionType();
    int getPatternType();
    boolean isExpired();
    com.xiaomi.ad.mediation.MMAdConfig getConfig();
    com.xiaomi.ad.mediation.MMAdImage getIcon();
    java.util.List<com.xiaomi.ad.mediation.MMAdImage> getImageList();
    android.view.View getVideoView(android.content.Context context);
    void registerView(android.content.Context context, android.view.ViewGroup adView, android.view.View container, java.util.List<android.view.View> clickViews, java.util.List<android.view.View> creativeViews, android.view.ViewGroup.LayoutParams logoParams, FeedAdInteractionListener interactionListener, FeedAdVideoListener videoListener);
    void destroy();
}
