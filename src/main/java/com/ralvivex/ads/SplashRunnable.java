package com.ralvivex.ads;

import com.mi.mobilead.activity.SplashHorActivity;

/** 回调闪屏页的任务 */
public final class SplashRunnable implements Runnable {
    public final SplashHorActivity activity;
    public SplashRunnable(SplashHorActivity activity) { this.activity = activity; }
    @Override public final void run() {
        activity.finishSplash();
    }
}
