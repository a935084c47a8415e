/*
 * Maps a certificate to the trusted certificate of the anchor that issued and signed it, by
 * reflectively invoking a lookup method on the trust manager.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

internal data class CustomTrustRootIndex(
    private val trustManager: X509TrustManager,
    private val findByIssuerAndSignatureMethod: Method
) : CertificateMapper {
    override fun transform(cert: X509Certificate): X509Certificate? {
        return try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            // Access failure is treated as unrecoverable and rethrown as an AssertionError.
            throw AssertionError("unable to get issues and signature", e)
        } catch (_: InvocationTargetException) {
            null
        }
    }
}
