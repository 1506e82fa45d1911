// Stand-in for the ad mediation SDK: a load/show error with its code and message
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage = "";
    public String externalErrorCode = "";
    public String externalErrorMessage = "";

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public MMAdError(int errorCode, String externalErrorCode, String externalErrorMessage) {
        this.errorCode = errorCode;
        this.externalErrorCode = externalErrorCode;
        this.externalErrorMessage = externalErrorMessage;
    }
}
