/*
 * Returns DeliveryResultSerializer.INSTANCE as the kotlinx.serialization serializer used to read
 * and write DeliveryResult values.
 */
package com.priviren.app.backup;

import app.core.DeliveryResult;
import app.core.DeliveryResultSerializer;

import kotlinx.serialization.KSerializer;

public final class BackupHistory$DestinationOutcome$Companion {
    public final KSerializer<DeliveryResult> serializer() {
        return DeliveryResultSerializer.INSTANCE;
    }
}
