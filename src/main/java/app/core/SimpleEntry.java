/*
 * Read-only map entry that pairs a key with an X value; setValue always throws
 * UnsupportedOperationException.
 */
package app.core;

import app.core.X;
import app.core.Y;

import java.io.Serializable;

public final class SimpleEntry extends Y implements Serializable {
    public final Object key;
    public final X value;

    public SimpleEntry(Object key, X value) {
        this.key = key;
        this.value = value;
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
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
