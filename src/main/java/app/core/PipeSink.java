/*
 * Buffers written bytes and passes them on through stream.b.k in chunks no larger than the room
 * left between stream.e and stream.f. Writes drain the buffer while it holds 0x4000 or more bytes.
 * flush drains it fully and flushes stream.b after each chunk. close sends what is left with the
 * last-frame flag, or a bare last frame when the buffer is empty. The stream object serves as the
 * lock for e, m and closed, while each send happens outside that lock.
 */
package app.core;

import app.core.ED1;
import app.core.Vh0;
import app.core.fg1;
import app.core.qJ1;
import app.core.qv;

public final class PipeSink implements fg1 {
    public final qv buffer;
    public boolean closed;
    public final boolean finished;
    public final Vh0 stream;

    public PipeSink(Vh0 stream0, boolean finished) {
        this.stream = stream0;
        this.finished = finished;
        this.buffer = new qv();
    }

    @Override
    public final ED1 a() {
        return this.stream.l;
    }

    @Override
    public final void x(qv source, long byteCount) {
        byte[] emptyBytes = qJ1.a_4;
        this.buffer.x(source, byteCount);
        // 0x4000 is 16384 bytes; a smaller remainder stays buffered until a later write, flush or
        // close.
        while(this.buffer.b_2 >= 0x4000L) {
            this.emitCompleteSegments(false);
        }
    }

    @Override
    public final void flush() {
        byte[] emptyBytes = qJ1.a_4;
        synchronized(this.stream) {
            this.stream.b();
        }
        while(this.buffer.b_2 > 0L) {
            this.emitCompleteSegments(false);
            this.stream.b.flush();
        }
    }

    public final void emitCompleteSegments(boolean outFinishedOnLastFrame) {
        long delta;
        synchronized(this.stream) {
            this.stream.l.i();
            try {
                while(this.stream.e >= this.stream.f && !this.finished && !this.closed) {
                    int errorCode;
                    synchronized(this.stream) {
                        errorCode = this.stream.m;
                    }
                    if(errorCode != 0) {
                        break;
                    }
                    this.stream.k();
                }
            }
            finally {
                this.stream.l.l();
            }
            this.stream.b();
            // Example: with f 65535, e 65000 and 16384 bytes buffered, delta is 535 and e becomes
            // 65535; the last-frame flag turns false because 535 is less than the buffer size.
            delta = Math.min(this.stream.f - this.stream.e, this.buffer.b_2);
            this.stream.e += delta;
            outFinishedOnLastFrame = outFinishedOnLastFrame && delta == this.buffer.b_2;
        }
        this.stream.l.i();
        try {
            this.stream.b.k(this.stream.a_4, outFinishedOnLastFrame, this.buffer, delta);
        }
        finally {
            this.stream.l.l();
        }
    }

    @Override
    public final void close() {
        byte[] emptyBytes = qJ1.a_4;
        boolean noError;
        synchronized(this.stream) {
            if(this.closed) {
                return;
            }
            synchronized(this.stream) {
                noError = this.stream.m == 0;
            }
        }
        if(!this.stream.j.a_4) {
            if(this.buffer.b_2 > 0L) {
                while(this.buffer.b_2 > 0L) {
                    this.emitCompleteSegments(true);
                }
            }
            else {
                if(noError) {
                    // With an empty buffer and no error code, one call with null data and 0 bytes
                    // carries only the last-frame flag.
                    this.stream.b.k(this.stream.a_4, true, null, 0L);
                }
            }
        }
        synchronized(this.stream) {
            this.closed = true;
        }
        this.stream.b.flush();
        this.stream.a();
    }
}
