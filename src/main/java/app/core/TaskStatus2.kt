package app.core

import kotlinx.serialization.Serializable

/** Status of one step of a task plan (Step.status); a new step starts PENDING. */
@Serializable
enum class TaskStatus2 {
    PENDING,
    RUNNING,
    COMPLETED,
    FAILED,
    SKIPPED,
}
