package com.ralvivex.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public final class CounterIncrementer {
    public static final String PREFIX = AdUtil.xorDecode(
            new byte[]{},
            new byte[]{});
    public final HashMap counts = new HashMap();
    public final void increment(Context context, int appID) {
        synchronized (this.counts) {
            int value;
            String key = PREFIX + appID;
            if (this.counts.containsKey(key)) {
                value = ((Integer) this.counts.get(key)).intValue()+1;
                if (value < 1) {
                    value = 1;
                }
                this.counts.put(key, Integer.valueOf(value));
                CacheStore.putValue(context, key, String.valueOf(value));
            } else {
                String valueStr = CacheStore.getValue(context, key);
                value = 0;
                if (!TextUtils.isEmpty(valueStr)) {
                    value = Integer.valueOf(valueStr).intValue();
                }
                value += 1;

                if (value < 1) {
                    value = 1;
                }
                this.counts.put(key, Integer.valueOf(value));
                CacheStore.putValue(context, key, String.valueOf(value));
            }
        }
    }
}
