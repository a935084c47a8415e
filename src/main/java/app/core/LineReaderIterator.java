/*
 * Adapts a line reader into a read-only Iterator over its lines, reading one line ahead so hasNext
 * can answer without consuming a line.
 */
package app.core;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineReaderIterator implements Iterator, KMappedMarker {
    public String nextValue;
    public boolean done;
    public final LineReaderSource reader;

    public LineReaderIterator(LineReaderSource lineReaderSource) {
        this.reader = lineReaderSource;
    }

    /**
     * The looked-ahead line stays in nextValue until next takes it, so repeated hasNext calls read
     * at most one line. Once readLine returns null, done stays true and the reader is never read
     * again.
     */
    @Override
    public final boolean hasNext() {
        try {
            if (this.nextValue == null) {
                if (this.done) {
                    return false;
                }
                String line = ((BufferedReader) this.reader.bufferedReader).readLine();
                this.nextValue = line;
                if (line == null) {
                    this.done = true;
                    return false;
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing the cache makes the following hasNext read a fresh line.
        String str = this.nextValue;
        this.nextValue = null;
        AppUtilsKt2.checkNotNullValue(str);
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions from readLine without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
