/*
 * Returns FileEntrySerializer.INSTANCE as the kotlinx.serialization serializer that encodes and
 * decodes BackupBlobIndexEntry values.
 */
package com.priviren.app.backup;

import app.core.BackupBlobIndexEntry;
import app.core.FileEntrySerializer;

import kotlinx.serialization.KSerializer;

public final class BackupBlobIndexEntry$Companion {
    public final KSerializer<BackupBlobIndexEntry> serializer() {
        return FileEntrySerializer.INSTANCE;
    }
}
