package app.core

import androidx.room.RoomDatabase
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamArtifactVersionFileEntity
import com.priviren.app.data.db.TeamTaskEntity
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The version store of a room's files, named by ArtifactVersionRestorer and written from its calls: the rows of
 * team_artifact_versions and team_artifact_version_files in the app database, the file bodies in [blobs]. A version
 * holds what changed in the room's team folder since the versions before it (a path's last version row gives its known
 * content); each changed file's new body is stored, so a version can be restored.
 */
class TeamArtifactRepository(
    private val database: RoomDatabase,
    private val blobs: ArtifactBlobStore,
    private val workspace: ArtifactStore,
) {
    private val roomLocks = ConcurrentHashMap<String, Mutex>()

    /** The room's team folder, which its members see as /var/aether/team (its workspace folder included). */
    private fun teamDir(roomId: String): File = TeamRoomStore.getTeamDir(workspace.rootDirProvider(), roomId)

    suspend fun listVersions(roomId: String): List<TeamArtifactVersionEntity> =
        database.queryAll("SELECT * FROM team_artifact_versions WHERE room_id = ? ORDER BY room_seq DESC", roomId)

    suspend fun findVersionById(versionId: String): TeamArtifactVersionEntity? =
        database.queryOne("SELECT * FROM team_artifact_versions WHERE id = ? LIMIT 1", versionId)

    suspend fun findFilesByVersionId(versionId: String): List<TeamArtifactVersionFileEntity> =
        database.queryAll("SELECT * FROM team_artifact_version_files WHERE version_id = ? ORDER BY path ASC", versionId)

    suspend fun getMaxRoomSeq(roomId: String): Int =
        database.queryLong("SELECT COALESCE(MAX(room_seq), 0) FROM team_artifact_versions WHERE room_id = ?", roomId).toInt()

    /** A finished task's changes to the room's files as the version "task:<id>" (kind task); null when nothing changed. */
    suspend fun commitTask(task: TeamTaskEntity): TeamArtifactVersionEntity? =
        commit(task.roomId, "task:${task.id}", "task", task.title.ifBlank { task.instruction }, task, null)

    /** Version [versionId] with its changed files and the paths whose earlier content is no longer stored (none to undo). */
    suspend fun loadVersionView(versionId: String): VersionView? {
        val version = findVersionById(versionId) ?: return null
        val files = findFilesByVersionId(versionId)
        val unavailable = files.filter { it.change != "added" && it.beforeSha?.let { sha -> blobs.contains(version.roomId, sha) } != true }
            .map { it.path }
        return VersionView(version, files, unavailable)
    }

    /**
     * Undoes version [versionId] in its room's workspace: each of its files (or only [path]) goes back to what it was
     * before the version (a file it added is deleted); the result is recorded as an undo version. Null when the version
     * is unknown or an earlier content is no longer stored.
     */
    suspend fun undoVersion(versionId: String, path: String? = null): TeamArtifactVersionEntity? {
        val version = findVersionById(versionId) ?: return null
        val root = teamDir(version.roomId)
        val files = findFilesByVersionId(versionId).filter { path == null || it.path == path }
        val bodies = files.associateWith { file -> file.beforeSha?.let { blobs.load(version.roomId, it) ?: return null } }
        for ((file, body) in bodies) {
            val target = File(root, file.path)
            withContext(Dispatchers.IO) {
                if (body == null) target.delete() else target.apply { parentFile?.mkdirs() }.writeBytes(body)
            }
        }
        return commit(version.roomId, "undo:$versionId:${System.currentTimeMillis()}", "undo", version.title, null, versionId)
    }

    private suspend fun commit(
        roomId: String,
        versionId: String,
        kind: String,
        title: String,
        task: TeamTaskEntity?,
        restoredTarget: String?,
    ): TeamArtifactVersionEntity? = roomLocks.getOrPut(roomId) { Mutex() }.withLock {
        findVersionById(versionId)?.let { return@withLock it }
        val root = teamDir(roomId)
        // Hidden entries (the task snapshots under .history) are no files of the room.
        val now = withContext(Dispatchers.IO) { workspace.buildFileManifest(root, null) }
            .filterKeys { path -> path.split('/').none { it.startsWith(".") } }
        // The known content of each path: the after-hash of its latest version row (null once deleted).
        val known = LinkedHashMap<String, TeamArtifactVersionFileEntity>()
        database.queryAll<TeamArtifactVersionFileEntity>(
            "SELECT f.* FROM team_artifact_version_files f JOIN team_artifact_versions v ON v.id = f.version_id " +
                "WHERE v.room_id = ? ORDER BY v.room_seq ASC",
            roomId,
        ).forEach { known[it.path] = it }
        val files = ArrayList<TeamArtifactVersionFileEntity>()
        for ((path, entry) in now) {
            val before = known[path]?.takeIf { it.afterSha != null }
            if (before?.afterSha == entry.sha256) continue
            val body = withContext(Dispatchers.IO) { File(root, path).readBytes() }
            val sha = blobs.store(roomId, body).sha256
            files += TeamArtifactVersionFileEntity(versionId, path, if (before == null) "added" else "modified",
                before?.afterSha, before?.afterSize, sha, body.size.toLong())
        }
        for ((path, row) in known) {
            if (row.afterSha != null && path !in now) {
                files += TeamArtifactVersionFileEntity(versionId, path, "deleted", row.afterSha, row.afterSize, null, null)
            }
        }
        if (files.isEmpty()) return@withLock null
        val version = TeamArtifactVersionEntity(versionId, roomId, getMaxRoomSeq(roomId) + 1, kind, "applied", task?.id, task?.status,
            title, task?.toBotId, null, restoredTarget, null, files.size, files.count { it.change == "added" },
            files.count { it.change == "modified" }, files.count { it.change == "deleted" }, files.sumOf { it.afterSize ?: 0L },
            "ok", System.currentTimeMillis())
        database.write {
            database.compileStatement(
                "INSERT INTO team_artifact_versions (id, room_id, room_seq, kind, status, task_id, task_status, title, actor_bot_id, " +
                    "scope, restored_target, restored_path, file_count, added, modified, deleted, bytes, content_state, created_at) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            ).use {
                bindArgs(it, version.id, version.roomId, version.roomSeq, version.kind, version.status, version.taskId,
                    version.taskStatus, version.title, version.actorBotId, version.scope, version.restoredTarget,
                    version.restoredPath, version.fileCount, version.added, version.modified, version.deleted, version.bytes,
                    version.contentState, version.createdAt)
                it.executeInsert()
            }
            for (file in files) {
                database.compileStatement(
                    "INSERT INTO team_artifact_version_files (version_id, path, change, before_sha, before_size, after_sha, after_size) " +
                        "VALUES (?, ?, ?, ?, ?, ?, ?)",
                ).use {
                    bindArgs(it, file.versionId, file.path, file.change, file.beforeSha, file.beforeSize, file.afterSha, file.afterSize)
                    it.executeInsert()
                }
            }
        }
        version
    }
}
