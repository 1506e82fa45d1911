// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.feedad;

public interface MMFeedAd { interface FeedAdInteractionListener {} interface FeedAdVideoListener {} }
