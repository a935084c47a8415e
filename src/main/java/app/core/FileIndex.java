/*
 * Pairs a RandomAccessFile with an array of long offsets; the constructor stores both references
 * as given.
 */
package app.core;

import java.io.RandomAccessFile;

public final class FileIndex {
    public final long[] offsets;
    public final RandomAccessFile file;

    public FileIndex(RandomAccessFile file, long[] offsets) {
        this.file = file;
        this.offsets = offsets;
    }
}
