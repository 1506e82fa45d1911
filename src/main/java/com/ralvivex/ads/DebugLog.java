package com.ralvivex.ads;

import com.xiaomi.ad.common.util.MLog;

import java.util.HashMap;

public final class DebugLog {

    public static void logMap(String tag, HashMap<?, ?> map,
                              String packageTag) {
        MLog.d(packageTag, tag + map);
    }
}
