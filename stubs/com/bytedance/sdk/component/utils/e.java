/** Stand-in for the Pangle SDK's log utility: writes to the Android log. */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class e {
    public static void mh(String tag, String msg) {
        Log.e(tag == null ? "" : tag, String.valueOf(msg));
    }
}
