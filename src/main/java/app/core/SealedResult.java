package app.core;

/**
 * Outcome with a message; OkResult2 is its success case.
 */
public interface SealedResult {
}
