/*
 * Immutable value holding an archive entry's name, raw bytes and directory flag, with equality,
 * hashing and text form built field by field in that order.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** An archive entry: its name, its bytes and whether it is a directory. */
public final class ArchiveEntry {
    public final String name;
    public final byte[] bytes;
    public final boolean isDirectory;

    /**
     * Only name is checked for null; bytes is not checked and is stored as given, without copying.
     */
    public ArchiveEntry(String name, boolean isDirectory, byte[] bytes) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.bytes = bytes;
        this.isDirectory = isDirectory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArchiveEntry)) return false;
        ArchiveEntry other = (ArchiveEntry) obj;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(bytes, other.bytes)) return false;
        if (isDirectory != other.isDirectory) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines name, bytes and flag with the usual 31 multiplier; Arrays.hashCode yields 0 for
        // a null array.
        int result = name.hashCode();
        result = result * 31 + Arrays.hashCode(bytes);
        result = result * 31 + Boolean.hashCode(isDirectory);
        return result;
    }

    @Override
    public String toString() {
        // Arrays.toString renders the bytes as a list such as [1, 2], or as "null" when bytes is
        // null.
        String bytesText = Arrays.toString(bytes);
        return "Entry(name=" + name + ", bytes=" + bytesText + ", isDirectory=" + isDirectory + ")";
    }
}
