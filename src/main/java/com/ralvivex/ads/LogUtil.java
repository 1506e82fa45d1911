package com.ralvivex.ads;

import com.xiaomi.onetrack.util.q;

public final class LogUtil {

    public static void logError(Exception ex, StringBuilder sb, String arg) {
        sb.append(ex.toString());
        q.b(arg, sb.toString());
    }
}
