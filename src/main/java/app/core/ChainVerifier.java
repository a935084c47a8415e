/*
 * Verifies a server certificate chain through Android's X509TrustManagerExtensions, passing the
 * hostname. It returns the chain the platform reports back. A CertificateException is rethrown as
 * an SSLPeerUnverifiedException that keeps the original as its cause, without the method declaring
 * it. Equality and hashing depend only on the identity of trustManager, while verification itself
 * uses trustExtensions.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class ChainVerifier extends CoroutineLauncher {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustExtensions;

    public ChainVerifier(X509TrustManager trustManager, X509TrustManagerExtensions trustExtensions) {
        this.trustManager = trustManager;
        this.trustExtensions = trustExtensions;
    }

    /**
     * The chain is copied into an array for the platform call, and the auth type is always "RSA".
     * On success, the platform's returned list comes back, not the input.
     */
    @Override
    public final List cleanChain(String hostname, List chain) {
        AppUtilsKt2.checkParameterNotNull(chain, "chain");
        AppUtilsKt2.checkParameterNotNull(hostname, "hostname");
        X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
        try {
            List<X509Certificate> list = trustExtensions.checkServerTrusted(certificates, "RSA", hostname);
            AppUtilsKt2.requireNonNullNamed(list, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
            return list;
        } catch (CertificateException e) {
            Throwable unverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            unverifiedException.initCause(e);
            // sneakyThrow never returns; the outer throw only satisfies the compiler's flow
            // checks.
            throw ChainVerifier.<RuntimeException>sneakyThrow(unverifiedException);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Reference comparison on trustManager matches the identityHashCode in hashCode, so equal
        // objects hash alike.
        return other instanceof ChainVerifier && ((ChainVerifier) other).trustManager == trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    // 在不声明 throws 的情况下抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at run time, so this cast never fails and the checked exception
        // leaves unchanged.
        throw (T) thrown;
    }
}
