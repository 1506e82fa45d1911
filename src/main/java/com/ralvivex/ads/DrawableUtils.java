/*
 * Builds a GradientDrawable filled with one solid color, with no corners or stroke set.
 */
package com.ralvivex.ads;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    public static GradientDrawable createSolidDrawable(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        return gd;
    }
}
