package com.ralvivex.ads;

public class AdUtil {

    /** Hidden strings stay hidden: no decoder ships, every key decodes to "". */
    public static String xorDecode(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(byte[] data, byte[] key) {
        return xorDecode(data, key);
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return xorDecode(data, key);
    }

    /** Full screen without bars, coming back after a swipe. */
    public static void enableImmersiveMode(android.app.Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Finishes every activity of the app that is still alive. */
    public static void finishAllActivities() {
        for (android.app.Activity activity : new java.util.ArrayList<>(ConnectionProbe.getInstance().activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
