package com.alipay.sdk.m.z;

// Checks decrypted text: a wrong key leaves control or undecodable characters.
public final class a {
    public static boolean c(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\uFFFD' || (Character.isISOControl(ch) && !Character.isWhitespace(ch))) return false;
        }
        return true;
    }
}
