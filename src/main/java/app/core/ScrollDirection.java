package app.core;

/**
 * Direction of a scroll: FORWARD toward the end of the content, BACKWARD toward its start.
 */
public enum ScrollDirection {
    FORWARD,
    BACKWARD
}
