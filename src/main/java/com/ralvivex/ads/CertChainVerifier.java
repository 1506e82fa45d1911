/*
 * Builds the default trust manager factory and hands the chain to its first X509 trust manager;
 * the result holds either the accepted chain or a failure code.
 */
package com.ralvivex.ads;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Checks a server certificate chain against the platform's trusted certificates. */
public final class CertChainVerifier {

    public static VerifyResult verifyChain(X509Certificate[] chain, String authType) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's installed trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    // Only the first X509TrustManager is asked; once it accepts, no other manager
                    // is tried.
                    return new VerifyResult(true, Arrays.asList(chain));
                }
            }
            // Code 2 means no X509 trust manager was found or the check could not run; code 1
            // means the manager rejected the chain.
            return new VerifyResult(2);
        } catch (CertificateException e) {
            return new VerifyResult(1);
        } catch (Exception e) {
            return new VerifyResult(2);
        }
    }
}
