package com.ralvivex.ads;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;

public final class CooldownTracker {
    public final HashMap lastShownTimes = new HashMap();
    public int intervalMs;

    public CooldownTracker(int intervalMs) {
        new HashMap();
        this.intervalMs = intervalMs;
    }

    public final synchronized boolean isCoolingDown(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (lastShownTimes.containsKey(key)) {
                Long lastShown = (Long) lastShownTimes.get(key);

                return lastShown != null && lastShown != 0 && SystemClock.elapsedRealtime() - lastShown < ((long) intervalMs);

            }
        }
        return false;
    }

    public final synchronized void markShown(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (isCoolingDown(key)) {
            return;
        }
        lastShownTimes.put(key, SystemClock.elapsedRealtime());
    }
}
