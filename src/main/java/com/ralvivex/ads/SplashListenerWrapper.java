/*
 * Forwards each splash interaction from the SDK to the delegate by posting a task to the main
 * looper rather than calling it on the SDK's thread. Skip, show, click and dismiss go as
 * AdCallbackTask kinds 0 to 3, and an error goes as a CallbackRunnable that carries the error
 * object.
 */
package com.ralvivex.ads;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

/** Passes the splash ad's callbacks on to {@link #delegate} on the main thread. */
public final class SplashListenerWrapper implements MMAdSplash.SplashAdInteractionListener {
    public final MMAdSplash.SplashAdInteractionListener delegate;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SplashListenerWrapper(MMAdSplash.SplashAdInteractionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdSkip() {
        this.handler.post(new AdCallbackTask(this, 0));
    }

    @Override
    public void onAdShow() {
        this.handler.post(new AdCallbackTask(this, 1));
    }

    @Override
    public void onAdClicked() {
        this.handler.post(new AdCallbackTask(this, 2));
    }

    @Override
    public void onAdDismissed() {
        this.handler.post(new AdCallbackTask(this, 3));
    }

    @Override
    public void onError(MMAdError error) {
        this.handler.post(new CallbackRunnable(this, error));
    }
}
