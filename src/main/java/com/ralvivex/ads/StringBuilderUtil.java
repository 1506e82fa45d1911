package com.ralvivex.ads;

public final class StringBuilderUtil {

    public static void appendParts(StringBuilder builder, String part1, char part2, String part3) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
    }
}
