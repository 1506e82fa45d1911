package com.ralvivex.ads;

public final class StringBuilderUtil2 {

    /**
     * Creates a new StringBuilder initialized with the given string.
     *
     * @param initial  the initial string content
     * @return         a new StringBuilder
     */
    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }
}
