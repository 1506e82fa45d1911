package com.ralvivex.ads;

import com.bytedance.sdk.component.utils.e;

public final class ErrorLogs {
    public static void logError(final Throwable t, final StringBuilder sb, final String message) {
        sb.append(t.getMessage());
        e.mh(message, sb.toString());
    }
}
