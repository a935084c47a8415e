/*
 * Wraps a byte read as an unsigned value from 0 to 255. Ordering and text mask with 255, so byte
 * -1 prints 255 and sorts above 1. Equality and hash use the raw byte, which agrees because the
 * mapping is one-to-one.
 */
package app.core;

public final class UnsignedByte implements Comparable {
    public static final Placeholder Companion = new Placeholder();
    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return AppUtilsKt2.compareInts(this.value & 255, ((UnsignedByte) obj).value & 255);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value;
    }

    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    public final String toString() {
        return String.valueOf(this.value & 255);
    }
}
