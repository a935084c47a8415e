package app.core

/**
 * The acceptance record of a team task's deliverable (AppServices.buildAcceptanceRecord): the file
 * as it stood when the task finished, and the baseline it is compared with.
 * [contentHash] is the lowercase hex SHA-256 of the file, null when the file is missing;
 * [baselineSource] is "acceptance_baseline" when the task's baseline JSON parsed, else "not_captured";
 * [artifactNames] are the paths the task names (deliverable, baseline keys, criteria targets), each once.
 */
data class AcceptanceRecord(
    val taskId: String,
    val taskKind: String,
    val path: String,
    val normalizedPath: String,
    val contentHash: String?,
    val sizeBytes: Long?,
    val baselineValue: String,
    val baselineSource: String,
    val artifactNames: List<String>,
)
