package com.alipay.sdk.m.y;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CryptoTest {
    @Test
    public void hexRoundTripsThroughBothHalves() {
        byte[] bytes = {0, 15, 16, (byte) 0xAB, (byte) 0xFF};
        assertEquals("000F10ABFF", c.a(bytes));
        assertArrayEquals(bytes, a.a(c.a(bytes)));
        assertEquals("", c.a((byte[]) null));
    }

    @Test
    public void hiddenCipherNamesLeaveEncryptAndDecryptEmpty() {
        // The cipher and salt-source names are hidden strings: both directions give null, never throw.
        assertNull(c.a("key", "hello"));
        assertNull(c.b("key", "00112233445566778899AABBCCDDEEFF0011"));
        assertNull(c.b("key", "0011"));
    }

    @Test
    public void decryptedTextCheckRejectsGarbage() {
        assertTrue(com.alipay.sdk.m.z.a.c("plain text\n"));
        assertFalse(com.alipay.sdk.m.z.a.c("bad\u0001bytes"));
        assertFalse(com.alipay.sdk.m.z.a.c("bad\uFFFD"));
        assertFalse(com.alipay.sdk.m.z.a.c(""));
    }

    @Test
    public void keyTakesEveryFourthCharacter() {
        String saved = c.paddedKey;
        c.paddedKey = "a123b456c789";
        try {
            assertEquals("abc", c.a());
        } finally {
            c.paddedKey = saved;
        }
    }
}
