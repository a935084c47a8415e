package app.core

import com.priviren.app.data.db.TeamTaskEntity

/*
 * The team task queries TeamTaskRepository calls, on this schema's team_tasks table. Rows come back
 * through TeamTaskQuery as the DAO's own reads do (0: a count, 2: a list, 6: one task or null).
 */

/** Tasks created in [roomId] at or after [sinceMs], for the per-room dispatch rate limit. */
suspend fun TeamTaskDao.countRecentTasksInRoom(roomId: String, sinceMs: Long): Int =
    database.readWith("SELECT COUNT(*) FROM team_tasks WHERE room_id = ? AND created_at >= ?", roomId, sinceMs) { TeamTaskQuery(this, it, 0) } as Int

/** Running or pending tasks of [botId] in [roomId]. */
suspend fun TeamTaskDao.countRunningOrPendingTasksForBot(roomId: String, botId: String): Int =
    database.readWith("SELECT COUNT(*) FROM team_tasks WHERE room_id = ? AND to_bot_id = ? AND status IN (?, ?)", roomId, botId, "running", "pending") { TeamTaskQuery(this, it, 0) } as Int

suspend fun TeamTaskDao.getById(id: String): TeamTaskEntity? = getTask(id)

suspend fun TeamTaskDao.findById(id: String): TeamTaskEntity? = getTask(id)

suspend fun TeamTaskDao.getRunningTasks(): List<TeamTaskEntity> = getTasksByStatus("running")

/** Running or pending tasks across every room. */
suspend fun TeamTaskDao.countActiveTasks(): Int =
    database.readWith("SELECT COUNT(*) FROM team_tasks WHERE status IN (?, ?)", "running", "pending") { TeamTaskQuery(this, it, 0) } as Int
