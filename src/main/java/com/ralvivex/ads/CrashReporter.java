package com.ralvivex.ads;

import android.app.Application;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance;
    public Application application;
    public boolean installed = false;

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        this.reportException(e);
    }

    public final void reportException(Throwable e) {
        if (e != null) {
            String defaultToken = AdConfig2.DEFAULT_TOKEN;
            SharedHolder.shared.logEvent(this.application, AdUtil.xorDecode(new byte[]{}, new byte[]{}), "", "",
                    AdUtil.xorDecode(new byte[]{}, new byte[]{}), "", 3, e.getMessage());
        }
    }
}
