// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.ad.mediation;

public class MMAdError {
    public String externalErrorCode = "";
}
