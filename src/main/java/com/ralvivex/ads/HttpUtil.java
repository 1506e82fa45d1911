/*
 * Builds HTTP connections and reads their responses as strings. A static initializer runs once, on
 * first use of the class, and prepares shared values: a decoded config string, an SSL socket
 * factory from a default-initialized SSLContext, and a hostname verifier instance. openConnection2
 * sets up a connection with the given method, both I/O directions, 10-second timeouts and one
 * header. readResponse then drains that connection's input stream into a String.
 */
package com.ralvivex.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class HttpUtil {

    public final static SSLSocketFactory trustSocketFactory;
    public static final String configValue;
    public static final AcceptAllHostnameVerifier threadPool;

    static {
        AdUtil.xorDecode(
                new byte[]{},
                new byte[]{});
        configValue = AdUtil.xorDecode(
                new byte[]{},
                new byte[]{});
        AdUtil.xorDecode(
                new byte[]{},
                new byte[]{});

        SSLSocketFactory socketFactory;
        try {
            final SSLContext sslContext = SSLContext.getInstance(AdUtil.xorDecode(
                    new byte[]{},
                    new byte[]{}));
            // Null key and trust managers make init fall back to the platform defaults; only the
            // random source is supplied.
            sslContext.init(null, null, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {
            // Any failure, such as an unsupported protocol name, aborts class initialization, so
            // every later use of HttpUtil fails too.
            throw new RuntimeException(ex);
        }
        trustSocketFactory = socketFactory;
        threadPool = new AcceptAllHostnameVerifier(2);
    }

    public static HttpURLConnection openConnection2(String str, String method)
            throws IOException {
        HttpURLConnection openConnection =
                (HttpURLConnection) new URL(str).openConnection();
        openConnection.setRequestMethod(method);
        openConnection.setDoOutput(true);
        openConnection.setDoInput(true);
        // Both values are milliseconds, so connecting and each individual read wait at most 10
        // seconds before a SocketTimeoutException.
        openConnection.setConnectTimeout(10000);
        openConnection.setReadTimeout(10000);
        openConnection.setRequestProperty(AdUtil.xorDecode(
                new byte[]{}, new byte[]{}),
                AdUtil.xorDecode(
                        new byte[]{}, new byte[]{}));
        return openConnection;
    }

    public static String readResponse(HttpURLConnection http) {

        InputStream inputStream = null;
        try {
            // getInputStream throws for HTTP error statuses of 400 and above, and the catch
            // rethrows that exception unchanged.
            inputStream = http.getInputStream();
            ByteArrayOutputStream listener = new ByteArrayOutputStream();
            // Each read returns at most 2048 bytes. A 5000-byte body could arrive as 2048, 2048
            // and 904 before read returns -1.
            byte[] buf = new byte[2048];
            while (true) {
                int bufferedReader = inputStream.read(buf);
                if (bufferedReader != -1) {
                    listener.write(buf, 0, bufferedReader);
                } else {
                    listener.close();
                    // No charset is named, so the platform default charset decodes the bytes.
                    String str = new String(listener.toByteArray());
                    return str;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and
            // checked IOExceptions reach the caller undeclared.
            throw sneakyThrow(th);
        } finally {
            // Close errors are swallowed so they cannot replace the returned text or the exception
            // already being thrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, whether
        // it is checked or unchecked.
        throw (T) thrown;
    }
}
