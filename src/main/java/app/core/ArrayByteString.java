/*
 * A ByteSequence backed by one whole byte array: offsets start at 0, size is the array length, and
 * equality against another ArrayByteString is a byte-by-byte comparison after cheaper length and
 * cached-hash checks.
 */
package app.core;

import java.util.Iterator;

public class ArrayByteString extends ByteSequence {
    /**
     * Stored as passed in, not copied, so later writes to the caller's array change this sequence.
     */
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        // Zero stands for no cached hash; equals skips the hash test when either side still holds
        // zero.
        this.hash = 0;
        // Dereferences the array so a null argument fails here with a NullPointerException.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        if (size() != ((ByteSequence) obj).size()) {
            return false;
        }
        // Two empty sequences are equal without touching their arrays.
        if (size() == 0) {
            return true;
        }
        // Other ByteSequence kinds decide equality themselves, with this passed as the argument.
        if (!(obj instanceof ArrayByteString)) {
            return obj.equals(this);
        }
        ArrayByteString arrayByteString = (ArrayByteString) obj;
        // Differing cached hashes mean differing contents.
        int thisHash = this.hash;
        int otherHash = arrayByteString.hash;
        if (!(thisHash == 0 || otherHash == 0) && thisHash != otherHash) {
            return false;
        }
        int size = size();
        if (size > arrayByteString.size()) {
            throw new IllegalArgumentException("Length too large: " + size + size());
        } else if (size > arrayByteString.size()) {
            throw new IllegalArgumentException(FormatUtils.startMessage(size, "Ran off end of other: 0, ", ", ").append(arrayByteString.size()).toString());
        } else {
            byte[] thisBytes = this.bytes;
            byte[] otherBytes = arrayByteString.bytes;
            // With offset 0 on both sides this walks indexes 0 to size-1; a size of 3 compares
            // bytes 0, 1 and 2.
            int offsetInternal = getOffsetInternal() + size;
            int offsetInternal2 = getOffsetInternal();
            for (int offsetInternal3 = arrayByteString.getOffsetInternal(); offsetInternal2 < offsetInternal; offsetInternal3++) {
                if (thisBytes[offsetInternal2] != otherBytes[offsetInternal3]) {
                    return false;
                }
                offsetInternal2++;
            }
            return true;
        }
    }

    /**
     * Copies the first length bytes into target from index 0; System.arraycopy throws if length
     * exceeds either array.
     */
    @Override
    public void copyTo(byte[] target, int length) {
        System.arraycopy(this.bytes, 0, target, 0, length);
    }

    public int getOffsetInternal() {
        return 0;
    }

    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final Iterator<Byte> iterator() {
        return new ByteSequenceIterator(this);
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
