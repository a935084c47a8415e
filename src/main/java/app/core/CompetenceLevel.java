package app.core;

/**
 * How well the agent judges itself able to do the current task.
 */
public enum CompetenceLevel {
    NONE,
    WEAK,
    MODERATE,
    STRONG,
    UNKNOWN
}
