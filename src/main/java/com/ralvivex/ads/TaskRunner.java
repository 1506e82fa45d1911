package com.ralvivex.ads;

/** Loads the string store from disk in the background. */
public class TaskRunner implements Runnable {
    public final CacheStore store;

    public TaskRunner(CacheStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.loadFromDisk();
    }
}
