// Stand-in for the statistics SDK's log utility: writes warnings to the Android log
package com.xiaomi.onetrack.util;

public class q {
    public static void b(String tag, String msg) {
        android.util.Log.w(tag == null ? "" : tag, String.valueOf(msg));
    }
}
