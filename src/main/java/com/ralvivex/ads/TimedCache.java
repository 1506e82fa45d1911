package com.ralvivex.ads;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 定时缓存
 */
public final class TimedCache {
    public final HashMap entries = new HashMap();
    public long ttlMillis;
    /** Time to live in seconds as set from the config; 0 keeps ttlMillis. */
    public long timeout;

    public TimedCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    public TimedCache() {
        this.ttlMillis = 120000L;
    }

    public final void putEntry(String key, String value) {
        synchronized (this.entries) {
            TimedValue tv = new TimedValue();
            tv.value = value;
            tv.timestamp = SystemClock.elapsedRealtime();
            this.entries.put(key, tv);
        }
    }

    public final String getEntry(String key) {
        String json;
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        synchronized (this.entries) {
            TimedValue tv = (TimedValue) this.entries.get(key);
            if (tv != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime() - tv.timestamp;
                if (0L < elapsedRealtime && elapsedRealtime <= this.ttlMillis) {
                    json = tv.value;
                    try {
                        JSONObject jSONObject = new JSONObject(json);
                        long adKey = jSONObject.optLong(AdUtil.xorDecode(new byte[0], new byte[0]));
                        jSONObject.put(AdUtil.xorDecode(new byte[0], new byte[0]), adKey + (SystemClock.elapsedRealtime() - tv.timestamp));

                        json = jSONObject.toString();
                    } catch (Throwable th) {
                    }
                    return json;
                }
            }
            return "";
        }
    }

    public final void put(String key, String value) {
        if (this.timeout > 0L) {
            this.ttlMillis = this.timeout * 1000L;
        }
        putEntry(key, value);
    }

    public static String getDataByKey(Context context, String key) {
        return KeyValueCache.get(context, key);
    }

    public static void saveData(Context context, String key, String value) {
        KeyValueCache.put(context, key, value);
    }

    public static void clear(Context context) {
        KeyValueCache.clear(context);
    }
}
