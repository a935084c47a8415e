/*
 * Adapts the platform's default HTTPS hostname check to Conscrypt's verifier interface through one
 * shared instance. verify ignores the certificate array and decides from the hostname and session
 * alone.
 */
package app.core;

import java.security.cert.X509Certificate;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifierHolder implements ConscryptHostnameVerifier {

    public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();

    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
