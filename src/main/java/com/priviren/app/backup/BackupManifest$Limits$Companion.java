/*
 * Returns BackupLimitsSerializer.INSTANCE as the kotlinx.serialization serializer used to encode
 * and decode BackupManifestLimits values.
 */
package com.priviren.app.backup;

import app.core.BackupLimitsSerializer;
import app.core.BackupManifestLimits;

import kotlinx.serialization.KSerializer;

public final class BackupManifest$Limits$Companion {
    public final KSerializer<BackupManifestLimits> serializer() {
        return BackupLimitsSerializer.INSTANCE;
    }
}
