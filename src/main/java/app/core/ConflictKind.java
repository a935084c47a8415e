package app.core;

/**
 * Kinds of conflicting team activity on one target. The order is read by TeamScreenContent
 * (ordinals 0 to 3 pick the signature label).
 */
public enum ConflictKind {
    OVERWRITE_COLLISION,
    OPPOSITE_ACTION,
    ALTERNATING,
    OVERWRITE_WITHOUT_READ
}
