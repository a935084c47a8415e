/*
 * Single-method contract that maps one X.509 certificate to the certificate used in its place.
 */
package app.core;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate transform(X509Certificate cert);
}
