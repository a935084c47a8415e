/*
 * A read-only Map.Entry whose key, value and kind are fixed at construction. Only kind 0 gets
 * entry-style value equality, hashing and "key=value" text; kinds 1 and 2 fall back to Object's
 * identity-based methods. setValue throws for every kind, and the two-argument constructor builds
 * kind 2 with a non-null key and value.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public class MapEntryWrapper implements Map.Entry, KMappedMarker {
    /**
     * Kind 0 selects value-based equals, hashCode and toString; any other kind uses Object's
     * versions, while getKey and getValue behave the same for all kinds.
     */
    public final int kind;
    public final Object key;
    public final Object value;

    public MapEntryWrapper(Object key, int kind, Object val) {
        this.kind = kind;
        this.key = key;
        this.value = val;
    }

    /**
     * For kind 0, equal to any Map.Entry, of any class, whose key and value are equal to these; a
     * non-entry yields false.
     */
    public boolean equals(Object o) {
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry)(o instanceof Map.Entry ? o : null);
                return entry != null && AppUtilsKt2.objectsEqual(entry.getKey(), key) && AppUtilsKt2.objectsEqual(entry.getValue(), getValue());
            default:
                return super.equals(o);
        }
    }

    public final Object getKey() {
        switch (kind) {
            case 0:
                return key;
            case 1:
                return key;
            default:
                return key;
        }
    }

    public Object getValue() {
        switch (kind) {
            case 0:
                return value;
            case 1:
                return value;
            default:
                return value;
        }
    }

    /**
     * For kind 0, returns the key hash XOR the value hash with null counting as 0, so an entry
     * equal by the rule above hashes the same; a null key with a null value gives 0.
     */
    public int hashCode() {
        switch (kind) {
            case 0:
                Object key = this.key;
                int hash = (key == null) ? 0 : key.hashCode();
                Object value = this.getValue();
                int valueHash = (value != null) ? value.hashCode() : 0;
                return hash ^ valueHash;
            default:
                return super.hashCode();
        }
    }

    /**
     * Every kind rejects mutation.
     */
    public Object setValue(Object newValue) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public String toString() {
        switch (kind) {
            case 0:
                return key + "=" + this.getValue();
            default:
                return super.toString();
        }
    }

    /**
     * This form always builds kind 2 and checks that both key and value are non-null.
     */
    public MapEntryWrapper(Object key, Object value) {
        this.kind = 2;
        AppUtilsKt2.checkNotNullValue(key);
        this.key = key;
        AppUtilsKt2.checkNotNullValue(value);
        this.value = value;
    }
}
