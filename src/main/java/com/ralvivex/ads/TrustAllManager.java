package com.ralvivex.ads;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    public final int kind;

    public TrustAllManager(int kind) {
        this.kind = kind;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        // No-op: do not check client certificates
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            VerifyResult result = CertChainVerifier.verifyChain(chain, authType);
            if (result.code != 0 || !result.verified) {
                throw new CertificateException();
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
