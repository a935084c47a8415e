/*
 * Hands out BackupRecordSerializer.INSTANCE as the kotlinx.serialization serializer for
 * BackupRecord values.
 */
package com.priviren.app.backup;

import app.core.BackupRecord;
import app.core.BackupRecordSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupHistory$Record$Companion {
    public final KSerializer<BackupRecord> serializer() {
        return BackupRecordSerializer.INSTANCE;
    }
}
