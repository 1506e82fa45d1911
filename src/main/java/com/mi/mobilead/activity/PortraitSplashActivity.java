package com.mi.mobilead.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Portrait splash page: an empty full-screen frame for the splash ad; oOOOoOO() ends the splash
 * (called back through AdLoadTask once the ad is closed or failed).
 */
public class PortraitSplashActivity extends Activity {
    public static int oO00Ooo0;
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    public void oOOOoOO() {
        if (!isFinishing()) {
            finish();
        }
    }
}
