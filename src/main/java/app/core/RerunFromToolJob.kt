package app.core

/**
 * Sends a "RERUN-FROM-TOOL" request through the repository.
 */
class RerunFromToolJob(
    private val repository: suspend (String, Int, Int) -> Any?,
) {
    suspend fun run() {
        // The fixed request is sent with both numeric arguments zero.
        repository("RERUN-FROM-TOOL", 0, 0)
    }
}
