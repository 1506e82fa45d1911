package com.yw.game.floatmenu;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.ralvivex.ads.FloatMenuTimer;

/**
 * The float menu window: the dot view on the window manager, its layout params,
 * the views it swaps with when hidden, and the timer that collapses it.
 */
public class FloatMenuWindow {

    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final DotImageView menuView;
    public View hiddenView;
    public View hiddenView2;
    public final CountDownTimer countDownTimer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // moves the window to animatedX
    public final Runnable updatePositionRunnable = new Runnable() {
        @Override
        public void run() {
            layoutParams.x = animatedX;
            updateViewLayout();
        }
    };

    public int animatedX;
    public int maxX;
    public boolean animating;
    public boolean hidden;
    public boolean timerCancelled;
    public boolean isPinned;
    public int mode;

    public FloatMenuWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        menuView = new DotImageView(context);
        maxX = context.getResources().getDisplayMetrics().widthPixels;
        countDownTimer = new FloatMenuTimer(this, 3000L, 1000L);
    }

    public void updateViewLayout() {
        try {
            windowManager.updateViewLayout(menuView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
