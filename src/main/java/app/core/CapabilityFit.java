package app.core;

/**
 * How well a bot's capabilities fit a task.
 */
public enum CapabilityFit {
    STRONG_FIT,
    FIT,
    WEAK_FIT,
    NO_FIT,
    UNKNOWN
}
