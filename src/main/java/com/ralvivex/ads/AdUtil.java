package com.ralvivex.ads;

public class AdUtil {

    /** Hidden strings stay hidden: no decoder ships, every key decodes to "". */
    public static String xorDecode(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(byte[] data, byte[] key) {
        return xorDecode(data, key);
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return xorDecode(data, key);
    }
}
