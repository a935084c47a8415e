package app.core;

/**
 * State of an artifact version commit; every CommitRequest is built as APPLIED.
 */
public enum CommitStatus {
    APPLIED
}
