package app.core;

/**
 * The file was copied into the blob store under its SHA-256 digest.
 */
public final class BlobRef extends BlobStoreResult {
    public final long size;
    public final String sha256;

    public BlobRef(long size, String sha256) {
        this.size = size;
        this.sha256 = sha256;
    }
}
