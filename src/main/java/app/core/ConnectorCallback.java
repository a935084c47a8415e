package app.core;

/**
 * Adds no members; a type-level marker over ActiveJob.
 */
public interface ConnectorCallback extends ActiveJob {
}
