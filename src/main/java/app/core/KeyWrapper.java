/*
 * Wraps a Compose key so it can be compared by value. Equality defers to the wrapped keys, and the
 * hash is the key's hash times 31.
 */
package app.core;

import androidx.compose.ui.input.key.Key;
public final class KeyWrapper {
    public final Key key;

    public KeyWrapper(Key key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyWrapper && AppUtilsKt2.objectsEqual(this.key, ((KeyWrapper)other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() * 0x1F;
    }
}
