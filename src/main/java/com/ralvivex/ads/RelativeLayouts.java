package com.ralvivex.ads;

import android.widget.RelativeLayout;

public final class RelativeLayouts {
    public static RelativeLayout.LayoutParams createRuleParams(final int width, final int height, final int verb,
                                                                final int anchor) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb, anchor);
        return params;
    }
}
