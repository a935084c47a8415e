/*
 * Returns ProviderSecretSerializer.INSTANCE as the kotlinx.serialization serializer used to read
 * and write ProviderSecret values.
 */
package com.priviren.app.backup;

import app.core.ProviderSecret;
import app.core.ProviderSecretSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupSecrets$ProviderSecret$Companion {
    public final KSerializer<ProviderSecret> serializer() {
        return ProviderSecretSerializer.INSTANCE;
    }
}
