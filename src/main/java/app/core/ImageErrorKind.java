package app.core;

/**
 * Why an avatar image was refused. The order is read by ActionHandler (ordinal 0, 1).
 */
public enum ImageErrorKind {
    UNREADABLE,
    TOO_LARGE
}
