/** Stand-in for the game-centre sign-in SDK's account helper: does nothing. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

public class SDKAccountUtil {
    public static void ooO0OO0(SDKAccountUtil util, Activity activity) {
    }
}
