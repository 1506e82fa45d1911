/*
 * Converts bytes to and from Base64 text with no line breaks, and bytes to a UTF-8 string.
 */
package com.ralvivex.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Text form of the string store's keys and values. */
public final class ByteCodec {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException when the text is not valid Base64.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String newString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
