package com.ralvivex.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size of a context, read anew before an ad container is sized. */
public final class DisplayHelper {
    public static DisplayMetrics update(Context context) {
        return AdSdkFlags.getRealMetrics(context);
    }
}
