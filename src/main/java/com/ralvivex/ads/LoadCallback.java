package com.ralvivex.ads;

public interface LoadCallback {
    void callback(boolean success, String key, String message, int code, int count);
}
