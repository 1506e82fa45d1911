package com.ralvivex.ads;

import android.app.Activity;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {

    public final Activity activity;
    public final int mode;

    public ToastRunnable(Activity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            default:
                this.activity = activity;
                break;
            case 1:

                this.activity = activity;
                break;
        }
    }

    @Override
    public final void run() {
        switch (mode) {

            case 1:default:
                Toast.makeText(activity, AdUtil.xorDecode(new byte[]{},
                        new byte[]{}), Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Toast.makeText(activity, AdUtil.xorDecode(new byte[]{},
                        new byte[]{}), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
