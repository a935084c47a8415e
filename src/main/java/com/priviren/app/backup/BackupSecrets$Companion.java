/*
 * Returns AgentConfigSerializer.INSTANCE as the kotlinx.serialization serializer that handles
 * BackupSecrets values.
 */
package com.priviren.app.backup;

import app.core.BackupSecrets;
import app.core.AgentConfigSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupSecrets$Companion {
    public final KSerializer<BackupSecrets> serializer() {
        return AgentConfigSerializer.INSTANCE;
    }
}
