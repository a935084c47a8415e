/*
 * Indexes CA certificates by subject name so that transform can find the CA that signed a given
 * certificate. Lookup is by the certificate's issuer name, and each CA with that subject is tried
 * until one's public key verifies the signature; null is returned when none does.
 */
package app.core;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements CertificateMapper {
    /**
     * Maps each subject principal to a LinkedHashSet of the CAs sharing it, keeping the order in
     * which caCerts were passed.
     */
    public final LinkedHashMap certificatesBySubject;

    public CertificateChainIndex(X509Certificate ... caCerts) {
        AppUtilsKt2.checkParameterNotNull(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate certificate : caCerts) {
            X500Principal subject = certificate.getSubjectX500Principal();
            AppUtilsKt2.requireNonNullNamed(subject, "caCert.subjectX500Principal");
            Object certificates = map.get(subject);
            // The first certificate for a subject creates its set; later ones with the same
            // subject join it, and equal certificates collapse into one entry.
            if (certificates == null) {
                certificates = new LinkedHashSet();
                map.put(subject, certificates);
            }
            ((Set) certificates).add(certificate);
        }
        this.certificatesBySubject = map;
    }

    @Override
    public X509Certificate transform(X509Certificate x509Certificate) {
        X500Principal issuer = x509Certificate.getIssuerX500Principal();
        Set set = (Set)this.certificatesBySubject.get(issuer);
        if (set == null) {
            return null;
        }
        // When two CAs share a subject and both verify, the one passed earlier to the constructor
        // wins.
        for (Object candidate : set) {
            X509Certificate caCertificate = (X509Certificate) candidate;
            try {
                x509Certificate.verify(caCertificate.getPublicKey());
                return caCertificate;
            } catch (Exception exception) {
                // not signed by this candidate, try the next one
            }
        }
        return null;
    }

    public final boolean equals(Object object) {
        if (object != this) {
            return object instanceof CertificateChainIndex && AppUtilsKt2.objectsEqual(((CertificateChainIndex)object).certificatesBySubject, this.certificatesBySubject);
        }
        return true;
    }

    public final int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
