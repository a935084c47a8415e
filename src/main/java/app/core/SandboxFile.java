/*
 * LinkTarget variant that points at one FileItem, with equality and hashing taken from that item.
 */
package app.core;

public final class SandboxFile extends LinkTarget {

    public final FileItem item;

    public SandboxFile(FileItem item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SandboxFile)) {
            return false;
        } else if (!AppUtilsKt2.objectsEqual(this.item, ((SandboxFile) obj).item)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Dereferences item directly, so an instance built with a null item throws
        // NullPointerException here.
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "SandboxFile(item=" + this.item + ")";
    }
}
