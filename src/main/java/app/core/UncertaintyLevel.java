package app.core;

/**
 * How uncertain the metacognitive assessment is about the current step.
 */
public enum UncertaintyLevel {
    LOW,
    MEDIUM,
    HIGH,
    UNKNOWN
}
