package app.core;

/**
 * Outcome of one BlobStore.store call: BlobRef (copied), DuplicateBlob (digest already stored)
 * or SkippedResult (over the size cap).
 */
public abstract class BlobStoreResult {
}
