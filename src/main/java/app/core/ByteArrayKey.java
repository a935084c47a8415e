/*
 * Wraps a byte array so it can act as a key by content: equals, hashCode and compareTo all read
 * the private copy, never the array's identity, so two keys built from equal bytes match in hash
 * maps and sorted maps alike.
 */
package app.core;

import java.util.Arrays;

/**
 * 按内容比较的字节数组包装：先比较长度，长度相同再逐字节比较。 构造时做保护性复制。
 */
public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(byte[] raw) {
        // Since the key keeps its own copy, later writes to the caller's array cannot shift its
        // hash or sort position; a null raw fails here on raw.length.
        this.bytes = Arrays.copyOf(raw, raw.length);
    }

    @Override
    public final int compareTo(Object other) {
        ByteArrayKey byteArrayKey;
        byteArrayKey = (ByteArrayKey) other;
        byte[] bArr = this.bytes;
        if (bArr.length != byteArrayKey.bytes.length) {
            return bArr.length - byteArrayKey.bytes.length;
        }
        // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01; for {1,2} against
        // {1,5} the result is 2 - 5 = -3.
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            byte b2 = byteArrayKey.bytes[i];
            if (b != b2) {
                return b - b2;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ByteArrayKey) && Arrays.equals(this.bytes, ((ByteArrayKey) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return AppHelpers3.bytesToHex(this.bytes);
    }
}
