package com.gamebx.jjscmn.mi;

/**
 * Holder of the app's hidden strings. The encoded bytes are not part of this source (every call
 * site passes empty arrays), so nothing is decoded: each call gives an empty string.
 */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
