/*
 * Returns EnvVarSecretSerializer.INSTANCE as the kotlinx.serialization serializer that handles
 * EnvVarSecret values.
 */
package com.priviren.app.backup;

import app.core.EnvVarSecret;
import app.core.EnvVarSecretSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupSecrets$EnvVarSecret$Companion {
    public final KSerializer<EnvVarSecret> serializer() {
        return EnvVarSecretSerializer.INSTANCE;
    }
}
