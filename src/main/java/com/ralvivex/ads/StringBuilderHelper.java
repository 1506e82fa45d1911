package com.ralvivex.ads;

public final class StringBuilderHelper {
    public static String appendAndBuild(StringBuilder builder, String str, char sep1, char sep2) {
        builder.append(str);
        builder.append(sep1);
        builder.append(sep2);
        return builder.toString();
    }
}
