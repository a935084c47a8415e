/*
 * Holds one plain-text part of a message as a single string. TextPartSerializer reads and writes
 * it under the serial name "text", and two parts are equal when their strings are equal.
 */
package app.core;

import com.priviren.app.data.model.ContentPart;
import com.priviren.app.data.model.ContentPart$Text$Companion;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** ContentPart.Text: plain text of a message. */
@SerialName("text")
@Serializable
public final class TextPart extends ContentPart {
    public static final ContentPart$Text$Companion Companion = new ContentPart$Text$Companion();
    public final String value;

    /**
     * Used by the deserializer: bit 0 of seen is set once "value" was read, so a missing value
     * throws before the field is assigned.
     */
    public TextPart(int seen, String value) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TextPartSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    public TextPart(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares only the string, so two parts built from equal text are equal whichever
        // constructor made them.
        return this == other || (other instanceof TextPart && value.equals(((TextPart) other).value));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(value=" + value + ")";
    }
}
