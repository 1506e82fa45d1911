package com.ralvivex.ads;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 操作节流
 */
public abstract class ActionThrottle {
    public static final HashMap lastRunTimes = new HashMap();

    public static synchronized boolean tryAcquire(String key, long intervalMs) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        long last = 0L;

        try {
            if (lastRunTimes.containsKey(key)) {
                last = (Long) lastRunTimes.get(key);
                long diff = now - last;
                if (0L < diff && diff < intervalMs) {
                    return false;
                }
            }
        } catch (Throwable th) {
        }

        lastRunTimes.put(key, now);
        return true;
    }
}
