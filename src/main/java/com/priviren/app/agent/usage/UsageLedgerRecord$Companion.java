/*
 * Returns InvocationUsageSerializer.INSTANCE as the kotlinx.serialization serializer for
 * UsageLedgerRecord values.
 */
package com.priviren.app.agent.usage;

import app.core.InvocationUsageSerializer;
import app.core.UsageLedgerRecord;

import kotlinx.serialization.KSerializer;

public final class UsageLedgerRecord$Companion {
    public final KSerializer<UsageLedgerRecord> serializer() {
        return InvocationUsageSerializer.INSTANCE;
    }
}
