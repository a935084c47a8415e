/*
 * Decodes protocol-buffer wire values from a slice of a byte array, moving a single position
 * cursor forward as each reader runs. limit is the exclusive end that readers may touch. It starts
 * at offset + length; pushLimit narrows it for a nested message and setSizeLimit restores the
 * saved cap, while recomputeLimit keeps limit and bufferSizeAdjustment in step. A caller reads a
 * tag with readTag and then the reader for that field's wire type. Length-delimited readers first
 * decode a varint length and check it against limit. Errors are InvalidProtocolException, rethrown
 * unchecked through sneakyThrow.
 */
package app.core;

import java.util.Arrays;

public final class ProtoInputReader extends InsetsAnimationHost {
    /**
     * Held by reference rather than copied, so later reads see any changes the caller makes to the
     * array.
     */
    public final byte[] buffer;
    /**
     * Exclusive end for reads: the slice end, lowered while a smaller cap is in force.
     */
    public int limit;
    /**
     * Cap on the number of readable bytes, counted from startPosition. Integer.MAX_VALUE means no
     * cap.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * Number of bytes the current cap cuts off the slice end. They are added back before each new
     * cap is applied.
     */
    public int bufferSizeAdjustment;
    /**
     * Tag from the last readTag call, or 0 once limit is reached. checkLastTagWas compares against
     * it.
     */
    public int lastTag;
    public int position;
    /**
     * Slice start: byte counts and caps are measured from here, not from index 0.
     */
    public final int startPosition;

    public ProtoInputReader(byte[] buffer, int offset, int length, boolean z) {
        this.buffer = buffer;
        this.limit = offset + length;
        this.position = offset;
        this.startPosition = offset;
    }

