package app.core

/** One run of a scheduled task, kept in its run history: when it fired, the session it wrote to, a preview of the result, and whether it succeeded. */
data class TaskRun(
    @JvmField val firedAt: Long,
    @JvmField val sessionId: String?,
    @JvmField val preview: String?,
    @JvmField val ok: Boolean,
)
