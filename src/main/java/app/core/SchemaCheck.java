package app.core;

/**
 * Result of checking a bound tool's schema hash against the one armed for the turn: SchemaChanged
 * carries both hashes.
 */
public interface SchemaCheck {
}
