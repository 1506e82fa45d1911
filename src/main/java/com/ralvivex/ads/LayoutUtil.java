/*
 * Builds RelativeLayout params of the given size, with one rule added that names no anchor view.
 */
package com.ralvivex.ads;

import android.widget.RelativeLayout;

public final class LayoutUtil {
    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }
}
