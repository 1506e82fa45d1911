/*
 * Holds the mutable state of one interstitial load: status flags, retry and attempt counters, the
 * last MMAdError and a pending list. Its timeout and start work is carried by
 * InterstitialTimeoutTask instances.
 */
package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;

public final class InterstitialLoadTask {
    public AdCallbackAdapter callback;
    public boolean cancelled;
    public boolean destroyed;
    public boolean finished;
    public int attemptCount;
    public final AdLoaderManager loader;
    public boolean loading;
    public MMAdError lastError;
    public final ArrayList pending;
    public int retryCount;
    public final InterstitialTimeoutTask timeoutTask;

    public InterstitialLoadTask(AdLoaderManager adLoaderManager) {
        this.pending = new ArrayList();
        this.cancelled = false;
        this.destroyed = false;
        // Mode 0 of InterstitialTimeoutTask, created once here and reused, bound to this task.
        this.timeoutTask = new InterstitialTimeoutTask(this, 0);
        this.loader = adLoaderManager;
        this.loading = false;
        this.retryCount = 0;
        this.attemptCount = 0;
        this.finished = false;
    }

    public final void postStart() {
        // Posts a fresh mode-1 InterstitialTimeoutTask, so the start work runs later on the
        // loader's mainHandler thread rather than inside this call.
        this.loader.mainHandler.post(new InterstitialTimeoutTask(this, 1));
    }
}
