/*
 * Concatenates a prefix with a long's decimal digits, so join("id", 42L) gives "id42".
 */
package com.ralvivex.ads;

public final class TextJoiner2 {


    public static String join(final String prefix, final long suffix) {
        String ret = prefix + suffix;
        return ret;
    }
}
