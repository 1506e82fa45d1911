package com.ralvivex.ads;

public interface AdLoadCallback {
    void onLoaded(String adId, ExpressAdResult result);
    void onError(int errorCode, String errorMsg);
}
