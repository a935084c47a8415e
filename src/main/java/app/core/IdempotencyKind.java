package app.core;

/**
 * Whether repeating a tool call is safe (see ToolIdempotency.classifyIdempotency).
 */
public enum IdempotencyKind {
    PURE,
    IDEMPOTENT,
    NON_IDEMPOTENT,
    UNKNOWN
}
