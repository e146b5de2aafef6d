/*
 * Accepts a certificate chain only if its first certificate is within its validity dates and the
 * platform's default X509 trust manager also accepts the chain. Client and server checks follow
 * the same two steps.
 */
package com.cyrabex.qtsdk.net.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class ValidityTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // Only the first certificate's dates are checked here; the platform check below covers
            // the rest of the chain.
            chain[ 0 ].checkValidity();
            platformTrustManager().checkClientTrusted(chain, authType);
        } catch (Exception e) {
            throw new CertificateException("Certificate not valid or trusted.");
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            chain[ 0 ].checkValidity();
            platformTrustManager().checkServerTrusted(chain, authType);
        } catch (Exception e) {
            throw new CertificateException("Certificate not valid or trusted.");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports no accepted issuers, even though the platform manager is used for checking.
        return new X509Certificate[ 0 ];
    }

    // The system's default trust manager, so the chain is also verified against the installed CAs.
    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's installed CA certificates, and a new
        // factory is built on each check.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // A CertificateException thrown here is caught by the callers and replaced by their own
        // message.
        throw new CertificateException("No default X509TrustManager.");
    }

}
