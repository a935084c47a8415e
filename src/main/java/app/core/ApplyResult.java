package app.core;

/**
 * Outcome of an apply step; AppliedResult is the successful one.
 */
public interface ApplyResult {
}
