/*
 * Value record of one file's change: its path, a change status, and optional hashes and sizes from
 * before and after. Equality, hash and string form are built field by field over all six fields.
 * Only path is checked for null; every other field may be null.
 */
package app.core;

public final class FileChange {
    public final String path;
    public final ConnectorStatus change;
    public final Long afterSize;
    public final String afterSha;
    public final String beforeSha;
    public final Long beforeSize;

    /**
     * The parameters come in the order before hash, before size, after hash, after size, which
     * differs from the field declaration order. Callers must follow the parameter order, or hashes
     * and sizes get swapped.
     */
    public FileChange(String path, ConnectorStatus change, String str, Long l, String str2, Long l2) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.path = path;
        this.change = change;
        this.beforeSha = str;
        this.beforeSize = l;
        this.afterSha = str2;
        this.afterSize = l2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileChange)) {
            return false;
        }
        FileChange fileChange = (FileChange) other;
        if (!AppUtilsKt2.objectsEqual(this.path, fileChange.path)) {
            return false;
        }
        // The status is compared by reference, not with equals.
        if (this.change != fileChange.change) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.beforeSha, fileChange.beforeSha)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.beforeSize, fileChange.beforeSize)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.afterSha, fileChange.afterSha)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.afterSize, fileChange.afterSize)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds its hash and the running total is multiplied by 31, in the order used by
        // equals, with null adding 0. For example, a change with only a path and everything else
        // null hashes to path.hashCode() * 31^5.
        int i = this.path.hashCode() * 31;
        ConnectorStatus change = this.change;
        int i1 = ((change == null ? 0 : change.hashCode()) + i) * 31;
        String beforeSha = this.beforeSha;
        int i2 = (i1 + (beforeSha == null ? 0 : beforeSha.hashCode())) * 31;
        Long beforeSize = this.beforeSize;
        int i3 = (i2 + (beforeSize == null ? 0 : beforeSize.hashCode())) * 31;
        String afterSha = this.afterSha;
        int i4 = (i3 + (afterSha == null ? 0 : afterSha.hashCode())) * 31;
        Long afterSize = this.afterSize;
        return i4 + (afterSize != null ? afterSize.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FileChange(path=" + this.path + ", change=" + this.change + ", beforeSha=" + this.beforeSha + ", beforeSize=" + this.beforeSize + ", afterSha=" + this.afterSha + ", afterSize=" + this.afterSize + ")";
    }

    public final String getPath() {
        return this.path;
    }
}
