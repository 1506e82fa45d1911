/*
 * Implements the RC4 stream cipher. rc4Crypt builds a 256-entry permutation from the key and XORs
 * its keystream into a new array of the input's length, leaving the input untouched. The same call
 * with the same key therefore both encrypts and decrypts, and an empty input returns an empty
 * array.
 */
package com.ralvivex.ads;

public abstract class Rc4Util {
    static {
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
    }

    public static byte[] rc4Crypt(byte[] bArr, String str) {
        int[] iArr = new int[256];
        char[] cArr = new char[256];
        int length = str.length();
        int length2 = bArr.length;
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < 256; i3++) {
            // Key characters repeat cyclically to fill all 256 slots. An empty key makes the
            // modulo divide by zero and throws ArithmeticException.
            cArr[i3] = str.charAt(i3 % length);
            iArr[i3] = i3;
        }
        int i4 = 0;
        for (int i5 = 0; i5 < 256; i5++) {
            int i6 = iArr[i5];
            i4 = ((i4 + i6) + cArr[i5]) % 256;
            iArr[i5] = iArr[i4];
            iArr[i4] = i6;
        }
        byte[] bArr2 = new byte[bArr.length];
        int i7 = 0;
        while (i < length2) {
            i2 = (i2 + 1) % 256;
            int i8 = iArr[i2];
            i7 = (i7 + i8) % 256;
            iArr[i2] = iArr[i7];
            iArr[i7] = i8;
            bArr2[i] = (byte) (bArr[i] ^ iArr[(iArr[i2] + i8) % 256]);
            i++;
        }
        return bArr2;
    }
}
