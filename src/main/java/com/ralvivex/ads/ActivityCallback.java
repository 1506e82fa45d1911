package com.ralvivex.ads;

import android.app.Activity;

/**
 * 接收 Activity 的回调接口
 */
public interface ActivityCallback {
    void callback(Activity activity);
}
