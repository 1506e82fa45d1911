package com.ralvivex.ads;

import android.util.Log;

/**
 * 广告 SDK 内部日志
 */
public final class Logger {
	public static volatile boolean debugEnabled;

	/**
	 * @param varargs 若非空，仅用于与 message 做 printf 格式化
	 */
	public static void log(int level, Throwable throwable, String message, Object... varargs) {
		if (varargs.length > 0) {
			message = String.format(message, varargs);
		}
		if (throwable != null) {
			if (message == null) {
				message = throwable.getMessage();
			}
			message = String.format("", message, Log.getStackTraceString(throwable));
		}
		String instance = com.nostra13.universalimageloader.core.ImageLoader.TAG;
		Log.println(level, "", message);
	}

	public static void logError(Throwable throwable) {
		log(6, throwable, null);
	}

	public static void debug(String message, Object... obj) {
		if (debugEnabled) {
			log(3, null, message, obj);
		}
	}
}
