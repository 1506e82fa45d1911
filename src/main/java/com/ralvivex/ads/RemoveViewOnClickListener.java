package com.ralvivex.ads;

import android.view.View;

import com.ad.banner.DraggableAdView;

/**
 * Close-icon listener of the draggable feed icon, used when it was given no click listener:
 * a click takes the view off the screen. Mode 1 is the small icon, 0 the large one.
 */
public final class RemoveViewOnClickListener implements View.OnClickListener {
    public final DraggableAdView view;
    public final int mode;

    public RemoveViewOnClickListener(DraggableAdView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        AdConfig2.removeFromParent(view);
    }
}
