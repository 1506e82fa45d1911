package com.ralvivex.ads;

import android.content.Context;

import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Writes a store's map back to its private file, off the caller's thread. */
public class CommitTask implements Runnable {
    public final Object store;

    public CommitTask(CacheAccessor accessor) {
        this.store = accessor;
    }

    public CommitTask(CounterStore counters) {
        this.store = counters;
    }

    /** A click on an InterstitialView: opens its landing page (the store field holds the view). */
    public CommitTask(com.ad.banner.InterstitialView view) {
        this.store = view;
    }

    @Override
    public void run() {
        if (store instanceof com.ad.banner.InterstitialView) {
            ((com.ad.banner.InterstitialView) store).openLanding();
            return;
        }
        if (store instanceof CacheAccessor) {
            DiskCache2 cache = ((CacheAccessor) store).cache;
            write(cache.context, DiskCache2.CACHE_FILE, cache.lock, cache.map);
        } else {
            DailyCounterStore counters = ((CounterStore) store).store;
            write(counters.context, counters.buildFileName(counters.dayOfYear), counters.lock, counters.cache);
        }
    }

    /** Serializes a copy of the map, as the stores' loaders read it back. */
    public static void write(Context context, String file, Object lock, Map map) {
        HashMap copy;
        synchronized (lock) {
            copy = new HashMap(map);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE))) {
            out.writeObject(copy);
        } catch (Throwable ignored) {
        }
    }
}
