package com.ralvivex.ads;

import android.os.CountDownTimer;

import com.yw.game.floatmenu.FloatMenuWindow;

public class FloatMenuTimer extends CountDownTimer {
    public final FloatMenuWindow menu;

    /**
     * @param millisInFuture The number of millis in the future from the call
     *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                       is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public FloatMenuTimer(FloatMenuWindow menu, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.menu = menu;
    }

    @Override
    public void onFinish()
    {
        if (menu.timerCancelled) {
            menu.countDownTimer.cancel();
            return;
        }

        // timer over, collapse the float menu unless it is pinned
        if (!menu.isPinned) {
            if (menu.mode == 0) {
                menu.menuView.setStatus(1);
                menu.menuView.setDrawDarkBg(true);
            } else {
                menu.menuView.setStatus(2);
                menu.menuView.setDrawDarkBg(true);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        if (menu.timerCancelled) {
            menu.countDownTimer.cancel();
        }
    }
}
