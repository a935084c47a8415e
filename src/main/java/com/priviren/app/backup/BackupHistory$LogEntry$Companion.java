/*
 * Returns BackupLogEntrySerializer.INSTANCE as the kotlinx.serialization serializer used to read
 * and write BackupLogEntry values.
 */
package com.priviren.app.backup;

import app.core.BackupLogEntry;
import app.core.BackupLogEntrySerializer;

import kotlinx.serialization.KSerializer;

public final class BackupHistory$LogEntry$Companion {
    public final KSerializer<BackupLogEntry> serializer() {
        return BackupLogEntrySerializer.INSTANCE;
    }
}
