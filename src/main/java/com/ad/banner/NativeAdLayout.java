package com.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** Container of a native ad; ClickListener removes it from its parent on close. */
public final class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);
    }
}
