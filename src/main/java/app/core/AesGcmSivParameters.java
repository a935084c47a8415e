/*
 * Holds an AES-GCM-SIV key size in bytes and a variant as an immutable value compared on both
 * fields.
 */
package app.core;

import java.util.Objects;

public final class AesGcmSivParameters extends AbstractBinding {
    /** The length of the AES key, in bytes. */
    public final int keySizeBytes;

    public final AesGcmSivVariant variant;

    public AesGcmSivParameters(int keySizeBytes, AesGcmSivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters that = (AesGcmSivParameters) o;
        // Variants are compared with ==, so equal parameters need the same variant instance;
        // hashCode hashes the same two fields.
        return that.keySizeBytes == keySizeBytes && that.variant == variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keySizeBytes, variant);
    }

    @Override
    public String toString() {
        // For 32 and a variant V this gives "AesGcmSiv Parameters (variant: V, 32-byte key)".
        return "AesGcmSiv Parameters (variant: "
                + variant
                + ", "
                + keySizeBytes
                + "-byte key)";
    }
}
