/*
 * A serializable int that callers change in place; it prints as the bare number, and the
 * no-argument constructor leaves it at zero.
 */
package app.core;

import java.io.Serializable;

public final class MutableInt implements Serializable {
    public int value;

    public MutableInt() {}

    public final String toString() {
        return String.valueOf(this.value);
    }

    public MutableInt(int i) {
        this.value = i;
    }
}
