/*
 * Wraps one of four deferred SDK calls in a Runnable so it can be posted and run later. Each
 * constructor records a kind code along with the receiver and the argument that call needs. run
 * switches on that code, casts both fields back to their types and forwards them to the matching
 * static call.
 */
package com.ralvivex.ads;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnFaceDetectListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.SDKAccountUtil;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.ui.notice.dialog.DialogUtils;

public final class ActionRunnable implements Runnable {
    /**
     * Set by whichever constructor ran: 0 for the face-detect call, 1 for the app-info call, 2 for
     * the account-util call and 3 for the dialog call.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(MiCommplatform platform, OnFaceDetectListener listener) {
        this.kind = 0;
        this.target = platform;
        this.argument = listener;
    }

    public ActionRunnable(MiCommplatform platform, MiAppInfo appInfo) {
        this.kind = 1;
        this.target = platform;
        this.argument = appInfo;
    }

    public ActionRunnable(SDKAccountUtil util, Activity activity) {
        this.kind = 2;
        this.target = util;
        this.argument = activity;
    }

    public ActionRunnable(Activity activity, OnLoginProcessListener listener) {
        this.kind = 3;
        this.target = activity;
        this.argument = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MiCommplatform.ӏ(((MiCommplatform) target), ((OnFaceDetectListener) argument));
                break;
            case 1:
                MiCommplatform.ooO0OO0(((MiCommplatform) target), ((MiAppInfo) argument));
                break;
            case 2:
                SDKAccountUtil.ooO0OO0(((SDKAccountUtil) target), ((Activity) argument));
                break;
            // Kind 3 lands here, and because this is the default branch, any code other than 0 to
            // 2 would take the same call.
            default:
                DialogUtils.ooO0OO0(((Activity) target), ((OnLoginProcessListener) argument));
                break;
        }
    }
}
