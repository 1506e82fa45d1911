package com.ralvivex.ads;

/** Result of a sign-in request. */
public interface LoginCallback {
    void callback(boolean success, boolean flag, String code, String type, String message, String extra);

    void loginMi();
}
