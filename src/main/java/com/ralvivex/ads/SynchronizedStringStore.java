package com.ralvivex.ads;

public final class SynchronizedStringStore {
  public final CacheStore store;

  public SynchronizedStringStore(CacheStore p, int mode) {
    store = p;
  }

  public void put(String id, String val) {
    store.loadFromDisk();
    synchronized (store.lock) {
      store.memoryCache.put(id, val);
    }
  }

  public String get(String id) {
    store.loadFromDisk();
    synchronized (store.lock) {
      if (store.memoryCache.containsKey(id)) {
        return (String) store.memoryCache.get(id);
      }
      return "";
    }
  }
}
