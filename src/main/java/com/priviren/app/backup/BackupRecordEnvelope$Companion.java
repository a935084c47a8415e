/*
 * Wraps the given element serializer in a new TaggedValueSerializer on each call, serializing
 * BackupRecordEnvelope of that element type.
 */
package com.priviren.app.backup;

import app.core.BackupRecordEnvelope;
import app.core.TaggedValueSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupRecordEnvelope$Companion {
    public final <T> KSerializer<BackupRecordEnvelope<T>> serializer(KSerializer<T> typeSerial0) {
        return new TaggedValueSerializer(typeSerial0);
    }
}
