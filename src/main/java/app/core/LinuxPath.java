/*
 * Wrapper around a path string that rejects null at construction and compares, hashes and prints
 * by that string alone.
 */
package app.core;

public final class LinuxPath {
    public final String path;

    public LinuxPath(String path) {
        RuntimeChecks.checkNotNullParameter(path, "path");
        this.path = path;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LinuxPath) && RuntimeChecks.areEqual(this.path, ((LinuxPath) obj).path);
    }

    public final int hashCode() {
        return this.path.hashCode();
    }

    public final String toString() {
        return StringBuilders.appendField(new StringBuilder("LinuxPath(path="), this.path, ")");
    }
}
