/*
 * Holds two nullable objects as a pair. It has null-safe equality, an XOR hash and a Pair{first
 * second} string.
 */
package app.core;

import java.util.Objects;

public final class ObjectPair2 {
    public final Object first;
    public final Object second;

    public ObjectPair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ObjectPair2)) {
            return false;
        }
        ObjectPair2 p = (ObjectPair2) o;
        // Objects.equals accepts nulls, so a pair of two nulls equals any other pair of two nulls.
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public final int hashCode() {
        int i;
        Object f = this.first;
        int i2 = 0;
        if (f == null) {
            i = 0;
        } else {
            i = f.hashCode();
        }
        Object s = this.second;
        if (s != null) {
            i2 = s.hashCode();
        }
        // XOR makes the hash order-blind: (a, b) and (b, a) hash alike. Parts with equal hashes
        // give 0, e.g. Integer 1 and Integer 1 give 1 ^ 1 = 0.
        return i ^ i2;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
