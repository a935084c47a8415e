/*
 * Two ints stored in one long, first in the high half and second in the low half. Equality and
 * hashing use the long.
 */
package app.core;

public final class PackedIntPair {
    public final long value;

    public PackedIntPair(long j) {
        this.value = j;
    }

    // First value in the high 32 bits, second in the low 32 bits.
    public static long pack(int i, int i2) {
        // The mask stops a negative second value from filling the high half with ones. pack(2, -1)
        // gives 0x2FFFFFFFF rather than -1.
        return i2 & 4294967295L | (((long) i) << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedIntPair) && this.value == ((PackedIntPair) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        long j = this.value;
        sb.append((int) (j >> 32));
        sb.append(", ");
        return StringBuilders.appendAndClose(sb, (int) (j & 4294967295L), ')');
    }
}
