package com.ralvivex.ads;

public final class KeyJoiner {
    public static String join(int a, String b) {
        return a + b;
    }
}
