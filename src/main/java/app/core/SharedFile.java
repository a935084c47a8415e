/*
 * Lets several sections read one RandomAccessFile. The ReentrantLock guards the closed flag and
 * the open-section count, while file calls synchronize on the instance. Once closed, getLength and
 * openSection throw IllegalStateException.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/** A [RandomAccessFile] shared by sections opened with [openSection]. Open
 *  sections are counted in [openCount]; [close] closes the file only when
 *  none are open. */
public final class SharedFile implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    public int openCount;
    public boolean closed;

    public SharedFile(RandomAccessFile raf) {
        this.file = raf;
        this.lock = new ReentrantLock();
    }

    public final long getLength() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return this.file.length();
        }
    }

    /**
     * Counts the section under the lock before creating it, so a concurrent close sees it and
     * leaves the file open; the position j is handed to the new FileSource2.
     */
    public final FileSource2 openSection(long j) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            lock.unlock();
        }
        return new FileSource2(this, j);
    }

    @Override
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            int i;
            try {
                // A second close returns at once and leaves the file alone, so close is
                // idempotent.
                if (this.closed) {
                    reentrantLock.unlock();
                    return;
                }
                this.closed = true;
                // The count is read under the same lock that set closed, so no new section can be
                // opened after this snapshot.
                i = this.openCount;
            } catch (Throwable th) {
                reentrantLock.unlock();
                throw th;
            }
            reentrantLock.unlock();
            // Sections that are still open keep the file open.
            if (i == 0) {
                synchronized (this) {
                    this.file.close();
                }
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Throws any Throwable, including an IOException from file.close, without wrapping or
     * declaring it, because the cast to T is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
