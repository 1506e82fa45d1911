package com.ralvivex.ads;

import android.app.Activity;

/** Deferred callback posted to the main thread; for sign-in it carries the activity and the login callback. */
public final class AdCallbackTask2 implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object payload;
    public int retriesLeft;

    public AdCallbackTask2(Object owner, Activity activity, LoginCallback loginCallback) {
        this.owner = owner;
        this.target = activity;
        this.payload = loginCallback;
    }

    public AdCallbackTask2(Object owner, Object ad, int code, String message) {
        this.owner = owner;
        this.target = ad;
        this.payload = message;
    }

    @Override
    public void run() {
    }
}
