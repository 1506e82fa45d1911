package com.android.gs.mi;

/**
 * Callback of the ad layer: each step of an ad (loaded, shown, clicked, closed, rewarded, failed)
 * reaches it as a result code.
 */
public abstract class AdCallback {
    public String mExternalErrorCode;

    public abstract void result(int code);
}
