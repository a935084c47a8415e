/*
 * Immutable-by-copy wrapper around a byte array whose equality and hash code compare contents, so
 * two instances holding equal bytes match in sets and maps. toString shows the bytes through
 * FileWriteTool.toHex.
 */
package app.chat;

import java.util.Arrays;

public final class ByteData {
    public final byte[] bytes;

    /**
     * Copies the first length bytes of data into a new array, so later writes to data do not show
     * through; a length above data.length or below zero throws.
     */
    public ByteData(int length, byte[] data) {
        this.bytes = new byte[length];
        System.arraycopy(data, 0, this.bytes, 0, length);
    }

    /**
     * Copies the whole array and rejects null with an explicit message instead of failing later
     * inside arraycopy.
     */
    public static ByteData of(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ByteData(data.length, data);
    }

    @Override
    public final boolean equals(Object target) {
        // A null target also fails the instanceof test and yields false.
        if (!(target instanceof ByteData)) {
            return false;
        }
        return Arrays.equals(((ByteData) target).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Bytes(" + FileWriteTool.toHex(this.bytes) + ")";
    }
}
