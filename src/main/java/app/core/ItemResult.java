package app.core;

/**
 * Outcome of one item of a batch (RejectedResult2 for a rejected item); callers tell them apart with instanceof.
 */
public interface ItemResult {
}
