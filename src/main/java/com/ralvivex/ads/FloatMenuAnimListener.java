package com.ralvivex.ads;

import android.animation.ValueAnimator;

import com.yw.game.floatmenu.u4cf;

public class FloatMenuAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final u4cf menu;

    public FloatMenuAnimListener(u4cf menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object animated = animation.getAnimatedValue();
        menu.ooOo0Oo0 = (int) animated;
        u4cf floatMenu = menu;
        floatMenu.ࠀ.post(floatMenu.ۯ);
    }
}
