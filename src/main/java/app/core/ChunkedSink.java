/*
 * Writes a chunked transfer-encoded body through an Http1Connection's sink. Each write becomes one
 * chunk, close sends the final zero-length chunk, and a ForwardingTimeout shares the sink's
 * timeout until close detaches it.
 */
package app.core;

public final class ChunkedSink implements ByteSink2 {
    public boolean closed;
    public final Http1Connection connection;
    public final ForwardingTimeout timeout;

    public ChunkedSink(Http1Connection connection) {
        this.connection = connection;
        this.timeout = new ForwardingTimeout(connection.sink.sink.timeout());
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // The terminating chunk is written while the forwarding timeout still points at the real
        // sink's timeout, and connection.state becomes 3 only after the detach.
        this.connection.sink.writeUtf8("0\r\n\r\n");
        // Detach the forwarding timeout from the underlying sink's timeout.
        Timeout delegate = this.timeout.delegate;
        this.timeout.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        this.connection.state = 3;
    }

    @Override
    public synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.connection.sink.flush();
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        AppUtilsKt2.checkParameterNotNull(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-byte write returns early because an empty chunk would mark the end of the body.
        if (byteCount == 0L) {
            return;
        }
        RealSink sink = this.connection.sink;
        if (sink.closed) {
            throw new IllegalStateException("closed");
        }
        // Each chunk is the byte count in hex, CRLF, the data, then CRLF; for 300 bytes the header
        // reads 12c.
        sink.buffer.writeHexadecimalUnsignedLong(byteCount);
        sink.emitCompleteSegments();
        RealSink sink2 = this.connection.sink;
        sink2.writeUtf8("\r\n");
        sink2.write(source, byteCount);
        sink2.writeUtf8("\r\n");
    }
}
