/*
 * Value that pairs a path with a size, with equality, hash and string form over both.
 */
package app.core;

public final class SkippedPath {
    public final String path;
    public final long size;

    /**
     * Takes size before path. path must not be null.
     */
    public SkippedPath(long size, String path) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.path = path;
        this.size = size;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkippedPath)) {
            return false;
        }
        SkippedPath skippedPath = (SkippedPath) obj;
        return AppUtilsKt2.objectsEqual(this.path, skippedPath.path) && this.size == skippedPath.size;
    }

    public final int hashCode() {
        // The hash is path's hash times 31 plus the size's hash.
        return Long.hashCode(this.size) + (this.path.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SkippedPath(path=").append(this.path).append(", size=");
        return FormatUtils.appendLongAndClose(this.size, ")", builder);
    }
}
