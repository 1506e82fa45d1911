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

    /** The number in a weight/price string; 0 when it is empty or not a number. */
    public static long parseLongSafe(String value) {
        if (value == null || value.length() == 0) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Scale last applied by updateScaleFactor, and the ad size in pixels it gave. */
    public static int cachedScale = 0;
    public static int minScaleSize = 0;

    /** Size (dp) of the draggable feed icon, as wide as the 65 dp its default place leaves for it. */
    public static int iconSizeDp = 65;

    /** The ad size last given by updateScaleFactor (0 until a scale is set: the ad network then sizes the height itself). */
    public static int getClampedScale() {
        return minScaleSize;
    }

    /** Sizes ads by the longer screen side: scale parts of 755; a failure keeps the scale itself. */
    public static void updateScaleFactor(android.content.Context context, int scale) {
        if (scale > 0 && cachedScale != scale) {
            try {
                int displayWidth = AdSdkFlags.getDisplayWidth(context);
                int displayHeight = AdSdkFlags.getDisplayHeight(context);
                if (displayWidth <= displayHeight) {
                    displayWidth = displayHeight;
                }
                minScaleSize = (int) ((((float) displayWidth) * 1.0f) / 755.0f * ((float) scale));
                cachedScale = scale;
            } catch (Throwable ignored) {
                minScaleSize = scale;
            }
        }
    }

    /** Posts the result code to the callback on the handler's thread. */
    public static void postResult(com.android.gs.mi.AdCallback callback, int code, android.os.Handler handler) {
        handler.post(new CallbackTask(callback, code, 0));
    }

    /** The prefix followed by the error's code and message, for the event log. */
    public static String concatError(com.xiaomi.ad.mediation.MMAdError error, String prefix) {
        if (error == null) {
            return prefix;
        }
        return prefix + error.errorCode + " " + error.errorMessage;
    }

    /** Hands the result code, with the ad network's error code, to the callback on the handler's thread. */
    public static void postStringResult(com.android.gs.mi.AdCallback callback, String externalCode, int code, android.os.Handler handler) {
        handler.post(new CallbackTask3(callback, externalCode, code));
    }

    /** The most recently created activity of the app that is still alive; null when there is none. */
    public static android.app.Activity getTopActivity() {
        java.util.List<android.app.Activity> activities = ConnectionProbe.getInstance().activities;
        for (int i = activities.size() - 1; i >= 0; i--) {
            android.app.Activity activity = activities.get(i);
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** An activity that cannot carry an ad popup: none, or one that is finishing. */
    public static boolean isExcludedActivity(android.app.Activity activity) {
        return activity == null || activity.isFinishing();
    }

    /**
     * The extra JSON that the ad network keeps inside a loaded ad (read through its hidden fields),
     * less its hidden key; "" when it cannot be read.
     */
    public static String getAdExtraJson(Object ad) {
        String extra = "";
        if (ad == null) {
            return extra;
        }
        try {
            java.lang.reflect.Field field = ad.getClass().getDeclaredField(xorDecode(new byte[0], new byte[0]));
            field.setAccessible(true);
            Object holder = field.get(ad);
            java.lang.reflect.Field field2 = holder.getClass().getDeclaredField(xorDecode(new byte[0], new byte[0]));
            field2.setAccessible(true);
            Object value = DensityUtils.getFieldValue(field2.get(holder), xorDecode(new byte[0], new byte[0]));
            if (value != null) {
                org.json.JSONObject json = new org.json.JSONObject("" + value);
                json.remove(xorDecode(new byte[0], new byte[0]));
                extra = json.toString();
            }
        } catch (Throwable ignored) {
        }
        return extra;
    }

    /** The data field (the advertised app's package) of an ad's extra JSON; "" when absent. */
    public static String parseDataField(String extraJson) {
        try {
            return new org.json.JSONObject("" + extraJson).optString(xorDecode(new byte[0], new byte[0]));
        } catch (Throwable e) {
            return "";
        }
    }

    /** The result field (the ad's own id) of an ad's extra JSON; "" when absent. */
    public static String parseResultField(String extraJson) {
        try {
            return new org.json.JSONObject("" + extraJson).optString(xorDecode(new byte[0], new byte[0]));
        } catch (Throwable e) {
            return "";
        }
    }

    /** Whether the text is a dotted path (as a package name is): at least two non-empty parts. */
    public static boolean isValidSplitPath(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        String[] parts = path.split("\\.");
        if (parts.length < 2) {
            return false;
        }
        for (String part : parts) {
            if (part.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Brings the activity's task back to the front (after an ad has opened another screen or app). */
    public static void bringAppToFront(android.app.Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            android.content.Intent intent = new android.content.Intent(activity, activity.getClass());
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    /** The application context, for callers that have none yet: from a live activity, else from the app's process. */
    public static android.content.Context getGlobalContext() {
        android.app.Activity activity = getTopActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        }
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteRecursive(java.io.File file) {
        if (file == null) {
            return;
        }
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /** A WebView for an H5 ad: scripts and storage on; a link the user follows opens outside and counts as the listener's click. */
    public static android.webkit.WebView createWebView(android.content.Context context, AdClickListener listener) {
        android.webkit.WebView webView = new android.webkit.WebView(context);
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new AdWebViewClient(webView, listener));
        return webView;
    }

    /** A left-right wobble of the view (a call-to-action button); callers set how often it repeats. */
    public static android.animation.ObjectAnimator createWobbleAnimator(android.view.View view) {
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofFloat(view, android.view.View.ROTATION, 0f, -6f, 6f, -6f, 6f, 0f);
        animator.setDuration(800L);
        animator.setRepeatMode(android.animation.ValueAnimator.RESTART);
        return animator;
    }
}
