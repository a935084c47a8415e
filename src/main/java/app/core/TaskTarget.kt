package app.core

/**
 * Where a scheduled task's run goes: a new chat session, a follow-up appended to an existing
 * session, or a rerun of one message of a session. [wireValue] is the form stored in the
 * "targetMode" key of the tasks JSON, which SnapshotBuilder.parseScheduledTask reads back.
 */
sealed class TaskTarget {
    abstract fun wireValue(): String
}

/** Each run starts a new session. */
object NewSessionTarget : TaskTarget() {
    override fun wireValue(): String = "NEW_SESSION"
}

/** Each run is appended to session [sessionId]. */
data class AppendTarget(@JvmField val sessionId: String) : TaskTarget() {
    override fun wireValue(): String = "APPEND_TO:$sessionId"
}

/** Each run reruns message [messageId] of session [sessionId]. */
data class RerunTarget(@JvmField val sessionId: String, @JvmField val messageId: String) : TaskTarget() {
    override fun wireValue(): String = "RERUN:$sessionId:$messageId"
}

typealias NewTaskTarget = NewSessionTarget
typealias FollowUpTaskTarget = AppendTarget
typealias RerunTaskTarget = RerunTarget
