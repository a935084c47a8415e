/*
 * Returns BackupManifestSerializer.INSTANCE as the kotlinx.serialization serializer that handles
 * BackupManifest values.
 */
package com.priviren.app.backup;

import app.core.BackupManifest;
import app.core.BackupManifestSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupManifest$Companion {
    public final KSerializer<BackupManifest> serializer() {
        return BackupManifestSerializer.INSTANCE;
    }
}
