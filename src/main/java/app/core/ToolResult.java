/*
 * Serializable content part with serial name toolResult that wraps one data-model ToolResult.
 * Equality, hash and string form all depend only on that wrapped value.
 */
package app.core;

import com.priviren.app.data.model.ContentPart;

import com.priviren.app.data.model.ContentPart$Result$Companion;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@SerialName("toolResult")
@Serializable
public final class ToolResult extends ContentPart {
    public static final ContentPart$Result$Companion Companion = new ContentPart$Result$Companion();
    public final com.priviren.app.data.model.ToolResult value;

    /**
     * seen is the serializer's bitmask of fields present; bit 0 stands for value, so seen = 0
     * throws a missing-field exception while seen = 1 succeeds.
     */
    public ToolResult(int seen, com.priviren.app.data.model.ToolResult value) {
        super();
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ToolResultSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolResult)) {
            return false;
        }
        // Two parts are equal when their wrapped values are equal, whatever their identity.
        return Intrinsics.areEqual(this.value, ((ToolResult) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(value=" + this.value + ")";
    }
}
