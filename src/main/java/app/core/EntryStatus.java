package app.core;

/**
 * Lifecycle of one stored memory revision: the current one is ACTIVE, and a revision replaced by a
 * newer one is kept as SUPERSEDED. Stored by name in entries.json ("status", default ACTIVE).
 */
public enum EntryStatus {
    ACTIVE,
    SUPERSEDED
}
