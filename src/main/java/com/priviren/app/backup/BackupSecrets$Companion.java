package com.priviren.app.backup;

import com.priviren.app.backup.BackupSecrets;
import app.core.BackupSecretsSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupSecrets$Companion {
    public final KSerializer<BackupSecrets> serializer() {
        // Returns the single shared serializer instance; nothing is built per call.
        return BackupSecretsSerializer.INSTANCE;
    }
}
