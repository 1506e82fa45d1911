package com.ralvivex.ads;

import android.view.View;

/**
 * Fallback close listener of the feed views, set when no click listener was given.
 * It holds no ad, so a click does nothing.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;

    public ClickHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
    }
}
