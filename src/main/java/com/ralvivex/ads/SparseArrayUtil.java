/*
 * Writes an int and a Class into one SparseArray under two keys; if the keys are equal, only the
 * Class remains.
 */
package com.ralvivex.ads;

import android.util.SparseArray;

public final class SparseArrayUtil {

    public static void putPair(int value, SparseArray array, int key1, int key2, Class type) {
        array.put(key1, value);
        array.put(key2, type);
    }

}
