/** Stand-in for the game-centre sign-in SDK: no account service; a login is answered at once as finished (code 0) with an empty account. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Context context) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(userAgreed ? 0 : -1, new MiAccountInfo());
    }

    public static void ӏ(MiCommplatform platform, OnFaceDetectListener listener) {
    }

    public static void ooO0OO0(MiCommplatform platform, MiAppInfo appInfo) {
    }

    public static void ݥ(MiCommplatform platform, MiAppInfo appInfo, Context context) {
    }
}
