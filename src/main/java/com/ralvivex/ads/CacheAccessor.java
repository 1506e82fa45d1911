package com.ralvivex.ads;

public final class CacheAccessor {
	public final DiskCache2 cache;

	public CacheAccessor(DiskCache2 cache, int kind) {
		switch (kind) {
		case 1:
			this.cache = cache;
			return;

		default:
			this.cache = cache;
			return;
		}
	}

	public void put(String key, String value) {
		cache.load();
		synchronized (cache.lock) {
			cache.map.put(key, value);
		}
	}

	public void clear() {
		cache.load();
		synchronized (cache.lock) {
			cache.map.clear();
		}
	}

	public String get(String key) {
		cache.load();
		synchronized (cache.lock) {
			if (cache.map.containsKey(key)) {
				return (String) cache.map.get(key);
			}
		}
		return "";
	}
}
