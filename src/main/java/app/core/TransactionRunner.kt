package app.core

import com.priviren.app.data.db.TeamTaskEntity

/**
 * The team task table as TeamTaskRepository writes it: [delegate] is the task DAO, [saveTask]
 * stores a task (insert or replace), [countRunningTasks] counts a room's running tasks for the
 * concurrency cap.
 */
class TransactionRunner(@JvmField val delegate: TeamTaskDao) {
    suspend fun saveTask(task: TeamTaskEntity) = delegate.upsert(task)

    suspend fun countRunningTasks(roomId: String): Int =
        delegate.database.queryLong("SELECT COUNT(*) FROM team_tasks WHERE room_id = ? AND status = ?", roomId, "running").toInt()
}
