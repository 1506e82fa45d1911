package com.ralvivex.ads;

public final class NumberClassNameHelper {
    public static String appendClassName(Number number, StringBuilder builder, String str) {
        builder.append(number.getClass().getName());
        builder.append(str);
        return builder.toString();
    }
}
