/*
 * Reads and writes team task rows through the generated database. upsert runs the insert adapter
 * inside database.write. Each read hands its SQL and arguments to readWith, where TeamTaskQuery
 * turns the rows into the result named by a kind code.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamTaskEntity

class TeamTaskDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 4)

    suspend fun upsert(task: TeamTaskEntity) = database.write { insertAdapter.insert(task) }

    /** Runs [sql] through TeamTaskQuery, whose [kind] turns the rows into the result (6: one task or null, 2: a list). */
    private suspend fun read(kind: Int, sql: String, vararg args: Any?): Any? = database.readWith(sql, *args) { TeamTaskQuery(this, it, kind) }

    suspend fun getTask(id: String): TeamTaskEntity? = read(6, "SELECT * FROM team_tasks WHERE id = ?", id) as TeamTaskEntity?

    @Suppress("UNCHECKED_CAST")
    suspend fun getTasksForRoom(roomId: String): List<TeamTaskEntity> =
        read(2, "SELECT * FROM team_tasks WHERE room_id = ? ORDER BY created_at ASC", roomId) as List<TeamTaskEntity>

    /**
     * Both list queries sort oldest first by created_at, the same order getTasksForRoom uses, so
     * callers can show tasks in creation order without sorting again.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTasksByStatus(status: String): List<TeamTaskEntity> =
        read(2, "SELECT * FROM team_tasks WHERE status = ? ORDER BY created_at ASC", status) as List<TeamTaskEntity>

    @Suppress("UNCHECKED_CAST")
    suspend fun getTasksBySession(sessionId: String): List<TeamTaskEntity> =
        read(2, "SELECT * FROM team_tasks WHERE session_id = ? ORDER BY created_at ASC", sessionId) as List<TeamTaskEntity>
}
