/*
 * Holds an immutable key and value as a Map.Entry, with previous and next links for chaining
 * entries into a doubly linked sequence.
 */
package app.core;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;

    public final Object value;

    public LinkedEntry previous;

    public LinkedEntry next;

    public LinkedEntry(Object k, Object v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    /**
     * An entry is equal only to another LinkedEntry with an equal key and value. Key and value are
     * dereferenced directly, so a null one throws NullPointerException here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntry)) {
            return false;
        }
        LinkedEntry that = (LinkedEntry) obj;
        return this.key.equals(that.key) && this.value.equals(that.value);
    }

    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
