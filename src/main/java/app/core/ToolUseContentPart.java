/*
 * Serializable content part with serial name "toolUse" that wraps one ToolUse value. Equality and
 * hashing go through that value alone, and it prints as Tool(value=...).
 */
package app.core;

import com.priviren.app.data.model.ContentPart;

import com.priviren.app.data.model.ToolUse;

import com.priviren.app.data.model.ContentPart$Tool$Companion;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("toolUse")
@Serializable
public final class ToolUseContentPart extends ContentPart {
    public static final ContentPart$Tool$Companion Companion = new ContentPart$Tool$Companion();
    public final ToolUse value;

    // Deserialization constructor; seenMask flags which fields were present.
    public ToolUseContentPart(int seenMask, ToolUse toolUse) {
        super();
        // Bit 0 of seenMask marks the value field, e.g. seenMask 0 throws a missing-field
        // exception and seenMask 1 stores the decoded tool use.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ToolUseSerializer.INSTANCE.getDescriptor());
        }
        this.value = toolUse;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolUseContentPart)) {
            return false;
        }
        ToolUseContentPart rt = (ToolUseContentPart) other;
        // Equality depends only on the wrapped value, so two parts wrapping equal tool uses are
        // equal.
        if (!AppUtilsKt2.objectsEqual(this.value, rt.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Tool(value=" + this.value + ")";
    }
}
