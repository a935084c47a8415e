/*
 * Value wrapper for bytes whose equals, hashCode and toString all work from the array contents, so
 * two wrappers holding the same bytes compare equal and hash alike.
 */
package app.core;

import java.util.Arrays;

public final class ByteData {

    public final byte[] data;

    public static ByteData of(byte[] bytes) {
        if (bytes != null) {
            return new ByteData(bytes, bytes.length);
        }
        throw new NullPointerException("data must be non-null");
    }

    public ByteData(byte[] bytes, int size) {
        // Copies the first size bytes into a new array; a size beyond bytes.length throws from
        // System.arraycopy, and a negative size throws at the allocation.
        byte[] array = new byte[size];
        System.arraycopy(bytes, 0, array, 0, size);
        this.data = array;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ByteData) && Arrays.equals(((ByteData) other).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + AppHelpers3.bytesToHex(this.data) + ')';
    }
}
