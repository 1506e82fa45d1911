// Stand-in for the ad mediation SDK: skeleton
package com.xiaomi.onetrack.util;

public class q {
    public static void b(String tag, String msg) {
        android.util.Log.w(tag == null ? "" : tag, String.valueOf(msg));
    }
}
