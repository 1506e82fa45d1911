package com.ralvivex.ads;

public final class StringBuilders {
    public static StringBuilder concatWithInt(String str1, int num, String str2) {
        // 字符串拼接: str1 + num + str2
        return new StringBuilder()
                .append(str1)
                .append(num)
                .append(str2);
    }
}
