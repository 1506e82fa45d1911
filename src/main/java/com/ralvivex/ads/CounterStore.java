/*
 * Counts named events per day in a DailyCounterStore: each call first loads the current day's
 * file, then reads or raises the key's count under the store's lock.
 */
package com.ralvivex.ads;

public class CounterStore {
    public final DailyCounterStore store;

    public CounterStore(DailyCounterStore store, int mode) {
        this.store = store;
    }

    public void record(String key) {
        store.loadFromFile(store.dayOfYear);
        synchronized (store.lock) {
            Integer count = (Integer) store.cache.get(key);
            // A missing key starts at 1; this does not write the file.
            store.cache.put(key, count == null ? 1 : count + 1);
        }
    }

    public int getCount(String key) {
        store.loadFromFile(store.dayOfYear);
        synchronized (store.lock) {
            Integer count = (Integer) store.cache.get(key);
            return count == null ? 0 : count;
        }
    }
}
