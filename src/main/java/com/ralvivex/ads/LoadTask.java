package com.ralvivex.ads;

/** Loads the disk cache in the background. */
public class LoadTask implements Runnable {
    public final DiskCache2 cache;

    public LoadTask(DiskCache2 cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        cache.load();
    }
}
