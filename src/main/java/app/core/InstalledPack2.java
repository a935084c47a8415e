/*
 * Value type pairing a version string with a published-at timestamp, with equality, hashing and
 * toString over both fields.
 */
package app.core;

public final class InstalledPack2 {
    public final String version;
    public final long publishedAt;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstalledPack2)) {
            return false;
        }
        InstalledPack2 pack = (InstalledPack2) other;
        String otherVersion = pack.version;
        if (!AppUtilsKt2.objectsEqual(this.version, otherVersion)) {
            return false;
        }
        return this.publishedAt == pack.publishedAt;
    }

    @Override
    public final int hashCode() {
        // Version is dereferenced here, so it must not be null when the object is hashed or put in
        // a hash-based collection.
        return (this.version.hashCode() * 31) + Long.hashCode(this.publishedAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstalledPack(version=");
        sb.append(this.version);
        sb.append(", publishedAt=");
        return FormatUtils.appendWithSuffix(this.publishedAt, ")", sb);
    }

    /**
     * The constructor takes publishedAt first and version second, the reverse of the field order.
     */
    public InstalledPack2(long publishedAt, String version) {
        this.version = version;
        this.publishedAt = publishedAt;
    }
}
