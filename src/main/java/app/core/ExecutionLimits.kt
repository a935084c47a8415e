package app.core

/**
 * Limits ExecutionCoordinator runs shell commands under: the timeout of a command given none
 * (timeout -1) and how many commands run at once in the shell pool.
 */
object ExecutionLimits {
    /** The agent's shell tool allows at most 900 s per command; the same is the default. */
    const val DEFAULT_TIMEOUT_MS = 900_000L

    /** Commands of all sessions share this pool. */
    const val pool = "shell"

    private const val MAX_CONCURRENT = 4

    fun defaultTimeoutFor(command: String): Long = DEFAULT_TIMEOUT_MS

    fun maxConcurrent(): Int = MAX_CONCURRENT
}
