/** Stand-in for the game-centre notice dialogs: a click closes the dialog; the login notice goes straight on to the sign-in. */
package com.xiaomi.gamecenter.sdk.ui.notice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;

public class DialogUtils {
    public static void ӏ(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void ݥ(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void ooO0OO0(Activity activity, OnLoginProcessListener listener) {
        MiCommplatform.getInstance().miLogin(activity, listener);
    }
}
