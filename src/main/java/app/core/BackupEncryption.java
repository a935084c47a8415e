/*
 * Describes how a backup is encrypted, holding a scheme identifier, a key-derivation spec and a
 * verifier string. Two instances are equal when all three fields are equal. One constructor is
 * used by the serializer and fills in absent optional fields. The other builds a value directly
 * with a fixed scheme.
 */
package app.core;

import com.priviren.app.backup.BackupManifest$Encryption$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BackupEncryption {
    public static final BackupManifest$Encryption$Companion Companion = new BackupManifest$Encryption$Companion();
    public final String scheme;
    public final KDF kdf;
    public final String verifier;

    /**
     * The first argument is a bitmask of the fields the deserializer found: 1 is scheme, 2 is kdf
     * and 4 is verifier. kdf is required. A missing scheme or verifier becomes "". For example,
     * seen = 3 keeps scheme and kdf and sets verifier to "", while seen = 5 hits the missing-field
     * exception.
     */
    public BackupEncryption(int seen, String scheme, KDF kdvSpec, String verifier) {
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, EncryptionInfoSerializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.scheme = "";
        } else {
            this.scheme = scheme;
        }
        this.kdf = kdvSpec;
        if ((seen & 4) == 0) {
            this.verifier = "";
        } else {
            this.verifier = verifier;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupEncryption)) {
            return false;
        }
        BackupEncryption encryption = (BackupEncryption) obj;
        if (!AppUtilsKt2.objectsEqual(this.scheme, encryption.scheme)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.kdf, encryption.kdf)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.verifier, encryption.verifier)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined in declaration order with multiplier 31. kdf.hashCode() is
        // called directly, so this expects kdf to be non-null.
        int hashCode = this.scheme.hashCode();
        return (((hashCode * 31) + this.kdf.hashCode()) * 31) + this.verifier.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Encryption(scheme=");
        sb.append(this.scheme);
        sb.append(", kdf=");
        sb.append(this.kdf);
        sb.append(", verifier=");
        sb.append(this.verifier);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Values built this way all carry the same scheme string, so only kdf and verifier differ
     * between them.
     */
    public BackupEncryption(KDF kdvSpec, String verifier) {
        this.scheme = "aetherbak-enc/1";
        this.kdf = kdvSpec;
        this.verifier = verifier;
    }
}
