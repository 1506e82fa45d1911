package com.ralvivex.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fetches config values over the network, off the main thread. */
public final class ConfigHolder {
    /** Address of the config service (a hidden string). */
    public static final String CONFIG_URL = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ConfigListener listener;

    /** Asks the config service for the key's value; answers the default when there is none. */
    public static String fetchConfig(Context context, String key, String defaultValue) {
        if (TextUtils.isEmpty(CONFIG_URL) || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            HttpURLConnection connection = HttpUtil.openConnection2(CONFIG_URL + key, "GET");
            String answer = HttpUtil.readResponse(connection);
            return TextUtils.isEmpty(answer) ? defaultValue : answer;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /** The same fetch, for answers that come as plain text. */
    public static String fetchConfigPlain(Context context, String key, String defaultValue) {
        return fetchConfig(context, key, defaultValue);
    }

    /** Fetches the key's value on the executor and hands it to the target on the main thread. */
    public static void fetchConfigAsync(Context context, String key, String defaultValue, CallbackTarget target) {
        executor.execute(() -> {
            String value = fetchConfig(context, key, defaultValue);
            mainHandler.post(new CallbackTask2(target, value, 2));
        });
    }

    /** Address that takes the reports (a hidden string). */
    public static final String REPORT_URL = AdUtil.xorDecode(new byte[]{}, new byte[]{});

    /** Posts a report body on the executor; with no address nothing is sent. */
    public static void postReport(Context context, String body) {
        if (TextUtils.isEmpty(REPORT_URL) || TextUtils.isEmpty(body)) {
            return;
        }
        executor.execute(() -> {
            try {
                HttpURLConnection connection = HttpUtil.openConnection2(REPORT_URL, "POST");
                connection.getOutputStream().write(body.getBytes("UTF-8"));
                HttpUtil.readResponse(connection);
            } catch (Throwable ignored) {
            }
        });
    }
}
