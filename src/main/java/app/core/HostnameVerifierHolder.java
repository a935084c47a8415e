package app.core;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared singleton implementing Conscrypt's hostname verifier interface; it holds no state.
 */
public final class HostnameVerifierHolder implements ConscryptHostnameVerifier {

    public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();
}
