package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;

/**
 * One template ad load over several ad sources (TemplateLoadCallback counts the answers);
 * timeoutRunnable is its timeout, complete hands the best cached ad or the last error to the listener.
 */
public final class TemplateLoadTask {
    public AdCallbackAdapter listener;
    public boolean finished;
    public int callbackCount;
    public final AdLoaderManager cache;
    /** Set when the timeout has passed: the next answer completes the load. */
    public boolean loaded;
    /** Set once a loaded ad carries a weight: answers are then sorted by weight and may be awaited. */
    public boolean cancelWaring;
    public MMAdError error;
    /** The ad sources (AdErrorState) this load asked; only their cached ads are handed out. */
    public final ArrayList sources;
    public int retryCount;
    public final TemplateTimeoutTask timeoutRunnable;

    public TemplateLoadTask(AdLoaderManager adLoaderManager) {
        this.sources = new ArrayList();
        this.cache = adLoaderManager;
        this.finished = false;
        this.loaded = false;
        this.cancelWaring = false;
        this.retryCount = 0;
        this.callbackCount = 0;
        this.timeoutRunnable = new TemplateTimeoutTask(this, 1);
    }

    public final void complete() {
        this.cache.handler.post(new TemplateTimeoutTask(this, 0));
    }
}
