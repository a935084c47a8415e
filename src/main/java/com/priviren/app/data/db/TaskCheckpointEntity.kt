package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.core.SafeEvent
import app.core.TaskCheckpoint
import app.core.TaskStateSnapshot
import app.core.TaskStatus
import kotlinx.serialization.json.Json

@Entity(
    tableName = "task_checkpoints",
    indices =
        [
            Index(value = ["status", "updatedAt"]),
            Index("sessionId"),
            Index("workflowRunId"),
        ],
)
data class TaskCheckpointEntity(
    @PrimaryKey val taskId: String,
    val revision: Long,
    val status: String,
    val stateJson: String,
    val lastSafeEvent: String,
    val updatedAt: Long,
    val sessionId: String? = null,
    val workflowRunId: String? = null,
    val nodeId: String? = null,
) {
    /**
     * Returns null rather than throwing when status or lastSafeEvent is not a current enum
     * constant name, or when stateJson fails to decode.
     */
    fun toCheckpointOrNull(): TaskCheckpoint? = runCatching {
        TaskCheckpoint(
            taskId = taskId,
            revision = revision,
            status = TaskStatus.valueOf(status),
            state = json.decodeFromString(TaskStateSnapshot.serializer(), stateJson),
            lastSafeEvent = SafeEvent.valueOf(lastSafeEvent),
            updatedAt = updatedAt,
        )
    }.getOrNull()

    private companion object {
        // Unknown keys in stored stateJson are skipped, so rows written with extra fields still
        // decode.
        val json: Json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
