package com.ralvivex.ads;

import android.view.View;

/** A view that an image is set into (ImageTarget, DisplayOptions). */
public interface DrawableTarget {
    View getView();
}
