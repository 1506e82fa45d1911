package com.ralvivex.ads;

/**
 * 拼接两个字符串
 */
public final class StringUtil {
    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }
}
