/*
 * Clears stored rows for a task, or for a parent task and its sessions, across two repositories,
 * and reports the counts in a ClearedSummary. Each delete is wrapped in runCatching, so a failing
 * call counts as 0 and the later deletes still run.
 */
package app.core

internal class WorkspaceRepository(val store: TaskCheckpointRepository, val database: TaskStepRepository) {
    suspend fun importRecord(taskId: String): ClearedSummary {
        val deleted = runCatching { store.clearTask(taskId) }.getOrDefault(0)
        val completedDeleted = runCatching { database.deleteCompletedForTask(taskId) }.getOrDefault(0)
        val pendingDeleted = runCatching { database.deletePendingForTask(taskId) }.getOrDefault(0)
        // The task count is fixed at 1, even if every delete removed nothing.
        return ClearedSummary(
            /* deletedTaskCount = */ 1,
            /* deletedCheckpointCount = */ deleted,
            /* deletedPendingCompletionCount = */ completedDeleted,
            /* deletedPendingDeleteCount = */ pendingDeleted,
        )
    }

    suspend fun importRecords(taskId: String, sessionIds: List<String>): ClearedSummary {
        var checkpoints = 0
        var pendingDeletes = 0
        var pendingCompletes = 0

        sessionIds.forEach { id ->
            checkpoints += runCatching { store.clearTask(id) }.getOrDefault(0)
            pendingCompletes += runCatching { database.deleteCompletedForTask(id) }.getOrDefault(0)
            pendingDeletes += runCatching { database.deletePendingForTask(id) }.getOrDefault(0)
        }
        // Parent-keyed rows are added to the per-session totals: sessions with 3 and 2 completed
        // rows plus 1 parent row give 6.
        pendingCompletes += runCatching { database.deleteCompletedForParent(taskId) }.getOrDefault(0)
        pendingDeletes += runCatching { database.deletePendingForParent(taskId) }.getOrDefault(0)

        // Counts session ids as passed, duplicates included.
        return ClearedSummary(
            /* deletedTaskCount = */ sessionIds.size,
            /* deletedCheckpointCount = */ checkpoints,
            /* deletedPendingCompletionCount = */ pendingCompletes,
            /* deletedPendingDeleteCount = */ pendingDeletes,
        )
    }

}
