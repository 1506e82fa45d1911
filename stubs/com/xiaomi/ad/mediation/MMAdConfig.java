// Stand-in for the ad mediation SDK: the request settings an ad was loaded with
package com.xiaomi.ad.mediation;

public class MMAdConfig {
    public String adPositionId;
}
