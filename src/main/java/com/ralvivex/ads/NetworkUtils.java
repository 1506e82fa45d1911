/*
 * Static helpers that pass package-install checks and stack-trace formatting on to AppChecker,
 * plus two shared int fields that start at FLAG_NONE.
 */
package com.ralvivex.ads;

import android.content.Context;

/**
 * 网络与应用状态工具
 */
public abstract class NetworkUtils {
    public static final int FLAG_NONE = 0;
    public static int flag = FLAG_NONE;
    public static int state = FLAG_NONE;

    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppChecker.isPackageInstalled(context, packageName);
    }

    public static String stackTraceToString(Throwable th) {
        return AppChecker.stackTraceToString(th);
    }
}
