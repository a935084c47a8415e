/*
 * Holds the key derivation settings of an encrypted backup as an immutable value. It is built
 * either directly, where algorithm and salt must be non-null, or by KDFSerializer's decoding
 * constructor, which passes a bit mask of the elements it read. Equality, hash and text all cover
 * the same three fields, so two settings match only when algorithm, salt and iteration count all
 * agree.
 */
package app.core;

import com.priviren.app.backup.BackupManifest$Encryption$KDF$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Key derivation settings of an encrypted backup: the algorithm name, its salt and iteration count.
 */
@Serializable
public final class KDF {
    public static final BackupManifest$Encryption$KDF$Companion Companion = new BackupManifest$Encryption$KDF$Companion();
    public final String algorithm;
    public final String salt;
    public final int iterations;

    public KDF(String algorithm, String salt, int iterations) {
        // Only this constructor checks the strings for null; the decoding constructor relies on
        // the seen mask instead.
        AppUtilsKt2.checkParameterNotNull(algorithm, "algorithm");
        AppUtilsKt2.checkParameterNotNull(salt, "salt");
        this.algorithm = algorithm;
        this.salt = salt;
        this.iterations = iterations;
    }

    /** Decoding constructor: bits 0 to 2 of seen mark algorithm, salt and iterations, all required. */
    public KDF(int seen, String algorithm, String salt, int iterations) {
        // Mask 7 is bits 0 to 2 together. For example, seen = 5 (algorithm and iterations only)
        // fails this test, and the missing salt is reported against the serializer's descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, KDFSerializer.INSTANCE.getDescriptor());
        }
        this.algorithm = algorithm;
        this.salt = salt;
        this.iterations = iterations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KDF)) {
            return false;
        }
        KDF other = (KDF) obj;
        return AppUtilsKt2.objectsEqual(this.algorithm, other.algorithm) && AppUtilsKt2.objectsEqual(this.salt, other.salt) && this.iterations == other.iterations;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with the usual 31 multiplier in declaration order, the same
        // fields that equals compares.
        return ((this.algorithm.hashCode() * 31) + this.salt.hashCode()) * 31 + Integer.hashCode(this.iterations);
    }

    @Override
    public final String toString() {
        return "KDF(algorithm=" + this.algorithm + ", salt=" + this.salt + ", iterations=" + this.iterations + ")";
    }
}
