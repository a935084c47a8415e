/*
 * Gives callers NoteRecordSerializer.INSTANCE as the kotlinx.serialization serializer for
 * NoteRecord values.
 */
package com.priviren.app.backup;

import app.core.NoteRecord;
import app.core.NoteRecordSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupEnvVarMeta$Companion {
    public final KSerializer<NoteRecord> serializer() {
        return NoteRecordSerializer.INSTANCE;
    }
}
