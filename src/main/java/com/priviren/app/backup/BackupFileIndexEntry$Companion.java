/*
 * Returns BackupIndexEntrySerializer.INSTANCE as the kotlinx.serialization serializer that encodes
 * and decodes BackupIndexEntry values.
 */
package com.priviren.app.backup;

import app.core.BackupIndexEntry;
import app.core.BackupIndexEntrySerializer;

import kotlinx.serialization.KSerializer;

public final class BackupFileIndexEntry$Companion {
    public final KSerializer<BackupIndexEntry> serializer() {
        return BackupIndexEntrySerializer.INSTANCE;
    }
}
