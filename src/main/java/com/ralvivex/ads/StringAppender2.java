package com.ralvivex.ads;

import ijiami_1011.s.s.s;

public final class StringAppender2 {
    public static String append(byte[] cipher, String key, StringBuilder sb, String suffix) {
        sb.append(s.d(cipher, key));
        sb.append(suffix);
        return sb.toString();
    }
}
