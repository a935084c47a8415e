package app.core

import com.priviren.app.data.db.AppDatabase_Impl

/**
 * Deletes a team (a room) with its rows, for the team list's delete (TeamDeleteAction, TeamDeleteTask,
 * the container's `teamDeletionService`). A team that still has running or pending tasks is not
 * deleted: the result is blocked ("Stop running tasks before deleting"). Otherwise the room's rows go
 * in one transaction through the schema's statements (SqlStatements): the artifact version files before
 * their versions (kind 3 before 0), then the messages, tasks, members and the room itself.
 */
class TeamDeletionService(private val database: AppDatabase_Impl) {

    suspend fun deleteTeam(roomId: String): TeamDeleteResult {
        val active = database.queryLong("SELECT COUNT(*) FROM team_tasks WHERE room_id = ? AND status IN (?, ?)", roomId, "running", "pending")
        if (active > 0) return TeamDeleteResult(blocked = true)
        database.write {
            for (kind in ROOM_DELETES) {
                val statements = SqlStatements(database, kind)
                val statement = statements.acquire()
                try {
                    statement.bindString(1, roomId)
                    statement.executeUpdateDelete()
                } finally {
                    statements.release(statement)
                }
            }
        }
        return TeamDeleteResult(blocked = false)
    }

    private companion object {
        /** SqlStatements kinds, in order: version files, versions, messages, tasks, members, room. */
        val ROOM_DELETES = intArrayOf(3, 0, 10, 11, 8, 6)
    }
}

/** The outcome of [TeamDeletionService.deleteTeam]: blocked when the team still has running or pending tasks. */
class TeamDeleteResult(@JvmField val blocked: Boolean)
