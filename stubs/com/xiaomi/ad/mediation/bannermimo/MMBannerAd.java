// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation.bannermimo;

public interface MMBannerAd { interface AdBannerActionListener {} }
