package com.ralvivex.ads;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;

public final class FeedLoadTask {
    public final AdLoaderManager adCache;
    public boolean failed;
    public int totalCount;
    public int failCount;
    public boolean finished;
    public final ArrayList pendingKeys;
    public int slotId;
    public AdCallbackAdapter feedListener;
    public MMAdError lastError;
    public final FeedLoadRunnable timeoutTask;
    public boolean paused;

    public FeedLoadTask(AdLoaderManager adCache) {
        this.adCache = adCache;
        this.failed = false;
        this.totalCount = 0;
        this.failCount = 0;
        this.finished = false;
        this.pendingKeys = new ArrayList<>();
        this.paused = false;
        this.timeoutTask = new FeedLoadRunnable(this, 0);
    }

    public final void postFinish() {
        this.adCache.mainHandler.post(new FeedLoadRunnable(this, 1));
    }
}
