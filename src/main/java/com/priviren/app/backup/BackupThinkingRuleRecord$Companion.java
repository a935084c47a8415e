/*
 * Hands out RecordSerializer.INSTANCE as the kotlinx.serialization serializer for MemoryRecord
 * values.
 */
package com.priviren.app.backup;

import app.core.MemoryRecord;
import app.core.RecordSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupThinkingRuleRecord$Companion {
    public final KSerializer<MemoryRecord> serializer() {
        return RecordSerializer.INSTANCE;
    }
}
