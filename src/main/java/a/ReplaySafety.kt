package a

/** Whether a team task may run again after an interruption: idempotent, at least once, or unknown. */
enum class ReplaySafety {
    IDEMPOTENT,
    AT_LEAST_ONCE,
    UNKNOWN,
}
