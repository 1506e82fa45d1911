/*
 * Records a per-key time from SystemClock.elapsedRealtime in the map of a shared DiskCache. Each
 * operation first calls load with the cache's version, then reads or changes the map while holding
 * the cache's lock.
 */
package com.ralvivex.ads;

import android.os.SystemClock;

public final class TimestampCache {
    public final DiskCache cache;

    /**
     * mode has no effect, because both branches store the same cache.
     */
    public TimestampCache(DiskCache cache, int mode) {
        if (mode != 1) {
            this.cache = cache;
            return;
        }
        this.cache = cache;
    }

    public long getTimestamp(String key) {
        cache.load(this.cache.version);
        synchronized (this.cache.lock) {
            if (!this.cache.data.containsKey(key)) {
                // A key that was never recorded reads as 0. Stored values are milliseconds since
                // boot, so they restart after a reboot.
                return 0;
            }
            return (Long) this.cache.data.get(key);
        }
    }

    public boolean contains(String key) {
        cache.load(this.cache.version);
        synchronized (this.cache.lock) {
            return this.cache.data.containsKey(key);
        }
    }

    public void put(String key) {
        cache.load(this.cache.version);
        synchronized (this.cache.lock) {
            this.cache.data.put(key, SystemClock.elapsedRealtime());
        }
    }

    public void remove(String key) {
        cache.load(this.cache.version);
        synchronized (this.cache.lock) {
            this.cache.data.remove(key);
        }
    }

    /**
     * containsKey and add are plain aliases of contains and put.
     */
    public boolean containsKey(String key) {
        return contains(key);
    }

    public void add(String key) {
        put(key);
    }
}
