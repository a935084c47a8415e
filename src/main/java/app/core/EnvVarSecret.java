/*
 * Serializable name/value pair with value-based equality. The two-argument constructor builds it
 * directly; the constructor taking a seen bitmask is the deserialization path and rejects input
 * that lacks either field.
 */
package app.core;

import com.priviren.app.backup.BackupSecrets$EnvVarSecret$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A single environment variable and its value.
 */
@Serializable
public final class EnvVarSecret {
    public static final BackupSecrets$EnvVarSecret$Companion Companion = new BackupSecrets$EnvVarSecret$Companion();
    public final String name;
    public final String value;

    public EnvVarSecret(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public EnvVarSecret(int seen, String name, String value) {
        // Value 1 marks name and 2 marks value; e.g. seen 1 gives 1 & 3 = 1, so the missing-field
        // exception is thrown.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EnvVarSecretSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.value = value;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EnvVarSecret(name=" + this.name + ", value=" + this.value + ")";
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines both fields with factor 31 and dereferences each, so neither may be null here.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnvVarSecret)) {
            return false;
        }
        EnvVarSecret envVarSecret = (EnvVarSecret) other;
        return AppUtilsKt2.objectsEqual(this.name, envVarSecret.name) && AppUtilsKt2.objectsEqual(this.value, envVarSecret.value);
    }
}
