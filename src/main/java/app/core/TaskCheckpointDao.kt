/*
 * Stores and reads per-task checkpoint rows in task_checkpoints. Writes go through the database's
 * insert adapter; reads return the newest revision first, or sort by updated_at across all tasks.
 * Deletes remove either chosen revisions or all of a task's rows.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TaskCheckpointEntity

/** One row per (task, revision); TaskCheckpointRepository keeps the newest few. */
class TaskCheckpointDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = AppEntityInsertAdapter(database, 19)

    suspend fun upsertCheckpoint(checkpoint: TaskCheckpointEntity) = database.write { insertAdapter.insert(checkpoint) }

    suspend fun getLatestCheckpoint(taskId: String): TaskCheckpointEntity? =
        database.queryOne("SELECT * FROM task_checkpoints WHERE task_id = ? ORDER BY revision DESC LIMIT 1", taskId)

    suspend fun getAllCheckpoints(): List<TaskCheckpointEntity> =
        database.queryAll("SELECT * FROM task_checkpoints ORDER BY updated_at DESC")

    suspend fun getCheckpointsForTask(taskId: String): List<TaskCheckpointEntity> =
        database.queryAll("SELECT * FROM task_checkpoints WHERE task_id = ? ORDER BY revision DESC", taskId)

    suspend fun deleteCheckpointsByRevisions(taskId: String, revisions: List<Long>): Int = database.write {
        // One compiled DELETE is rebound for each revision inside a single database.write block.
        // The result sums the rows each execution removed, so a revision with no row adds 0 and an
        // empty list returns 0.
        val statement = database.compileStatement("DELETE FROM task_checkpoints WHERE task_id = ? AND revision = ?")
        var deleted = 0
        for (revision in revisions) {
            bindArgs(statement, taskId, revision)
            deleted += statement.executeUpdateDelete()
        }
        deleted
    }

    suspend fun deleteCheckpointsForTask(taskId: String): Int = database.execute("DELETE FROM task_checkpoints WHERE task_id = ?", taskId)
}
