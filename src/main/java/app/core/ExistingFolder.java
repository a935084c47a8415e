/*
 * A FolderTarget value that points to a folder by a non-null id. Its equality, hash and text form
 * all depend only on that id.
 */
package app.core;

public final class ExistingFolder implements FolderTarget {

    public final String folderId;

    public ExistingFolder(String folderId) {
        // Null is rejected here, which lets hashCode call folderId.hashCode() without its own null
        // check.
        AppUtilsKt2.checkParameterNotNull(folderId, "folderId");
        this.folderId = folderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExistingFolder)) {
            return false;
        }
        // Two targets are equal exactly when their ids are equal, which keeps equals consistent
        // with hashCode.
        if (!AppUtilsKt2.objectsEqual(this.folderId, ((ExistingFolder) obj).folderId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.folderId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.build(new StringBuilder("Existing(folderId="), this.folderId, ")");
    }
}
