package app.core;

/**
 * Where a point lies relative to a range: before it, on it, or after it.
 */
public enum RelativePosition {
    BEFORE,
    ON,
    AFTER
}
