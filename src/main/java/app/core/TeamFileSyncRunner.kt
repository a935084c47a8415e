/*
 * Compares the snapshot's entries with a fresh manifest of the team's room directory and stores
 * the difference. Each changed path becomes a team-file row, and each deleted path goes to a DAO
 * call. The history manifest.json for rootName then gets the change lists, old history snapshots
 * are pruned, and the computed change set is returned.
 */
package app.core

import app.core.RoomThemeCalls
import app.core.TeamFileDao as TeamFileDaoImpl
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamFileEntity
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlinx.serialization.json.put

class TeamFileSyncRunner(
    private val repo: ArtifactStore,
    private val teamId: String,
    private val session: WorkspaceSnapshot,
    private val rootName: String
) {
    suspend fun run(): ChangeSet2 {
        val baseDir = repo.roomDir(teamId)
        val manifest = repo.buildFileManifest(baseDir, null)
        val changes = diffManifests(session.entries, manifest)
        // The clock is read once before the loop, so every row written by this sync has the same
        // createdAt.
        val createdAt = repo.clock()
        val changedPaths = changes.changed
        val changedItems = changedPaths.mapNotNull { manifest[it] }

        changedPaths.forEach { path ->
            val entry = manifest[path] ?: return@forEach
            val teamFile = TeamFileEntity(
                teamId,
                path,
                entry.sha256,
                entry.size,
                rootName,
                createdAt
            )
            repo.teamFiles.insert(teamFile)
        }
        // Each deletion runs in its own runCatching, so one failure does not stop the remaining
        // deletions or the manifest update.
        changes.deleted.forEach { path ->
            runCatching {
                val dao = repo.teamFiles.dao as TeamFileDaoImpl
                RoomThemeCalls.w(dao.database as AppDatabase_Impl, TeamFileDaoCall(dao, teamId, path, 1))
            }
        }
        runCatching {
            val manifestFile = java.io.File(repo.historyFile(teamId, rootName), "manifest.json")
            // Only an existing manifest is updated. Its other keys are kept and the four change
            // keys are overwritten.
            if (manifestFile.isFile) {
                val json = JSONObject(manifestFile.readText(Charsets.UTF_8))
                json.put("changed", JSONArray(changedPaths))
                val afterArray = JSONArray()
                changedItems.forEach { item ->
                    afterArray.put(JSONObject().put("path", item.path).put("sha256", item.sha256).put("size", item.size))
                }
                json.put("after", afterArray)
                json.put("created", JSONArray(changes.created))
                json.put("deleted", JSONArray(changes.deleted))
                manifestFile.writeText(json.toString())
            }
        }
        // Prune old snapshots (keep last 3)
        kotlin.runCatching {
            val roomDir = TeamRoomStore.getTeamDir(repo.rootDirProvider(), teamId)
            val historyDir = File(roomDir, ".history")
            val snapshots = historyDir.listFiles()
                ?.filter { it.isDirectory }
                ?.sortedByDescending { it.lastModified() }
                ?: emptyList()
            // The snapshots are sorted newest first by modification time, so with five snapshot
            // directories the two oldest are deleted. A missing history directory gives an empty
            // list.
            snapshots.drop(3).forEach { it.deleteRecursively() }
        }
        return changes
    }
}
