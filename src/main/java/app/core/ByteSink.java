/*
 * Byte sink that is also a WritableByteChannel and an fg1. Each write method returns a ByteSink,
 * so calls can be chained.
 */
package app.core;

import app.core.aw;
import app.core.fg1;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends fg1, WritableByteChannel {
    ByteSink write(aw byteString);
    ByteSink writeUtf8(String str);
    ByteSink writeRange(byte[] source, int offset, int byteCount);
    ByteSink writeByte(int value);
    ByteSink writeBytes(byte[] source);
    ByteSink writeDecimalLong(long value);
}
