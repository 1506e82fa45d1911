package com.ralvivex.ads;

public interface InterstitialLoadListener {
    void onError(int errorCode, String message);

    void onLoaded(String placementId, InterstitialListenerProxy listener);
}
