package app.core

/**
 * Sends a "RERUN-FROM-TOOL" request through the repository.
 */
class RerunFromToolJob(
    private val repository: RerunFromToolRepository,
) {
    suspend fun run() {
        // The fixed request is sent with both numeric arguments zero.
        repository.send("RERUN-FROM-TOOL", 0, 0)
    }
}
