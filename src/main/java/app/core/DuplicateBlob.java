package app.core;

/**
 * The same content was already stored through this BlobStore; no copy was made.
 */
public final class DuplicateBlob extends BlobStoreResult {
    public final long size;
    public final String sha256;

    public DuplicateBlob(long size, String sha256) {
        this.size = size;
        this.sha256 = sha256;
    }
}
