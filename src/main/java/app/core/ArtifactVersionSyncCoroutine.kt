/*
 * Commits one artifact version for a room from a CommitRequest and is idempotent on versionId: an
 * already stored version is returned at once. Otherwise paths are normalized, the restorer
 * collects file changes (which may store blobs), and a version row with per-change counts and the
 * next room sequence is built. The row and its files are inserted in one transaction. A successful
 * insert is logged and followed by retention pruning; a refused insert removes the blobs this
 * attempt stored and returns whatever version is now stored.
 */
package app.core

import androidx.room.withTransaction
import com.priviren.app.data.db.TeamArtifactVersionEntity

class ArtifactVersionSyncCoroutine(
    private val repository: ArtifactVersionRestorer,
    private val request: CommitRequest,
) {
    suspend fun run(): CommitResult {
        val roomId = request.roomId
        val versionId = request.versionId
        // An existing version means nothing new was stored, so the result reports no insert, zero
        // stored files and nothing pruned.
        repository.store.findVersionById(versionId)?.let {
            return CommitResult(it, false, 0, emptyList())
        }
        // Any path that normalizes to null throws IllegalArgumentException before changes are
        // collected or blobs stored.
        val preparedInputs = request.files.map { file ->
            requireNotNull(CardContent.normalizePath(file.path)) {
                "invalid artifact path: ${file.path}"
            }
            FileDiff(
                path = CardContent.normalizePath(file.path)!!,
                hash = file.hash,
                size = file.size,
                status = file.status,
                isText = file.isText,
                previousStoredPath = file.previousStoredPath,
                content = file.content,
            )
        }
        val diff = repository.collectFileChanges(roomId, versionId, preparedInputs)
        val files = diff.files
        // The sequence is one past the room's current maximum, e.g. a max of 4 gives 5.
        val roomSeq = repository.store.getMaxRoomSeq(roomId) + 1
        // A createdAt of zero or below falls back to the repository clock.
        val createdAt = request.createdAt.takeIf { it > 0L } ?: repository.now()
        // The counts come from the change strings, and total size sums afterSize with null taken
        // as 0.
        val version = TeamArtifactVersionEntity(
            request.versionId, roomId,
            roomSeq,
            request.kind.value, request.status.value,
            request.originId, request.actorBotId,
            request.scope, request.restoredFromVersionId,
            request.restoredFromArtifactFile,
            request.title, request.originType,
            files.size,
            files.count { it.change == "added" },
            files.count { it.change == "modified" },
            files.count { it.change == "deleted" },
            files.sumOf { it.afterSize ?: 0L },
            diff.contentState.value,
            createdAt,
        )
        // Version row and its file rows are written in one transaction
        val versionDao = repository.store.dao
        val inserted = versionDao.db.withTransaction { versionDao.insertVersion(version, files) }
        if (inserted) {
            repository.log(
                "artifact-version origin=commit room=${roomId.take(8)} seq=${version.roomSeq} " +
                    "kind=${version.kind} task=${request.originId?.take(8) ?: "-"} status=${version.status} " +
                    "files=${version.fileCount} add=${version.added} mod=${version.modified} " +
                    "del=${version.deleted} stored=${diff.storedBytes} content=${version.contentState}",
            )
            // Retention runs only after a new insert, and its pruned list is returned to the
            // caller.
            val pruned = repository.enforceRetention(roomId)
            return CommitResult(version, true, diff.storedFileCount, pruned)
        }
        // When the insert reports false, blobs stored for this attempt are removed, and each
        // removal's failure is swallowed so the rest still run.
        diff.storedKeys.forEach {
            runCatching { repository.blobStore.remove(roomId, it) }
        }
        // Prefers the row now in the store, falling back to the built version.
        return CommitResult(
            repository.store.findVersionById(versionId) ?: version,
            false, 0, emptyList(),
        )
    }
}
