/*
 * Tails a file by reading the bytes appended since the last read and publishing them to a
 * TimeoutHandle sink through SetHolder.publish. readNewBytes opens the file on first need, reads
 * from the saved offset, and holds back any incomplete UTF-8 tail in pending, so published chunks
 * end on a character boundary. The lock serializes reads against stop, which waits up to 500 ms
 * for the worker thread, closes the reader and deletes the file.
 */
package app.core;

import kotlin.collections.ArraysKt;

import java.io.File;
import java.io.RandomAccessFile;

import app.core.Gk;
import kotlin.Result;
import app.core.cJ0;
import app.core.RangeCoercions;

public final class FileTailer {
    public final File file;
    public final Object lock;
    /**
     * Bytes of an unfinished UTF-8 sequence carried over from the previous read; empty when the
     * last chunk ended cleanly.
     */
    public byte[] pending;
    public RandomAccessFile reader;
    public volatile boolean running;
    public final TimeoutHandle sink;
    public long offset = 0;
    public Thread worker = null;

    public FileTailer(SetHolder holder, TimeoutHandle sink, File file) {
        this.sink = sink;
        this.file = file;
        this.lock = new Object();
        this.running = true;
        this.pending = new byte[0];
    }

    /* Reads at most 1 MiB of new data per call; a trailing partial UTF-8 sequence is kept for the next call. */
    public final void readNewBytes() {
        synchronized (this.lock) {
            if (this.reader == null) {
                // A missing file or a failed open leaves reader null, so the open is tried again
                // on the next call.
                if (!this.file.exists()) {
                    return;
                }
                Object opened;
                try {
                    opened = new RandomAccessFile(this.file, "r");
                } catch (Throwable th) {
                    opened = cJ0.B(th);
                }
                RandomAccessFile raf = (RandomAccessFile) (opened instanceof Result.Failure ? null : opened);
                if (raf == null) {
                    return;
                } else {
                    this.reader = raf;
                }
            }
            RandomAccessFile raf2 = this.reader;
            if (raf2 == null) {
                return;
            }
            try {
                long length = raf2.length();
                long j = this.offset;
                // If there is nothing new, or the file is shorter than offset, the call returns
                // without changing any state.
                if (length <= j) {
                    return;
                }
                // With 3,000,000 bytes unread, one call reads 1,048,576 of them and later calls
                // read the rest.
                int iCoerceAtMost = (int) RangeCoercions.H(length - j, 1048576L);
                byte[] bArr = new byte[iCoerceAtMost];
                raf2.seek(this.offset);
                raf2.readFully(bArr);
                // Offset advances only after readFully succeeds, so after an exception the same
                // bytes are read again on the next call.
                this.offset += iCoerceAtMost;
                if (this.pending.length != 0) {
                    bArr = ArraysKt.plus(this.pending, bArr);
                }
                // If the chunk ends with two bytes of a three-byte character, this is 2 and only
                // the bytes before them are published.
                int iTrailingIncompleteUtf8Bytes = SettingsWidgets.trailingIncompleteUtf8Bytes(bArr);
                int length2 = bArr.length - iTrailingIncompleteUtf8Bytes;
                if (length2 > 0) {
                    SetHolder.publish(this.sink, bArr, length2);
                }
                if (iTrailingIncompleteUtf8Bytes > 0) {
                    byte[] bArr2 = bArr;
                    bArr2 = Gk.W(bArr2, length2, bArr2.length);
                    this.pending = bArr2;
                } else {
                    this.pending = new byte[0];
                }
            } catch (Exception e) {
            }
        }
    }

    public final void stop() {
        this.running = false;
        Thread thread = this.worker;
        if (thread != null) {
            try {
                thread.join(500L);
            } catch (Throwable th) {
                cJ0.B(th);
            }
        }
        // Cleared even if the join timed out; closing happens under the lock, so it cannot
        // interleave with a read.
        this.worker = null;
        synchronized (this.lock) {
            if (this.reader != null) {
                try {
                    this.reader.close();
                } catch (Throwable th3) {
                    cJ0.B(th3);
                }
                this.reader = null;
            }
        }
        try {
            this.file.delete();
        } catch (Throwable th2) {
            cJ0.B(th2);
        }
    }
}
