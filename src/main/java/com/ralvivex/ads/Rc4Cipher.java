package com.ralvivex.ads;

/**
 * RC4加密算法工具类
 * 实现RC4流密码加密算法，用于数据解密
 */
public abstract class Rc4Cipher {

    static {
        AdUtil.xorDecode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * RC4解密方法
     * @param encryptedData 加密的数据
     * @param key 解密密钥
     * @return 解密后的数据（字节数组）
     */
    public static byte[] decrypt(byte[] encryptedData, String key) {
        int[] state = new int[256];
        char[] keyChars = new char[256];
        int keyLength = key.length();
        int dataLength = encryptedData.length;

        // 初始化S盒
        for (int i = 0; i < 256; i++) {
            keyChars[i] = key.charAt(i % keyLength);
            state[i] = i;
        }

        // 打乱S盒
        int j = 0;
        for (int i = 0; i < 256; i++) {
            int temp = state[i];
            j = (j + temp + (int) keyChars[i]) % 256;
            state[i] = state[j];
            state[j] = temp;
        }

        // 解密数据
        byte[] result = new byte[encryptedData.length];
        int i = 0;
        int j2 = 0;
        int index = 0;

        while (index < dataLength) {
            i += 1;
            i %= 256;

            int temp = state[i];
            j2 = (j2 + temp) % 256;


            state[i] = state[j2];
            state[j2] = temp;

            // 生成密钥流并解密
            int k = state[(state[i] + temp) % 256];
            result[index] = (byte) (encryptedData[index] ^ k);

            index++;
        }
        return result;

    }

}
