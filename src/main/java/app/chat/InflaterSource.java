/*
 * Decompresses bytes from a buffered source into a Buffer with java.util.zip.Inflater, filling one
 * sink segment per step. read calls readOrInflate until it yields bytes, the stream ends, or input
 * runs out, and inputRemaining links each feed to the matching skip on the source.
 */
package app.chat;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import kotlin.jvm.internal.Intrinsics;

public final class InflaterSource implements Source {
    public final Inflater inflater;
    public final RealBufferedSource source;
    /**
     * Bytes of the source head segment handed to the inflater and not yet consumed; 0 means none
     * are held.
     */
    public int inputRemaining;
    public boolean closed;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    public final long readOrInflate(Buffer sink, long byteCount) throws IOException {
        Inflater inflater = this.inflater;
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (byteCount < 0) {
            throw new IllegalArgumentException(Strings.format("byteCount < 0: ", byteCount).toString());
        }
        boolean isClosed = this.closed;
        if (isClosed) {
            throw new IllegalStateException("closed");
        }
        if (byteCount == 0) {
            return 0L;
        }
        try {
            Segment tail = sink.writableSegment(1);
            // Inflates at most into the free room of the 8192-byte tail segment. Example:
            // tail.limit 8000 and byteCount 1000 give 192.
            int min = (int) Math.min(byteCount, 8192 - tail.limit);
            boolean needsInput = inflater.needsInput();
            RealBufferedSource bufferedSource = this.source;
            // Hands over the whole head segment only once the inflater has used up its previous
            // input and the source still has data.
            if (needsInput && !bufferedSource.exhausted()) {
                Segment segment = bufferedSource.bufferField.head;
                Intrinsics.checkNotNull(segment);
                int limit = segment.limit;
                int pos = segment.pos;
                this.inputRemaining = limit - pos;
                inflater.setInput(segment.data, pos, limit - pos);
            }
            int inflate = inflater.inflate(tail.data, tail.limit, min);
            int held = this.inputRemaining;
            if (held != 0) {
                // Skips exactly the bytes the inflater consumed so the source stays aligned with
                // it. Example: 500 held and 200 left in the inflater skip 300 and leave
                // inputRemaining at 200.
                int remaining = held - inflater.getRemaining();
                this.inputRemaining -= remaining;
                bufferedSource.skip(remaining);
            }
            if (inflate > 0) {
                tail.limit += inflate;
                sink.size += inflate;
                return inflate;
            }
            // When nothing was inflated and the tail segment is still empty, it is unlinked from
            // the sink and returned to the pool.
            if (tail.pos == tail.limit) {
                sink.head = tail.pop();
                SegmentPool.recycle(tail);
            }
            return 0L;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() {
        // A second close does nothing; the inflater is ended before the underlying source is
        // closed.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            do {
                long readOrInflate = readOrInflate(sink, byteCount);
                if (readOrInflate > 0) {
                    return readOrInflate;
                }
                Inflater inflater = this.inflater;
                // With no output, a finished inflater or one that needs a dictionary ends the
                // stream with -1; otherwise the loop retries while the source has bytes, and
                // running out first throws EOFException.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
            } while (!this.source.exhausted());
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable th) {
            // Checked exceptions such as IOException pass through unchanged even though read
            // declares none.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown as is; the
        // return type only lets callers write throw.
        throw (T) thr;
    }
}
