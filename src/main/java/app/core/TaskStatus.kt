package app.core

import kotlinx.serialization.Serializable

/** Phase of an agent task (TaskState.status): IDLE before it starts, RUNNING, DONE once finished. */
@Serializable
enum class TaskStatus {
    IDLE,
    RUNNING,
    DONE,
}
