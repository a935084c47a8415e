/*
 * Turns a task's staged file changes into a stored artifact version. commitArtifact returns early
 * when the change set is empty; otherwise it calls commitChanges. That refreshes the room, loads
 * the staging manifest on the IO dispatcher, builds per-file diffs, and passes a commit request to
 * the version store under the room's lock. Any failure other than cancellation is logged and
 * returned as an uncommitted outcome rather than thrown. ClearStagingBlock runs only when nothing
 * changed or a version was committed, so failed attempts leave staging in place.
 */
package app.core

import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Depends on a version store for locked commits, a remote staging store, a log sink and a suspend
 * room refresher keyed by room id.
 */
internal class ArtifactCommitter(
    private val store: ArtifactVersionRestorer,
    private val remote: ArtifactStore,
    private val logger: (String) -> Unit,
    private val roomFetcher: suspend (String) -> Unit,
) {
    suspend fun commitArtifact(
        room: TeamTaskEntity,
        changes: ChangeSet,
    ): CommitOutcome {
        if (changes.hasNoChanges()) {
            withContext(Dispatchers.IO, ClearStagingBlock(remote, room.roomId, room.id))
            return CommitOutcome(reason = ReasonCode.EMPTY, versionId = null, error = "empty", committed = false)
        }

        return runCatching {
            commitChanges(room)
        }.getOrElse { t ->
            if (t is CancellationException) throw t
            // A throwable without a message is reported by its class name, e.g. an
            // IllegalStateException with no message gives "IllegalStateException".
            val reason = t.message ?: t::class.java.simpleName
            logger(
                "artifact-version-failed origin=commit room=${StringUtils.shortId(8, room.roomId)} " +
                    "task=${StringUtils.shortId(8, room.id)} reason=$reason",
            )
            CommitOutcome(
                reason = ReasonCode.EMPTY,
                versionId = null,
                error = reason,
                committed = false,
            )
        }.also { outcome ->
            if (outcome.committed) {
                withContext(Dispatchers.IO, ClearStagingBlock(remote, room.roomId, room.id))
            }
        }
    }

    private suspend fun commitChanges(
        room: TeamTaskEntity,
    ): CommitOutcome {
        // A failed room refresh does not stop the commit.
        runCatching { roomFetcher(room.roomId) }

        // A missing manifest throws, and commitArtifact then logs it with the reason
        // staging_manifest_missing.
        val staging =
            withContext(Dispatchers.IO, LoadStagingBlock(remote, room.roomId, room.id))?.let { manifest ->
                val diffs = diffEntries(manifest)
                // The manifest can still yield no diffs because paths without the needed entries
                // are dropped; this returns from commitChanges directly and uncommitted, so
                // staging is kept.
                if (diffs.isEmpty()) {
                    return CommitOutcome(
                        reason = ReasonCode.EMPTY,
                        versionId = null,
                        error = "empty_after_rescan",
                        committed = false,
                    )
                }

                CommitRequest(
                    roomId = room.roomId,
                    versionId = "task:${room.id}",
                    kind = VersionKind.TASK,
                    title = room.title,
                    files = diffs,
                    taskId = room.id,
                    taskStatus = room.status,
                    actorBotId = room.toBotId,
                    createdAt = 0L,
                ) to manifest
            } ?: throw IllegalStateException("staging_manifest_missing")

        val (request, manifest) = staging
        val result = store.withRoomLock(room.roomId, ArtifactVersionSyncCoroutine(store, request))

        if (manifest.skipped > 0) {
            logger(
                "artifact-version origin=commit room=${StringUtils.shortId(8, room.roomId)} " +
                    "task=${StringUtils.shortId(8, room.id)} skipped=link " +
                    "count=${manifest.skipped}",
            )
        }

        return CommitOutcome(
            reason = ReasonCode.SUCCESS,
            versionId = result.version.id,
            error = null,
            committed = true,
        )
    }

    companion object {
        private fun diffEntries(manifest: StagingManifest): List<FileDiff> {
            val changes = ArrayList<FileDiff>()
            val paths = manifest.changes
            val root = manifest.root
            val local = manifest.local
            val remote = manifest.remote

            // A changed path needs a remote entry to describe its new state; with no local entry
            // it counts as added, otherwise as modified.
            for (path in paths.changed) {
                val localEntry = local[path]
                val remoteEntry = remote[path] ?: continue
                changes.add(
                    FileDiff(
                        path = path,
                        status = if (localEntry == null) ConnectorStatus.ADDED else ConnectorStatus.MODIFIED,
                        beforeSha256 = localEntry?.hash.sha256OrNull(),
                        beforeSizeBytes = localEntry?.size,
                        afterSha256 = remoteEntry.hash.sha256OrNull(),
                        afterSizeBytes = remoteEntry.size,
                        workspaceFile = root.resolveFile(path),
                    ),
                )
            }

            // A deleted path needs a local entry for its previous state; changed entries are
            // listed before deleted ones.
            for (path in paths.deleted) {
                val localEntry = local[path] ?: continue
                changes.add(
                    FileDiff(
                        path = path,
                        status = ConnectorStatus.DELETED,
                        beforeSha256 = localEntry.hash.sha256OrNull(),
                        beforeSizeBytes = localEntry.size,
                        afterSha256 = null,
                        afterSizeBytes = null,
                        workspaceFile = root.resolveFile(path),
                    ),
                )
            }
            return changes
        }

        /**
         * Keeps a hash only if, after trimming, it is exactly 64 hex digits in either case; the
         * trimmed text is returned with its case unchanged, and null or any other text becomes
         * null.
         */
        private fun String?.sha256OrNull(): String? {
            val value = this?.trim().orEmpty()
            return if (value.length == 64 && value.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
                value
            } else {
                null
            }
        }

        /**
         * Returns the file under this root only when it exists as a regular file, so a path with
         * nothing on disk, such as a removed file, gives null; an error while building the File
         * also gives null.
         */
        private fun File.resolveFile(path: String): File? {
            val result =
                runCatching {
                    File(this, path)
                }.getOrNull() ?: return null
            return result.takeIf { it.isFile }
        }
    }
}
