package com.ralvivex.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AdSdkFlags {
    /** Config key whose map turns a source name into an ad id (hidden). */
    public static final String mapKey = AdUtil.xorDecode(new byte[0], new byte[0]);
    /** Config keys of the first and second SDK (hidden). */
    public static final String SDK_FLAG_PRIMARY = AdUtil.xorDecode(new byte[0], new byte[0]);
    public static final String SDK_FLAG_SECONDARY = AdUtil.xorDecode(new byte[0], new byte[0]);
    /** Config key of the format rule (hidden). */
    public static final String configFlag = AdUtil.xorDecode(new byte[0], new byte[0]);
    /** Channel reported once the SDK has started. */
    public static String channel = "";
    public static boolean ready = false;

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static int getScreenWidthDp(Context context) {
        return DensityUtils.getScreenWidthDp(context);
    }

    /** Full display size, bars included. */
    public static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealMetrics(dm);
        } catch (Throwable th) {
            dm = context.getResources().getDisplayMetrics();
        }
        return dm;
    }

    public static int getDisplayWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }
}
