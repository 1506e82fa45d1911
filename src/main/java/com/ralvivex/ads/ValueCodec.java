/*
 * Encrypts and decrypts byte arrays with DES using the built-in desKey, and renders ciphertext as
 * hex through the hexDigits table. encrypt and decrypt take any key and return null on any
 * failure. decryptToString and encryptToHex use desKey and add string decoding or hex encoding.
 * The hex pairs consumed by hexToBytes are read as base-16 numbers.
 */
package com.ralvivex.ads;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class ValueCodec {
    public static final String desKey;
    public static final String hexDigits;

    static {
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
        desKey = AdUtil.xorDecode(new byte[]{}, new byte[]{});
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
        AdUtil.xorDecode(new byte[]{}, new byte[]{});
        hexDigits = AdUtil.xorDecode(new byte[]{}, new byte[]{});
    }

    public static byte[] decrypt(byte[] data, String key) {
        SecureRandom secureRandom = new SecureRandom();
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
            SecretKey secretKey = SecretKeyFactory.getInstance(AdUtil.xorDecode(new byte[]{}, new byte[]{})).generateSecret(keySpec);
            Cipher instance = Cipher.getInstance(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            // Mode 2 is Cipher.DECRYPT_MODE. DESKeySpec throws InvalidKeyException for keys under
            // 8 bytes, which ends in the null return.
            instance.init(2, secretKey, secureRandom);
            return instance.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] hexToBytes(String hex) {
        // An odd length drops the last character, so "abc" yields one byte, 0xab. A non-hex pair
        // throws NumberFormatException to the caller.
        byte[] bytes = new byte[(hex.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Returns null when decryption fails or the charset is rejected; the caller cannot tell the
     * two apart.
     */
    public static String decryptToString(byte[] data) {
        try {
            byte[] decrypted = decrypt(data, desKey);
            if (decrypted != null) {
                return new String(decrypted, AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptToHex(byte[] data) {
        if (data == null) {
            return null;
        }
        String str = "";
        try {
            byte[] encrypted = encrypt(data, desKey);
            if (encrypted == null) {
                // An encryption failure yields an empty string, while null input or a later
                // exception yields null.
                return str;
            }
            StringBuffer stringBuffer = new StringBuffer(encrypted.length * 2);
            for (int i = 0; i < encrypted.length; i++) {
                byte b = encrypted[i];
                // Masking with 15 keeps indexes in 0 to 15 even for negative bytes, so hexDigits
                // needs at least 16 characters. For byte 0xA3 the indexes are 10 and 3.
                stringBuffer.append(hexDigits.charAt((b >> 4) & 15));
                stringBuffer.append(hexDigits.charAt(b & 15));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encrypt(byte[] data, String key) {
        SecureRandom secureRandom = new SecureRandom();
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(AdUtil.xorDecode(new byte[]{}, new byte[]{})));
            SecretKey secretKey = SecretKeyFactory.getInstance(AdUtil.xorDecode(new byte[]{}, new byte[]{})).generateSecret(keySpec);
            Cipher instance = Cipher.getInstance(AdUtil.xorDecode(new byte[]{}, new byte[]{}));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKey, secureRandom);
            return instance.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
