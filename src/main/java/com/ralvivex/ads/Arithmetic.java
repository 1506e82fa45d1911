/*
 * Computes (i * j + k) * l in int arithmetic, where overflow wraps silently.
 */
package com.ralvivex.ads;

public final class Arithmetic {
    public static int multiplyAddScale(int i, int j, int k, int l) {
        return (i * j + k) * l;
    }
}
