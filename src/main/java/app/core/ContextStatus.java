package app.core;

/**
 * What ContextPolicy.evaluate reports for the current context usage.
 */
public enum ContextStatus {
    OK,
    NEEDS_COMPACT,
    EXHAUSTED
}
