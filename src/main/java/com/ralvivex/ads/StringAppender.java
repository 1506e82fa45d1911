package com.ralvivex.ads;

public final class StringAppender {
    public static void appendAll(StringBuilder builder, String str1, String str2, String str3, String str4) {
        // 依次追加四个字符串
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }
}
