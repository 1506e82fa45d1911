package com.ralvivex.ads;

import android.content.Context;
import android.content.Intent;

/** Posted or executed task; kind says what it does with its context and text. */
public class AppLauncher implements Runnable {
    public final Context context;
    public final String value;
    public final int kind;

    /** Kind 0: value is a package name; the app it names is started. Kind 1: value is a report body to send. */
    public AppLauncher(Context context, String value, int kind) {
        this.context = context;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(value);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (Throwable ignored) {
                }
                break;
            case 1:
                ConfigHolder.postReport(context, value);
                break;
            default:
                break;
        }
    }
}
