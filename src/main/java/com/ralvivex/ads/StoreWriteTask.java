/*
 * Runnable that saves the CacheStore behind a SynchronizedStringStore by passing its context, file
 * name, lock and in-memory map to CommitTask.write.
 */
package com.ralvivex.ads;

/** Writes the string store back to its file. */
public class StoreWriteTask implements Runnable {
    public final SynchronizedStringStore store;

    public StoreWriteTask(SynchronizedStringStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        CacheStore cache = store.store;
        CommitTask.write(cache.appContext, CacheStore.CACHE_FILE, cache.lock, cache.memoryCache);
    }
}
