/*
 * Hands out SkippedEntrySerializer.INSTANCE as the kotlinx.serialization serializer for
 * SkippedEntry values.
 */
package com.priviren.app.backup;

import app.core.SkippedEntry;
import app.core.SkippedEntrySerializer;

import kotlinx.serialization.KSerializer;

public final class BackupHistory$SkippedEntry$Companion {
    public final KSerializer<SkippedEntry> serializer() {
        return SkippedEntrySerializer.INSTANCE;
    }
}
