/*
 * Returns the ExportStatus serializer read from ExportStatus.serializerLazy, cast to KSerializer.
 */
package com.priviren.app.backup;

import app.core.ExportStatus;

import kotlinx.serialization.KSerializer;

public final class BackupHistory$Status$Companion {
    public final KSerializer<ExportStatus> serializer() {
        return (KSerializer) ExportStatus.serializerLazy.getValue();
    }
}
