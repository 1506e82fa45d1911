package com.ralvivex.ads;

import android.animation.Animator;

public class FloatMenuAnimatorListener implements Animator.AnimatorListener {

    public final com.yw.game.floatmenu.FloatMenuWindow floatMenu;

    public FloatMenuAnimatorListener(com.yw.game.floatmenu.FloatMenuWindow floatMenu) {
        this.floatMenu = floatMenu;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (floatMenu.layoutParams.x < 0) {
            floatMenu.layoutParams.x = 0;
        } else if (floatMenu.layoutParams.x > floatMenu.maxX) {
            floatMenu.layoutParams.x = floatMenu.maxX;
        }
        floatMenu.updateViewLayout();
        floatMenu.animating = false;
        floatMenu.menuView.setDrag(false, 0.0f, true);
        floatMenu.countDownTimer.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (floatMenu.layoutParams.x < 0) {
            floatMenu.layoutParams.x = 0;
        } else if (floatMenu.layoutParams.x > floatMenu.maxX) {
            floatMenu.layoutParams.x = floatMenu.maxX;
        }
        floatMenu.updateViewLayout();
        floatMenu.animating = false;
        floatMenu.menuView.setDrag(false, 0.0f, true);
        floatMenu.countDownTimer.start();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
