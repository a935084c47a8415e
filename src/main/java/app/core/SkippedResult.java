package app.core;

/**
 * The file is larger than the size cap and was not stored.
 */
public final class SkippedResult extends BlobStoreResult {
    public final long size;

    public SkippedResult(long size) {
        this.size = size;
    }
}
