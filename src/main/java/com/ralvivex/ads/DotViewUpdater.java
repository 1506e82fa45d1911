package com.ralvivex.ads;

import android.animation.ValueAnimator;

import com.yw.game.floatmenu.DotImageView;

public class DotViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DotImageView view;

    public DotViewUpdater(DotImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.view.alpha = (Float) animator.getAnimatedValue();
        this.view.invalidate();
    }
}
