package app.core

import com.priviren.app.data.db.TeamFileEntity
import java.util.concurrent.Callable

/**
 * The team-file rows (team_files) of the team workspace store ([ArtifactStore.teamFiles]), missing
 * from the first commit and written from its caller TeamFileSyncRunner: [insert] stores a file's row
 * (replacing the row of the same room and path), and [dao] is the Room DAO the runner deletes rows
 * through.
 */
class TeamFileRepository(@JvmField val dao: TeamFileDao) {
    suspend fun insert(file: TeamFileEntity) = dao.upsert(file)
}

/**
 * A team-file DAO call run in a transaction (TeamFileSyncRunner runs it through `RoomThemeCalls.w`): kind 1
 * deletes the row of [roomId] and [path]. Written from that caller; the first commit holds no other kind.
 */
class TeamFileDaoCall(
    private val dao: TeamFileDao,
    private val roomId: String,
    private val path: String,
    private val kind: Int,
) : Callable<Int> {
    override fun call(): Int {
        require(kind == 1) { "TeamFileDaoCall: kind $kind is not in the sources" }
        val statement = dao.deleteFile.acquire()
        statement.bindString(1, roomId)
        statement.bindString(2, path)
        try {
            dao.database.beginTransaction()
            try {
                val changed = statement.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
                return changed
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            dao.deleteFile.release(statement)
        }
    }
}

/**
 * The change list between a workspace manifest taken before a task ([previous], a
 * [WorkspaceSnapshot]'s entries: relative path -> [ArtifactStore.CacheEntry]) and the one after it
 * ([current]), written from its caller TeamFileSyncRunner: changed holds the paths of current that are
 * new or whose hash or size differ, created the new ones among them, deleted the paths found only in
 * previous, each in its map's order (the same rule as the settings diff R8 merged into AetherUiKt).
 */
internal fun diffManifests(previous: Any, current: Map<String, ArtifactStore.CacheEntry>): ChangeSet2 {
    val before = previous as Map<*, *>
    val changed = current.filter { (path, entry) ->
        val old = before[path] as ArtifactStore.CacheEntry?
        old == null || old.sha256 != entry.sha256 || old.size != entry.size
    }.keys.toList()
    val created = ArrayList(changed.filter { !before.containsKey(it) })
    val deleted = before.keys.map { it as String }.filter { !current.containsKey(it) }
    return ChangeSet2(changed, created, deleted)
}
