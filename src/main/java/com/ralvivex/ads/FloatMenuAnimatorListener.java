package com.ralvivex.ads;

import android.animation.Animator;

public class FloatMenuAnimatorListener implements Animator.AnimatorListener {

    public final com.yw.game.floatmenu.u4cf floatMenu;

    public FloatMenuAnimatorListener(com.yw.game.floatmenu.u4cf floatMenu) {
        this.floatMenu = floatMenu;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (Math.abs(floatMenu.ၒ.x) < 0) {
            floatMenu.ၒ.x = 0;
        } else if (Math.abs(floatMenu.ၒ.x) > floatMenu.ǃ) {
            floatMenu.ၒ.x = floatMenu.ǃ;
        }
        floatMenu.ݥ();
        floatMenu.ʃ = false;
        floatMenu.o00oOOo.setDrag(false, 0.0f, true);
        floatMenu.oO00O0o.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (Math.abs(floatMenu.ၒ.x) < 0) {
            floatMenu.ၒ.x = 0;
        } else if (Math.abs(floatMenu.ၒ.x) > floatMenu.ǃ) {
            floatMenu.ၒ.x = floatMenu.ǃ;
        }
        floatMenu.ݥ();
        floatMenu.ʃ = false;
        floatMenu.o00oOOo.setDrag(false, 0.0f, true);
        floatMenu.oO00O0o.start();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
