package com.ralvivex.ads;

/** Receives the text that an ImageLoadRunnable fetched for an activity; "" when the fetch failed. */
public interface ContentCallback {
    void onResult(String result);
}
