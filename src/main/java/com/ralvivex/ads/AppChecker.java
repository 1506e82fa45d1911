/*
 * Holds static ad-check flags and two helpers: a test of whether a package is installed, asked of
 * the package manager, and a stack trace turned into text.
 */
package com.ralvivex.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

/**
 * 应用检查
 */
public abstract class AppChecker {
    public static final int FLAG_NONE = 0;
    public static int status = FLAG_NONE;
    public static int mode = FLAG_NONE;
    public static boolean configEnabled = true;

    public static boolean isConfigEnabled() {
        return configEnabled;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name counts as not installed, with no lookup.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; any
            // other failure also answers false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public static String stackTraceToString(Throwable th) {
        if (th == null) {
            return "";
        }
        return Log.getStackTraceString(th);
    }
}
