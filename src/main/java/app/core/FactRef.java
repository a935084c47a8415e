package app.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One fact a task has learned, a key and its value, with the source it came from (may be null).
 * Serialized by KeyValueSerializer; key and value are required, source is optional.
 */
@Serializable
public final class FactRef {
    public final String key;
    public final String value;
    public final String source;

    public FactRef(String key, String value, String source) {
        AppUtilsKt2.checkParameterNotNull(key, "key");
        AppUtilsKt2.checkParameterNotNull(value, "value");
        this.key = key;
        this.value = value;
        this.source = source;
    }

    /** Deserialization constructor: bit 1 of seenMask marks key, bit 2 value, bit 4 source (null when absent). */
    public FactRef(String key, int seenMask, String value, String source) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, KeyValueSerializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        this.value = value;
        this.source = (seenMask & 4) == 0 ? null : source;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FactRef)) {
            return false;
        }
        FactRef other = (FactRef) obj;
        return this.key.equals(other.key) && this.value.equals(other.value) && AppUtilsKt2.objectsEqual(this.source, other.source);
    }

    @Override
    public final int hashCode() {
        return ((this.key.hashCode() * 31) + this.value.hashCode()) * 31 + (this.source == null ? 0 : this.source.hashCode());
    }

    @Override
    public final String toString() {
        return "FactRef(key=" + this.key + ", value=" + this.value + ", source=" + this.source + ")";
    }
}
