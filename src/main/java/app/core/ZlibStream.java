/*
 * Wraps java.util.zip raw deflate or inflate around an in-memory Buffer2. Mode 1 builds an
 * Inflater read through an InflaterSource over the wrapped buffer; any other mode builds a
 * Deflater writing through a DeflaterSink into the buffer. close shuts the wrapped stream.
 */
package app.core;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Raw deflate or inflate stream over an in-memory buffer.
 */
public final class ZlibStream implements Closeable {

    public final int mode;
    public final boolean stream;
    /**
     * Holds the Inflater or Deflater itself, while nowrap holds the Buffer2 and zstream the source
     * or sink.
     */
    public final Object buffer;
    public final Closeable zstream;
    public final Buffer2 nowrap;

    @Override
    public void close() {
        // Mode 0 treats zstream as a DeflaterSink; every other mode treats it as an
        // InflaterSource.
        switch (this.mode) {
            case 0: {
                ((DeflaterSink) this.zstream).close();
                return;
            }
            default: {
                ((InflaterSource) this.zstream).close();
                return;
            }
        }
    }

    public ZlibStream(boolean stream, final int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.stream = stream;
                final Buffer2 nowrap = new Buffer2();
                this.nowrap = nowrap;
                // true selects raw deflate data, with no zlib header or checksum.
                final Inflater zstream = new Inflater(true);
                this.buffer = zstream;
                this.zstream = new InflaterSource(AppUiHelpers.wrapChannel(nowrap), zstream);
                break;
            }
            default: {
                this.stream = stream;
                final Buffer2 nowrap2 = new Buffer2();
                this.nowrap = nowrap2;
                // -1 is Deflater.DEFAULT_COMPRESSION, and true again means raw output without zlib
                // wrapping.
                final Deflater zstream2 = new Deflater(-1, true);
                this.buffer = zstream2;
                this.zstream = new DeflaterSink(nowrap2, zstream2);
                break;
            }
        }
    }
}
