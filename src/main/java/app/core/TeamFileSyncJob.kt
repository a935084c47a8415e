package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamFileEntity

/**
 * Builds the manifest of the team's local room directory and compares it to the stored
 * team file records. Changed or new files are saved and records of removed files are deleted.
 * Returns the refreshed records.
 */
internal suspend fun ArtifactStore.TeamFileSyncJob(teamId: String): List<TeamFileEntity> {
    val roomPath = roomDir(teamId)
    val localFiles = buildFileManifest(roomPath, null)
    val existingRecords = database.listFiles(teamId)
    // Keyed by path; if two records share a path, the later one in the list wins.
    val existingMap = existingRecords.associateBy { it.path }
    // One timestamp is shared by every record saved in this pass.
    val now = clock()

    for ((_, meta) in localFiles) {
        val existing = existingMap[meta.path]
        // Unchanged files are not rewritten, so their records keep their earlier timestamp.
        if (existing == null || existing.sha256 != meta.sha256 || existing.size != meta.size) {
            database.saveFile(
                TeamFileEntity(
                    teamId = teamId,
                    path = meta.path,
                    sha256 = meta.sha256,
                    size = meta.size,
                    updatedByTask = existing?.updatedByTask,
                    updatedAt = now
                )
            )
        }
    }

    for (path in existingMap.keys) {
        if (path !in localFiles) {
            // A failed delete is ignored so the remaining records are still processed.
            runCatching {
                val dao = database.dao as TeamFileDaoImpl
                runInTransaction(dao.db as AppDatabase_Impl, TeamFileDaoCall(dao, teamId, path, 1))
            }
        }
    }

    // Read again so the result reflects the saves and deletes above.
    return database.listFiles(teamId)
}
