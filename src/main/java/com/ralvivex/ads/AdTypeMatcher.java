package com.ralvivex.ads;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.ru.y;

/**
 * 广告类型判断
 */
public final class AdTypeMatcher {
    public static boolean isType(y element, String type) {
        return TextUtils.equals(element.n().getType(), type);
    }
}
