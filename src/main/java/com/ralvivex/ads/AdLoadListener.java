package com.ralvivex.ads;

public interface AdLoadListener {
    void onLoaded(String placementId, RewardVideoListener listener);

    void onError(int errorCode, String message);
}