    @Override // app.core.InsetsAnimationHost
    public void checkLastTagWas(int i) throws InvalidProtocolException {
        // Used after a group is read: the tag that ended the group must equal the expected
        // end-group tag, otherwise the stream is malformed.
        if (this.lastTag != i) {
            throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override // app.core.InsetsAnimationHost
    public int getTotalBytesRead() {
        return this.position - this.startPosition;
    }

    @Override // app.core.InsetsAnimationHost
    public boolean isAtEnd() {
        // Compares with limit, so while a cap is pushed this reports the end of the nested message
        // rather than the end of the buffer.
        return this.position == this.limit;
    }

    @Override // app.core.InsetsAnimationHost
    public void setSizeLimit(int i) {
        // Takes the value that pushLimit returned, restoring the enclosing cap once a nested
        // message is done.
        this.currentLimit = i;
        recomputeLimit();
    }

    /**
     * Adds back whatever the previous cap cut off to recover the slice end, then cuts again if the
     * slice is longer than currentLimit. Example: startPosition 0, slice end 100 and cap 30 give
     * 100 > 30, so bufferSizeAdjustment becomes 70 and limit 30. Restoring the cap to
     * Integer.MAX_VALUE gives limit 100 and adjustment 0 again.
     */
    public final void recomputeLimit() {
        int i = this.limit + this.bufferSizeAdjustment;
        this.limit = i;
        int i2 = i - this.startPosition;
        int i3 = this.currentLimit;
        if (i2 > i3) {
            int i4 = i2 - i3;
            this.bufferSizeAdjustment = i4;
            this.limit = i - i4;
            return;
        }
        this.bufferSizeAdjustment = 0;
    }

    @Override // app.core.InsetsAnimationHost
    public int pushLimit(int i) throws InvalidProtocolException {
        if (i < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        int totalBytesRead = getTotalBytesRead() + i;
        if (totalBytesRead < 0) {
            throw InvalidProtocolException.messageTooLarge();
        }
        int i2 = this.currentLimit;
        if (totalBytesRead <= i2) {
            this.currentLimit = totalBytesRead;
            recomputeLimit();
            return i2;
        }
        throw InvalidProtocolException.truncatedMessage();
    }

    @Override // app.core.InsetsAnimationHost
    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    @Override // app.core.InsetsAnimationHost
    public ArrayByteString readBytes() {
        try {
            int readRawVarint32 = readRawVarint32();
            byte[] bArr = this.buffer;
            if (readRawVarint32 > 0) {
                int i = this.limit;
                int i2 = this.position;
                if (readRawVarint32 <= i - i2) {
                    ArrayByteString copyFrom = ByteSequence.copyFrom(bArr, i2, readRawVarint32);
                    this.position += readRawVarint32;
                    return copyFrom;
                }
            }
            if (readRawVarint32 == 0) {
                return ByteSequence.EMPTY;
            }
            if (readRawVarint32 > 0) {
                int i3 = this.limit;
                int i4 = this.position;
                if (readRawVarint32 <= i3 - i4) {
                    int i5 = i4 + readRawVarint32;
                    this.position = i5;
                    return new ArrayByteString(Arrays.copyOfRange(bArr, i4, i5));
                }
            }
            if (readRawVarint32 <= 0) {
                if (readRawVarint32 == 0) {
                    return new ArrayByteString(ByteArrayCharset.EMPTY_BYTES);
                }
                throw InvalidProtocolException.negativeSize();
            }
            throw InvalidProtocolException.truncatedMessage();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // app.core.InsetsAnimationHost
    public double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override // app.core.InsetsAnimationHost
    public int readEnum() {
        // Enum numbers are plain varints, and numbers the enum does not know are passed on
        // unchanged.
        return readRawVarint32();
    }

    @Override // app.core.InsetsAnimationHost
    public int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override // app.core.InsetsAnimationHost
    public int readFixed32Value() {
        return readRawLittleEndian32();
    }

    @Override // app.core.InsetsAnimationHost
    public long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override // app.core.InsetsAnimationHost
    public long readFixed64Value() {
        return readRawLittleEndian64();
    }

    @Override // app.core.InsetsAnimationHost
    public float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override // app.core.InsetsAnimationHost
    public int readInt32() {
        // A negative int32 is written as a ten-byte varint. readRawVarint32 keeps its low 32 bits,
        // so the value comes back negative.
        return readRawVarint32();
    }

    @Override // app.core.InsetsAnimationHost
    public long readInt64() {
        return readRawVarint64();
    }

    @Override // app.core.InsetsAnimationHost
    public int readSInt32() {
        // sint32 values are zigzag-encoded on the wire, so the raw varint goes through
        // decodeZigZag32 before use.
        return decodeZigZag32(readRawVarint32());
    }

    @Override // app.core.InsetsAnimationHost
    public long readSInt64() {
        return decodeZigZag64(readRawVarint64());
    }

    @Override // app.core.InsetsAnimationHost
    public String readString() {
        try {
            int readRawVarint32 = readRawVarint32();
            if (readRawVarint32 > 0) {
                int i = this.limit;
                int i2 = this.position;
                if (readRawVarint32 <= i - i2) {
                    String str = new String(this.buffer, i2, readRawVarint32, ByteArrayCharset.UTF_8);
                    this.position += readRawVarint32;
                    return str;
                }
            }
            if (readRawVarint32 == 0) {
                return "";
            }
            if (readRawVarint32 < 0) {
                throw InvalidProtocolException.negativeSize();
            }
            throw InvalidProtocolException.truncatedMessage();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // app.core.InsetsAnimationHost
    public String readStringRequireUtf8() {
        try {
            int readRawVarint32 = readRawVarint32();
            if (readRawVarint32 > 0) {
                int i = this.limit;
                int i2 = this.position;
                if (readRawVarint32 <= i - i2) {
                    String decode = Utf8Decoder.INSTANCE.decode(this.buffer, i2, readRawVarint32);
                    this.position += readRawVarint32;
                    return decode;
                }
            }
            if (readRawVarint32 == 0) {
                return "";
            }
            if (readRawVarint32 > 0) {
                throw InvalidProtocolException.truncatedMessage();
            }
            throw InvalidProtocolException.negativeSize();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // app.core.InsetsAnimationHost
    public int readTag() {
        try {
            if (isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }
            int readRawVarint32 = readRawVarint32();
            this.lastTag = readRawVarint32;
            if (readRawVarint32 >>> 3 != 0) {
                return readRawVarint32;
            }
            throw InvalidProtocolException.invalidTag();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // app.core.InsetsAnimationHost
    public int readUInt32() {
        // The bits are kept as they are, so values above Integer.MAX_VALUE come back as negative
        // ints.
        return readRawVarint32();
    }

    @Override // app.core.InsetsAnimationHost
    public long readUInt64() {
        return readRawVarint64();
    }

    public final int readRawLittleEndian32() {
        // Needs four bytes before limit, read least significant first. Each byte is masked with
        // 255 so Java's signed bytes do not spread 1s into the higher bits. Example: the bytes 01
        // 00 00 80 give 0x80000001.
        try {
            int i = this.position;
            if (this.limit - i < 4) {
                throw InvalidProtocolException.truncatedMessage();
            }
            this.position = i + 4;
            byte[] bArr = this.buffer;
            return ((bArr[i + 3] & 255) << 24) | (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final long readRawLittleEndian64() {
        try {
            int i = this.position;
            if (this.limit - i < 8) {
                throw InvalidProtocolException.truncatedMessage();
            }
            this.position = i + 8;
            byte[] bArr = this.buffer;
            return ((bArr[i + 7] & 255L) << 56) | (bArr[i] & 255L) | ((bArr[i + 1] & 255L) << 8) | ((bArr[i + 2] & 255L) << 16) | ((bArr[i + 3] & 255L) << 24) | ((bArr[i + 4] & 255L) << 32) | ((bArr[i + 5] & 255L) << 40) | ((bArr[i + 6] & 255L) << 48);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The fast path runs only when at least ten bytes remain before limit, so no per-byte bounds
     * checks are needed; otherwise the slow path does the reading. A first byte from 0 to 127 is
     * the whole value. Each later byte is XORed in at its shift with its sign extension. The sign
     * of the running value, whose meaning alternates from stage to stage, shows whether the newest
     * byte ended the varint, and the XOR constant at the stopping stage clears the leftover bits.
     * Example: 0x96 is -106 as a Java byte; XOR with 0x01 << 7 stays negative, so the two-byte
     * case applies, and XOR with -128 leaves 150.
     */
    public final long readRawVarint64() {
        int i = this.position;
        int i2 = this.limit;
        if (i2 != i) {
            int i3 = i + 1;
            byte[] bArr = this.buffer;
            int i4 = bArr[i];
            if (i4 >= 0) {
                this.position = i3;
                return i4;
            }
            if (i2 - i3 >= 9) {
                int i5 = i + 2;
                long j = (bArr[i3] << 7) ^ i4;
                if (j < 0) {
                    j ^= -128;
                    i3 = i5;
                } else {
                    int i6 = i + 3;
                    long j2 = j ^ (bArr[i5] << 14);
                    if (j2 >= 0) {
                        long j3 = j2 ^ 16256;
                        i3 = i6;
                        j = j3;
                    } else {
                        int i7 = i + 4;
                        j = j2 ^ (bArr[i6] << 21);
                        if (j < 0) {
                            long j4 = -2080896;
                            i3 = i7;
                            j ^= j4;
                        } else {
                            i3 = i + 5;
                            j ^= (long) bArr[i7] << 28;
                            if (j >= 0) {
                                j ^= 266354560;
                            } else {
                                i5 = i + 6;
                                j ^= (long) bArr[i3] << 35;
                                if (j < 0) {
                                    j ^= -34093383808L;
                                    i3 = i5;
                                } else {
                                    i3 = i + 7;
                                    j ^= (long) bArr[i5] << 42;
                                    if (j >= 0) {
                                        j ^= 4363953127296L;
                                    } else {
                                        i5 = i + 8;
                                        j ^= (long) bArr[i3] << 49;
                                        if (j < 0) {
                                            long j5 = -558586000294016L;
                                            i3 = i5;
                                            j ^= j5;
                                        } else {
                                            i3 = i + 9;
                                            // At the ninth stage, if the sum is still negative, a
                                            // tenth byte is consumed. A tenth byte with its high
                                            // bit set sends the read to the slow path, which
                                            // rejects it.
                                            j = (j ^ ((long) bArr[i5] << 56)) ^ 0xfe03f80fe03f80L;
                                            if (j < 0) {
                                                i5 = i + 10;
                                                if (bArr[i3] < 0) {
                                                    return readRawVarint64SlowPath();
                                                }
                                                i3 = i5;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // position is written only after the whole value is decoded, so a fallback to the
                // slow path restarts from the original position.
                this.position = i3;
                return j;
            }
        }
        return readRawVarint64SlowPath();
    }

    /**
     * Reads one byte at a time with a bounds check on each, and also rereads the input the fast
     * paths give up on. The shift runs 0, 7, …, 63, so at most ten bytes are read. A tenth byte
     * still carrying the continuation bit throws malformedVarint, and reaching limit first throws
     * truncatedMessage. Only the lowest bit of the tenth byte survives the shift by 63.
     */
    public final long readRawVarint64SlowPath() {
        try {
            int i = 0;
            long j = 0;
            while (i < 64) {
                int i2 = this.position;
                if (i2 != this.limit) {
                    this.position = i2 + 1;
                    byte b = this.buffer[i2];
                    j |= (long) (b & Byte.MAX_VALUE) << i;
                    if ((b & 128) == 0) {
                        return j;
                    }
                    i += 7;
                } else {
                    throw InvalidProtocolException.truncatedMessage();
                }
            }
            throw InvalidProtocolException.malformedVarint();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Uses the same fast path as readRawVarint64, but only the first five bytes contribute to the
     * int. Bytes six to ten are skipped while the byte before each still has its continuation bit
     * set, which is how a negative int32 written as ten bytes is read. Example: FF FF FF FF FF FF
     * FF FF FF 01 gives -1 and advances position by ten. A tenth byte that is still flagged falls
     * to the slow path, whose long result is cut to its low 32 bits.
     */
    public final int readRawVarint32() {
        int i = this.position;
        int i2 = this.limit;
        if (i2 != i) {
            int i3 = i + 1;
            byte[] bArr = this.buffer;
            int i4 = bArr[i];
            if (i4 >= 0) {
                this.position = i3;
                return i4;
            }
            if (i2 - i3 >= 9) {
                int i5 = i + 2;
                int i6 = i4 ^ (bArr[i3] << 7);
                if (i6 < 0) {
                    i6 ^= -128;
                    i3 = i5;
                } else {
                    int i7 = i + 3;
                    i6 ^= bArr[i5] << 14;
                    if (i6 >= 0) {
                        i6 ^= 16256;
                        i3 = i7;
                    } else {
                        int i8 = i + 4;
                        i6 ^= bArr[i7] << 21;
                        if (i6 < 0) {
                            i6 ^= -2080896;
                            i3 = i8;
                        } else {
                            i3 = i + 5;
                            byte b = bArr[i8];
                            // The fifth byte lands at bit 28, so only its low four bits fit in the
                            // int and the rest shift out.
                            i6 = (i6 ^ (b << 28)) ^ 266354560;
                            if (b < 0) {
                                i3 = i + 6;
                                if (bArr[i + 5] < 0) {
                                    i3 = i + 7;
                                    if (bArr[i + 6] < 0) {
                                        i3 = i + 8;
                                        if (bArr[i + 7] < 0) {
                                            i3 = i + 9;
                                            if (bArr[i + 8] < 0) {
                                                i3 = i + 10;
                                                if (bArr[i + 9] < 0) {
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                this.position = i3;
                return i6;
            }
        }
        return (int) readRawVarint64SlowPath();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw sneakyThrow(th), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
