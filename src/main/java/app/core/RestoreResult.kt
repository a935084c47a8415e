package app.core

/**
 * Result of undoing a task's file changes: whether anything was restored, the message for the
 * user, and when the undo was refused because files changed since, the conflicting paths and that
 * a forced undo is needed.
 */
data class RestoreResult(
    @JvmField val restored: Boolean,
    @JvmField val message: String,
    @JvmField val needsForce: Boolean = false,
    @JvmField val conflictPaths: List<String> = emptyList(),
    @JvmField val restoredPaths: List<String> = emptyList(),
    @JvmField val deletedPaths: List<String> = emptyList(),
)
