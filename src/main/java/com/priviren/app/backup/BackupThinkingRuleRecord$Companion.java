package com.priviren.app.backup;

import app.core.BackupThinkingRuleRecord;
import app.core.RecordSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupThinkingRuleRecord$Companion {
    public final KSerializer<BackupThinkingRuleRecord> serializer() {
        // Returns the single shared serializer instance; nothing is built per call.
        return RecordSerializer.INSTANCE;
    }
}
