// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.feedad;

public class MMAdFeed { public interface FeedAdListener {} }
