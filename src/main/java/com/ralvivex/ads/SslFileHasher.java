package com.ralvivex.ads;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class SslFileHasher {
    public String label;

    public static final SSLSocketFactory sslSocketFactory;
    public static final HostnameChecker holder;

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ArrayList instances;

    static {
        SSLSocketFactory factory;
        try {
            SSLContext sslContext = SSLContext.getInstance(AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}));
            sslContext.init(null, null, new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        sslSocketFactory = factory;
        holder = new HostnameChecker(0);
        instances = new ArrayList();
    }

    public static String computeFileHash(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance(AdUtil.xorDecode(
                    new byte[]{-64, 6, 86},
                    new byte[]{}));
            FileInputStream fis = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = fis.read(buffer)) != -1; ) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                fis.close();
            }
            byte[] hashBytes = digest.digest();
            // upper-case hex, two digits per byte
            StringBuilder sb = new StringBuilder();
            for (byte b : hashBytes) {
                sb.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
            }
            return sb.toString().toUpperCase();
        } catch (Throwable t) {
            return "";
        }
    }

}
