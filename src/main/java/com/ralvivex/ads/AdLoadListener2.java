package com.ralvivex.ads;

public interface AdLoadListener2 {
    void onError(int code, String message);

    void onSuccess(String posId, NativeAdListener2 listener);
}
