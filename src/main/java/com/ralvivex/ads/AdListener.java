/*
 * Callback contract: onError reports a code and message, and onResponse hands over an adapter.
 */
package com.ralvivex.ads;

public interface AdListener {

    void onError(int error, String msg);

    void onResponse(String adCode, SplashAdAdapter adAdapter);
}
