/*
 * Converts a checkpoint row by parsing its two enum names and its state JSON, giving null instead
 * of throwing when any of these fails.
 */
package com.priviren.app.data.db

import app.core.SafeEvent
import app.core.TaskCheckpoint
import app.core.TaskStateSnapshot
import app.core.TaskStatus

// Maps a stored checkpoint row to the agent task model.

fun TaskCheckpointEntity.toCheckpointOrNull(): TaskCheckpoint? = runCatching {
    // valueOf throws on an unknown status or lastSafeEvent name, and decodeFromString throws on
    // malformed stateJson; runCatching turns each of these into null.
    TaskCheckpoint(
        taskId,
        revision,
        TaskStatus.valueOf(status),
        TaskCheckpointEntity.json.decodeFromString(TaskStateSnapshot.Companion.serializer(), stateJson),
        SafeEvent.valueOf(lastSafeEvent),
        updatedAt,
    )
}.getOrNull()
