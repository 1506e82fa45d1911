package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;

/**
 * One reward video load over several ad sources (BannerLoadCallback counts the answers);
 * loadTask is its timeout, scheduleLoad hands the best cached ad or the last error to the request.
 */
public final class BannerLoadTask {
    public AdCallbackAdapter request;
    public boolean cancelled;
    public boolean paused;
    public boolean finished;
    public int attempts;
    public final AdLoaderManager handler;
    public boolean loading;
    public MMAdError error;
    public final ArrayList pendingAds;
    public int retryCount;
    public final RewardVideoTask loadTask;

    public BannerLoadTask(AdLoaderManager adLoaderManager) {
        this.pendingAds = new ArrayList();
        this.cancelled = false;
        this.paused = false;
        this.loadTask = new RewardVideoTask(this, 1);
        this.handler = adLoaderManager;
        this.loading = false;
        this.retryCount = 0;
        this.attempts = 0;
        this.finished = false;
    }

    public final void scheduleLoad() {
        this.handler.mainHandler.post(new RewardVideoTask(this, 0));
    }
}
