package com.ralvivex.ads;

import android.animation.Animator;

import com.yw.game.floatmenu.DotImageView;

/**
 * Listens to an Animator on behalf of a DotImageView. When the animation ends, it marks the view's
 * animation as disabled, shows the stored index through updateNumber and sets alpha to zero. A
 * cancel only resets alpha and leaves the number unchanged.
 */
public class DotAnimatorListener
        implements Animator.AnimatorListener {

    public final DotImageView view;

    public final int index;

    public DotAnimatorListener(DotImageView view, int index) {

        this.view = view;
        this.index = index;
    }

    public void onAnimationCancel(Animator animation) {

        view.alpha = 0f;
    }

    public void onAnimationEnd(Animator animation) {

        view.animationDisabled = true;
        view.updateNumber(index);
        view.alpha = 0f;
    }

    public void onAnimationRepeat(Animator animation) {

    }

    public void onAnimationStart(Animator animation) {

    }
}
