/*
 * Content part holding one MediaRef, serialized under the name mediaRef; equality, hashing and
 * toString all go through that reference.
 */
package app.core;

import com.priviren.app.data.model.ContentPart;

import com.priviren.app.data.model.ContentPart$Media$Companion;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("mediaRef")
@Serializable
public final class MediaPart extends ContentPart {
    public static final ContentPart$Media$Companion Companion = new ContentPart$Media$Companion();
    public final MediaRef value;

    /**
     * Deserialization constructor: bit 0 of seen1 records whether value was present in the input,
     * and its absence throws a missing-field exception.
     */
    public MediaPart(int seen1, MediaRef value) {
        super();
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, MediaRefSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MediaPart can be equal, even if another ContentPart kind holds the same
        // reference.
        if (!(obj instanceof MediaPart)) {
            return false;
        }
        MediaPart mediaPart = (MediaPart) obj;
        return AppUtilsKt2.objectsEqual(this.value, mediaPart.value);
    }

    @Override
    public final String toString() {
        return "Media(value=" + this.value + ")";
    }
}
