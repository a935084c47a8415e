package app.core;

/**
 * Kind of a structured memory entry. Stored by name in entries.json ("type").
 */
public enum MemoryCategory {
    FACT,
    PREFERENCE,
    DECISION,
    TASK
}
