package com.ralvivex.ads;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Host name check of the file downloads (SslFileHasher.holder): the platform's default check. */
public final class HostnameChecker implements HostnameVerifier {
    public final int kind;

    public HostnameChecker(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
