package com.ralvivex.ads;

public final class BuilderUtil {
    /** A new builder that starts with the given text. */
    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
