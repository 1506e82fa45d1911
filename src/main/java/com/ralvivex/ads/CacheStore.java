package com.ralvivex.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 键值缓存存储
 */
public final class CacheStore {
    public static final String CACHE_FILE = AdUtil.xorDecode(new byte[0], new byte[0]);
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static CacheStore instance;
    public final ConcurrentHashMap memoryCache = new ConcurrentHashMap();
    public final Object lock = new Object();
    public final Context appContext;
    public boolean diskLoaded = false;
    public SynchronizedStringStore writeStore;
    public SynchronizedStringStore readStore;

    public CacheStore(Context context, boolean loadAsync) {
        this.appContext = context.getApplicationContext();
        if (loadAsync) {
            EXECUTOR.execute(new TaskRunner(this));
        } else {
            loadFromDisk();
        }
    }

    public final void loadFromDisk() {
        synchronized (this.lock) {
            try {
                if (!this.diskLoaded) {
                    this.diskLoaded = true;
                    File file = this.appContext.getFileStreamPath(CACHE_FILE);
                    if (file.exists()) {
                        InputStream inputStream = null;
                        ObjectInputStream objectInputStream = null;
                        Map map = null;
                        try {
                            inputStream = new FileInputStream(file);
                            objectInputStream = new ObjectInputStream(inputStream);
                            Object object = objectInputStream.readObject();
                            if (object != null && (object instanceof Map)) {
                                map = (Map) object;
                            }
                        } catch (Throwable th) {
                        } finally {
                            try {
                                if (objectInputStream != null) {
                                    objectInputStream.close();
                                } else if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException ignored) {
                            }
                        }
                        if (map != null && map.size() > 0) {
                            this.memoryCache.putAll(map);
                        }
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }

    public static String getValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        CacheStore cacheStore = getInstance(context, false);
        if (cacheStore.readStore == null) {
            cacheStore.readStore = new SynchronizedStringStore(cacheStore, 0);
        }
        SynchronizedStringStore store = cacheStore.readStore;
        try {
            String encoded = store.get(ByteCodec.encode(key.getBytes(AdUtil.xorDecode(new byte[0], new byte[0]))));
            if (TextUtils.isEmpty(encoded)) {
                return "";
            }
            return ByteCodec.newString(ByteCodec.decode(encoded));
        } catch (Exception e) {
            return "";
        }
    }

    public static void putValue(Context context, String key, String value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        String storeValue = value == null ? "" : value;
        CacheStore cacheStore = getInstance(context, false);
        if (cacheStore.writeStore == null) {
            cacheStore.writeStore = new SynchronizedStringStore(cacheStore, 1);
        }
        SynchronizedStringStore store = cacheStore.writeStore;
        try {
            store.put(ByteCodec.encode(key.getBytes(AdUtil.xorDecode(new byte[0], new byte[0]))),
                    ByteCodec.encode(storeValue.getBytes(AdUtil.xorDecode(new byte[0], new byte[0]))));
        } catch (Exception e) {
        } finally {
            EXECUTOR.execute(new StoreWriteTask(store));
        }
    }

    public static synchronized CacheStore getInstance(Context context, boolean loadAsync) {
        CacheStore cacheStore;
        synchronized (CacheStore.class) {
            if (instance == null) {
                instance = new CacheStore(context, loadAsync);
            }
            cacheStore = instance;
        }
        return cacheStore;
    }
}
