package com.mi.mobilead.activity;

/**
 * Portrait splash page: the same empty full-screen frame as SplashHorActivity; finishSplash() ends the splash
 * (called back through AdLoadTask once the ad is closed or failed).
 */
public class PortraitSplashActivity extends SplashHorActivity {
    public static int oO00Ooo0;
}
