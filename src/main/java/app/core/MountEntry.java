/*
 * Immutable value record for one mounted file entry: its Linux path, scope, optional mount name,
 * modification time and directory flag. Equality and hashing use all five fields, and toString
 * lists them. The constructor rejects a null path or scope through checkParameterNotNull.
 * mountName may be null and is handled as such in equals and hashCode.
 */
package app.core;

public final class MountEntry {
    public final String linuxPath;
    public final MountScope scope;
    public final String mountName;
    public final long modifiedAt;
    public final boolean isDirectory;

    public MountEntry(String linuxPath, MountScope scope, String mountName, long modifiedAt, boolean isDirectory) {
        AppUtilsKt2.checkParameterNotNull(linuxPath, "linuxPath");
        AppUtilsKt2.checkParameterNotNull(scope, "scope");
        this.linuxPath = linuxPath;
        this.scope = scope;
        this.mountName = mountName;
        this.modifiedAt = modifiedAt;
        this.isDirectory = isDirectory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MountEntry)) {
            return false;
        }
        MountEntry mountEntry = (MountEntry) other;
        if (!AppUtilsKt2.objectsEqual(this.linuxPath, mountEntry.linuxPath)) {
            return false;
        }
        // Scope is compared by reference, while the path and mount name use value equality.
        if (this.scope != mountEntry.scope) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.mountName, mountEntry.mountName)) {
            return false;
        }
        if (this.modifiedAt != mountEntry.modifiedAt) {
            return false;
        }
        return this.isDirectory == mountEntry.isDirectory;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields with multiplier 31 in the order path, scope, mountName (0 when
        // null), then modifiedAt through hashCombine, and adds isDirectory's hash last. Because it
        // uses the same fields as equals, equal entries always hash alike.
        int iHashCode = (this.linuxPath.hashCode() * 31) + this.scope.hashCode();
        String str = this.mountName;
        return Boolean.hashCode(this.isDirectory) + FormatUtils.hashCombine(((iHashCode * 31) + (str == null ? 0 : str.hashCode())) * 31, 31, this.modifiedAt);
    }

    @Override
    public final String toString() {
        // The output starts with "Entry(" rather than the class name, e.g. "Entry(linuxPath=/a,
        // scope=..., mountName=null, modifiedAt=0, isDirectory=true)".
        StringBuilder sb = new StringBuilder("Entry(linuxPath=");
        sb.append(this.linuxPath);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", mountName=");
        sb.append(this.mountName);
        sb.append(", modifiedAt=");
        sb.append(this.modifiedAt);
        sb.append(", isDirectory=");
        return FormatUtils.appendTail(sb, this.isDirectory, ")");
    }
}
