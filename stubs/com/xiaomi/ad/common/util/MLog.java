// Stand-in for the ad mediation SDK: its debug log, written to the Android log
package com.xiaomi.ad.common.util;

public class MLog {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag == null ? "" : tag, String.valueOf(msg));
    }
}
