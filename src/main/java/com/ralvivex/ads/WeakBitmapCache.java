package com.ralvivex.ads;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class WeakBitmapCache implements ImageCache, MemoryCache {

	public final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(new HashMap());

	@Override
	public Bitmap get(String s) {
		Reference reference = (Reference) this.cache.get(s);
		return reference != null ? (Bitmap) reference.get() : null;
	}

	@Override
	public Collection keys() {
		Collection collection;
		synchronized (this.cache) {
			collection = new HashSet(this.cache.keySet());
		}
		return collection;
	}

	@Override
	public boolean put(String s, Bitmap bitmap) {
		this.cache.put(s, new WeakReference(bitmap));
		return true;
	}

	@Override
	public Bitmap remove(String s) {
		Reference reference = (Reference) this.cache.remove(s);
		return reference == null ?  null : (Bitmap) reference.get();
	}

	@Override
	public void clear() {
		this.cache.clear();
	}
}
