package com.ralvivex.ads;

import android.animation.ValueAnimator;

import com.yw.game.floatmenu.FloatMenuWindow;

public class FloatMenuAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final FloatMenuWindow menu;

    public FloatMenuAnimListener(FloatMenuWindow menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object animated = animation.getAnimatedValue();
        menu.animatedX = (int) animated;
        FloatMenuWindow floatMenu = menu;
        floatMenu.handler.post(floatMenu.updatePositionRunnable);
    }
}
