/*
 * Stores task checkpoints through the DAO and reads them back as resumable entries. saveCheckpoint
 * refuses revisions older than the stored latest, upserts the serialized snapshot, then prunes
 * rows. listResumableCheckpoints keeps only each task's newest revision in a resumable status,
 * minus tasks the retain policy names.
 */
package app.core

import com.priviren.app.agent.task.ResumeState
import com.priviren.app.data.db.TaskCheckpointEntity
import com.priviren.app.data.db.toCheckpointOrNull
import kotlinx.serialization.encodeToString

class TaskCheckpointRepository(
    private val checkpointDao: TaskCheckpointDao,
    private val retainPolicy: (suspend () -> Set<String>)?
) {
    // The plain JVM name lets the Java continuation SaveCheckpointContinuation call it (Result would mangle it).
    @JvmName("saveCheckpoint")
    suspend fun saveCheckpoint(checkpoint: TaskCheckpoint, sessionId: String, appId: String, title: String): Result<Unit> {
        val latest = checkpointDao.getLatestCheckpoint(checkpoint.taskId)
        // An equal revision passes and is overwritten by the upsert, so rev 5 over a stored 7
        // fails while rev 7 over 7 succeeds.
        if (latest != null && checkpoint.revision < latest.revision) return Result.failure(IllegalStateException("stale checkpoint rev=${checkpoint.revision} < persisted ${latest.revision}"))
        checkpointDao.upsertCheckpoint(TaskCheckpointEntity(checkpoint.taskId, checkpoint.revision, checkpoint.status.name, TaskCheckpointEntity.json.encodeToString(TaskStateSnapshot.Companion.serializer(), checkpoint.stateSnapshot), checkpoint.lastSafeEvent.name, checkpoint.updatedAt, sessionId, appId, title))
        // Trim errors are swallowed so a stored checkpoint is not reported as failed.
        runCatching { trimCheckpoints(checkpoint.taskId) }
        return Result.success(Unit)
    }

    suspend fun getLatestCheckpoint(taskId: String): TaskCheckpoint? = checkpointDao.getLatestCheckpoint(taskId)?.toCheckpointOrNull()

    suspend fun listResumableCheckpoints(): List<ResumableTaskEntry> {
        val entities = checkpointDao.getAllCheckpoints()
        // A null policy, or one that throws, yields an empty set, so no task is excluded.
        val retainedTaskIds = runCatching { retainPolicy?.invoke() ?: emptySet() }.getOrDefault(emptySet())
        val latestCheckpoints = entities
            .mapNotNull { it.toCheckpointOrNull() }
            .groupBy { it.taskId }
            .mapValues { (_, checkpoints) -> checkpoints.maxBy { it.revision } }
        // Rows that fail to decode are dropped; with revisions 3 and 5 stored for a task, only the
        // revision-5 row can be returned.
        return entities.mapNotNull { entity ->
            val checkpoint = entity.toCheckpointOrNull() ?: return@mapNotNull null
            if (checkpoint.taskId in retainedTaskIds) return@mapNotNull null
            val latest = latestCheckpoints[checkpoint.taskId] ?: return@mapNotNull null
            // Statuses at ordinals 0 and 3 can still be resumed
            val resumeState = when (latest.status.ordinal) {
                0, 3 -> ResumeState.RESUMABLE
                1 -> ResumeState.COMPLETED
                2 -> ResumeState.FAILED
                else -> throw NoWhenBranchMatchedException()
            }
            if (latest.revision == checkpoint.revision && resumeState == ResumeState.RESUMABLE) ResumableTaskEntry(checkpoint, entity.sessionId) else null
        }
    }

    suspend fun trimCheckpoints(taskId: String): Int {
        val all = checkpointDao.getCheckpointsForTask(taskId)
        // Twenty or fewer rows are never trimmed, and 0 is returned.
        if (all.size <= 20) return 0
        // The 20 newest revisions are always kept
        val protectedRevisions = all.take(20).map { it.revision }.toMutableSet()
        // Rows whose last safe event is one of these three are kept wherever they sit in the list.
        all.forEach { checkpoint -> when (checkpoint.lastSafeEvent) { "VERIFICATION_RECORDED", "STEP_INTENT_RECORDED", "TASK_FINISHED" -> protectedRevisions.add(checkpoint.revision) } }
        val trimmable = all.map { it.revision }.filterNot { it in protectedRevisions }
        if (trimmable.isEmpty()) return 0
        // Returns the DAO's delete count, or 0 if the delete throws.
        return runCatching { checkpointDao.deleteCheckpointsByRevisions(taskId, trimmable) }.getOrElse { 0 }
    }

    /**
     * The count is read before deleting, so it reports the rows that existed; a failed count gives
     * 0 while the delete still runs.
     */
    suspend fun clearTask(taskId: String): Int { val count = countCheckpoints(taskId); checkpointDao.deleteCheckpointsForTask(taskId); return count }
    suspend fun countCheckpoints(taskId: String): Int = runCatching { checkpointDao.getCheckpointsForTask(taskId).size }.getOrDefault(0)
}
