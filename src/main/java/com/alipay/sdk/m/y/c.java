package com.alipay.sdk.m.y;

import com.ralvivex.ads.StringBuilderUtil2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class c {
    public static String paddedKey = "";


    // Takes every fourth character of paddedKey.
    public static String a() {
        String strKey ="";

        for(int i=0; i<paddedKey.length()-1; i+=4){
            strKey=StringBuilderUtil2.newBuilder(strKey).append(paddedKey.charAt(i)).toString();
        }
        return strKey;
    }

    // Result is the hex-encoded salt followed by the ciphertext.
    public static String a(String key, String data) {
        try {
            PBEKeySpec keySpec = a(key);

            byte[] dataBytes = data.getBytes();
            int srcLen = dataBytes.length;

            byte[] iv = b();

            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            SecretKey tmp = factory.generateSecret(keySpec);
            SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));
            int ctLen = cipher.getOutputSize(srcLen);

            byte[] salt = keySpec.getSalt();
            ByteBuffer buffer = ByteBuffer.allocate(salt.length + ctLen);
            buffer.put(salt);

            cipher.doFinal(ByteBuffer.wrap(dataBytes), buffer);
            return a(buffer.array());
        } catch (Exception e) {
            return null;
        }
    }

    public static String a(byte[] bytes) {
        if (bytes == null) return "";
        char[] hexChars = new char[bytes.length * 2];
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4 & 15];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    // The 16-byte salt is filled by a method looked up by reflection.
    public static PBEKeySpec a(String key) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(new String(a.a("")));
        Object saltSource = clazz.newInstance();
        byte[] salt = new byte[16];
        Method method = clazz.getMethod("", salt.getClass());
        method.setAccessible(true);
        method.invoke(saltSource, new Object[]{salt});

        return new PBEKeySpec(key.toCharArray(), salt, 10, 128);
    }

    // Input is hex: the first 16 bytes are the salt, the rest the ciphertext.
    public static String b(String key, String data) {
        try {
            PBEKeySpec keySpec = a(key);

            int srcLen = data.length() / 2;
            byte[] dataBytes = new byte[srcLen];
            for (int i = 0; i < srcLen; i++) {
                dataBytes[i] = Integer.valueOf(data.substring(i * 2, i * 2 + 2), 16).byteValue();
            }

            byte[] iv = b();

            byte[] salt = Arrays.copyOf(dataBytes, 16);
            int ctLen = srcLen - salt.length;
            byte[] result;
            if (ctLen <= 0) {
                result = null;
            } else {
                keySpec = new PBEKeySpec(keySpec.getPassword(), salt, 10, 128);

                SecretKeyFactory factory = SecretKeyFactory.getInstance("");
                SecretKey tmp = factory.generateSecret(keySpec);
                SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");

                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));
                result = cipher.doFinal(dataBytes, 16, ctLen);
            }

            if (result == null) {
                throw new Exception();
            }
            String str = new String(result);
            if(com.alipay.sdk.m.z.a.c(str))
                return str;
        } catch (Exception ignored) {}
        return null;
    }

    public static byte[] b() {
        try {
            StringBuilder sb=new StringBuilder();
            for(int i=0; i<48; i=i+2){
                sb.append("".charAt(i));
            }
            String str = sb.toString();
            return a.a(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
