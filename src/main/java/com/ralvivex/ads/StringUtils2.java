package com.ralvivex.ads;

public final class StringUtils2 {

    /**
     * Thin string-concatenation helper: returns {@code prefix + number} as a String.
     *
     * @param prefix  a String to append to
     * @param number  an int to append
     * @return        concatenated string
     */
    public static String concatWithInt(String prefix, int number) {
        return prefix + number;
    }
}
