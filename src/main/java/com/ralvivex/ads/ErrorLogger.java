package com.ralvivex.ads;

import com.xiaomi.onetrack.util.q;

public final class ErrorLogger {
    public static void logException(Exception e, StringBuilder msgBuilder, String logMsg) {
        msgBuilder.append(e.getMessage());
        q.b(logMsg, msgBuilder.toString());
    }
}
