/*
 * Value result holding a blob's sha256 text and byte size; equality needs both to match, and the
 * hash mixes both.
 */
package app.core;

/**
 * A stored blob, identified by the SHA-256 hash of its bytes and its size.
 */
public final class Stored extends BlobStoreResult {
    public final String sha256;
    public final long size;

    /**
     * The size comes before sha256 here, the reverse of the field order.
     */
    public Stored(long size, String sha256) {
        this.sha256 = sha256;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof Stored == false) return false;
        Stored br = (Stored) other;
        String sha = this.sha256;
        if (AppUtilsKt2.objectsEqual(sha, br.sha256) == false) return false;
        if (this.size == br.size) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = sha256.hashCode();
        // For example, two results with the same sha256 but sizes 10 and 11 are unequal and
        // usually hash differently.
        return hash * 31 + Long.hashCode(this.size);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Stored(sha256=");
        sb.append(sha256);
        sb.append(", size=");
        sb.append(size);
        sb.append(")");
        return sb.toString();
    }
}
