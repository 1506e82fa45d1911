package com.ralvivex.ads;

/** Receives the text answer of a config or ad request. */
public interface CallbackTarget {
    void onResult(String result);
}
