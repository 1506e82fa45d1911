package com.mi.mobilead.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Landscape splash page: an empty full-screen frame for the splash ad; finishSplash() ends the splash
 * (called back through SplashRunnable once the ad is closed or failed).
 */
public class SplashHorActivity extends Activity {
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    public void finishSplash() {
        if (!isFinishing()) {
            finish();
        }
    }
}
