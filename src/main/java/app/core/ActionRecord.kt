package app.core

/**
 * One step of the GUI automation's step log, a row of the GUI panel (serial name "a.If0", ActionRecordSerializer's
 * twelve elements): the action, its mode, its target, whether it succeeded ("ok") and its error, the snapshot and
 * screenshot references, the session, how long it took and when it ran.
 */
data class ActionRecord(
    @JvmField val action: String,
    @JvmField val mode: String,
    @JvmField val target: String?,
    @JvmField val success: Boolean,
    @JvmField val error: String?,
    @JvmField val snapshotRef: String?,
    @JvmField val snapshotBeforeRef: String?,
    @JvmField val snapshotAfterRef: String?,
    @JvmField val screenshotRef: String?,
    @JvmField val sessionId: String?,
    @JvmField val durationMs: Long?,
    @JvmField val at: Long,
)
