/*
 * Immutable listing record of a name, a size and a directory flag. Equality covers all three
 * fields, and toString labels the record as Entry.
 */
package app.core;

public final class FileEntry {
    public final String name;
    public final long size;
    public final boolean isDirectory;

    /**
     * Takes size before name, unlike the field order, so callers must pass the long first.
     */
    public FileEntry(long size, String name, boolean isDirectory) {
        this.name = name;
        this.size = size;
        this.isDirectory = isDirectory;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileEntry)) {
            return false;
        }
        FileEntry entry = (FileEntry) obj;
        return AppUtilsKt2.objectsEqual(this.name, entry.name) && this.size == entry.size && this.isDirectory == entry.isDirectory;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // name.hashCode()*31 and size are combined through combineLongHash with multiplier 31, and
        // the flag's hash is added last.
        return Boolean.hashCode(this.isDirectory) + FormatUtils.combineLongHash(this.name.hashCode() * 31, 31, this.size);
    }

    @Override // java.lang.Object
    public final String toString() {
        return FormatUtils.appendFlagAndClose(new StringBuilder("Entry(name=").append(this.name).append(", size=").append(this.size).append(", isDir="), this.isDirectory, ")");
    }
}
