/*
 * Streams bytes from a shared open file into a segmented buffer. Each source keeps its own offset,
 * so several sources can read one file independently. read copies straight into the buffer's
 * writable segments. close decrements the handle's open count under its lock, and the underlying
 * file is closed only after that.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * {@link ReadableSource} that reads a {@link SharedFile} sequentially, starting
 * at a given file offset.
 */
public final class FileSource2 implements ReadableSource {
    public final SharedFile handle;
    /**
     * Offset of the next byte to read, advanced only by the bytes actually copied.
     */
    public long position;
    public boolean closed;

    public FileSource2(SharedFile handle, long position) {
        ParamChecks.checkParameterNotNull(handle, "fileHandle");
        this.handle = handle;
        this.position = position;
    }

    @Override
    public SourceTimeout timeout() {
        return SourceTimeout.NONE;
    }

    @Override
    public void close() throws IOException {
        // A repeated close returns early, so each source decrements the open count once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        SharedFile handle = this.handle;
        ReentrantLock lock = handle.lock;
        lock.lock();
        try {
            handle.openCount -= 1;
            if (handle.openCount != 0) {
                return;
            }
            if (!handle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // The file is closed once the last open source is gone and the handle itself was closed.
        synchronized (handle) {
            handle.file.close();
        }
    }

    @Override
    public long read(SegmentedBuffer sink, long byteCount) {
        try {
            ParamChecks.checkParameterNotNull(sink, "sink");
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }

            SharedFile handle = this.handle;
            long fileOffset = this.position;
            if (byteCount < 0) {
                String message = FormatUtils.prefixWith(byteCount, "byteCount < 0: ");
                throw new IllegalArgumentException(message.toString());
            }
            long target = fileOffset + byteCount;
            long pos = fileOffset;
            // Copies segment by segment until byteCount bytes arrive or the file ends; a byteCount
            // of 0 skips the loop and returns 0.
            while (pos < target) {
                // For example, a segment with limit 8000 and 500 bytes still wanted gives count =
                // min(500, 192) = 192, and the other 308 bytes go into a new segment on the next
                // pass.
                BufferSegment segment = sink.writableSegment(1);
                byte[] array = segment.data;
                int limit = segment.limit;
                // Fill at most the free space of the 8192-byte segment.
                int count = (int) Math.min(target - pos, 8192 - limit);
                int total;
                // Seek and read run under the handle's monitor because the file position is
                // shared; otherwise another source could move it between the seek and the read.
                synchronized (handle) {
                    ParamChecks.checkParameterNotNull(array, "array");
                    handle.file.seek(pos);
                    total = 0;
                    while (total < count) {
                        int read = handle.file.read(array, limit + total, count - total);
                        if (read == -1) {
                            if (total == 0) {
                                total = -1;
                            }
                            break;
                        }

                        total += read;
                    }
                }

                // total is -1 only when the file ended before any byte in this pass. A segment
                // left empty is unlinked and recycled, and -1 is returned only if the whole call
                // read nothing.
                if (total == -1) {
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentRecycler.recycle(segment);
                    }

                    if (fileOffset == pos) {
                        return -1L;
                    }

                    break;
                }

                segment.limit += total;
                pos += total;
                sink.size += (long) total;
            }

            long readCount = pos - fileOffset;
            if (readCount != -1L) {
                this.position += readCount;
            }

            return readCount;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
