/*
 * Stores string values under string keys in one private SharedPreferences file, through a lazily
 * built singleton. get and put ignore a null context or an empty key, and put stores null as an
 * empty string.
 */
package com.ralvivex.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 键值缓存（SharedPreferences）
 */
public final class KeyValueCache {
    public static final String PREFS_NAME = "ad_key_value_cache";
    public static KeyValueCache instance;
    public final SharedPreferences prefs;

    public KeyValueCache(Context context) {
        // Uses the application context, so the singleton does not keep a reference to an activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls cannot build two instances; the context of the first
     * caller is the one kept.
     */
    public static synchronized KeyValueCache init(Context context, boolean loadAsync) {
        if (instance == null) {
            instance = new KeyValueCache(context);
        }
        if (loadAsync) {
            CacheStore.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // getAll() loads the file into memory on the background executor so later
                    // reads need not wait on disk; its result is discarded.
                    instance.prefs.getAll();
                }
            });
        }
        return instance;
    }

    public static String get(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        // A missing key reads as an empty string.
        return init(context, false).prefs.getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        // apply() writes to disk asynchronously, but a following get sees the new value at once.
        init(context, false).prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        init(context, false).prefs.edit().clear().apply();
    }
}
