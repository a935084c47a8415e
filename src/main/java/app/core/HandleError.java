package app.core;

/**
 * Why a bot handle is refused: empty, too long, not a valid handle, or already taken.
 */
public enum HandleError {
    EMPTY,
    TOO_LONG,
    INVALID,
    TAKEN
}
