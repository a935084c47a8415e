package app.core;

/**
 * How far an action reaches: the session, outside it, or unknown.
 */
public enum ActionScope {
    SESSION,
    EXTERNAL,
    UNKNOWN
}
