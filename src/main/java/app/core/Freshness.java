package app.core;

/**
 * How current a stored memory is believed to be. Stored by name in entries.json ("freshness");
 * entries without the key read as UNKNOWN.
 */
public enum Freshness {
    FRESH,
    STALE,
    UNKNOWN
}
