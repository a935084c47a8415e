package com.priviren.app.data.db

import app.core.SafeEvent
import app.core.TaskCheckpoint
import app.core.TaskStateSnapshot
import app.core.TaskStatus

// Maps a stored checkpoint row to the agent task model.

/**
 * Returns null rather than throwing when status or lastSafeEvent is not a current enum
 * constant name, or when stateJson fails to decode.
 */
fun TaskCheckpointEntity.toCheckpointOrNull(): TaskCheckpoint? = runCatching {
    TaskCheckpoint(
        taskId = taskId,
        revision = revision,
        status = TaskStatus.valueOf(status),
        state = json.decodeFromString(TaskStateSnapshot.serializer(), stateJson),
        lastSafeEvent = SafeEvent.valueOf(lastSafeEvent),
        updatedAt = updatedAt,
    )
}.getOrNull()
