/*
 * Records each restore as a numbered version of a room's artifacts, saving the pre-restore
 * contents of changed files into a blob store and trimming old versions afterwards. startRestore
 * writes an "applying" version row with the room's next sequence number. applyRestore later
 * reloads that row, builds per-file change rows through collectFileChanges, marks the row
 * "applied" with the counts, writes the file rows and then runs enforceRetention. withRoomLock
 * supplies a per-room mutex that none of the shown methods take themselves, so callers serialize
 * per-room work by wrapping calls in it.
 */
package app.core
import androidx.room.RoomSQLiteQuery

import android.os.CancellationSignal
import com.priviren.app.data.db.TeamArtifactVersionEntity
import com.priviren.app.data.db.TeamArtifactVersionFileEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ArtifactVersionRestorer(
    val store: TeamArtifactRepository,
    val blobStore: ArtifactBlobStore,
    val log: (String) -> Unit,
) {
    /**
     * Clock for createdMillis, in epoch milliseconds.
     */
    val now: () -> Long = { System.currentTimeMillis() }
    /**
     * One Mutex per room id, created on first use and never removed, so the map keeps an entry for
     * each distinct room seen.
     */
    private val roomLocks = ConcurrentHashMap<String, Mutex>()

    suspend fun <T> withRoomLock(roomId: String, block: suspend () -> T): T {
        // Kotlin's getOrPut on a ConcurrentMap falls back to putIfAbsent, so racing first callers
        // share one Mutex; the Mutex is not reentrant, so calling withRoomLock for the same room
        // inside block suspends forever.
        val mutex = roomLocks.getOrPut(roomId) { Mutex() }
        return mutex.withLock { block() }
    }

    suspend fun startRestore(
        roomId: String,
        versionId: String,
        sourceBundleFileName: String?,
        sourceVaultContentState: String,
        sourceVaultContentVersion: String?,
        sourceVaultContentHash: String?,
        sourceFileCount: Int,
        sourceVaultPath: String? = null,
    ): TeamArtifactVersionEntity {
        // The maximum is read before the write transaction, so concurrent starts for one room get
        // distinct numbers only when serialized by the caller; with a current maximum of 4 the new
        // version gets 5.
        val nextSeq = store.getMaxRoomSeq(roomId) + 1
        // The counts, byte total and "none" content state are placeholders that applyRestore
        // overwrites; fileCount starts as the caller's source count.
        val entity = TeamArtifactVersionEntity(
            id = versionId,
            roomId = roomId,
            roomSeq = nextSeq,
            versionKind = "restore",
            state = "applying",
            sourceBundleFileName = sourceBundleFileName,
            sourceVaultPath = sourceVaultPath,
            sourceVaultContentVersion = sourceVaultContentVersion,
            sourceVaultContentState = sourceVaultContentState,
            sourceVaultContentHash = sourceVaultContentHash,
            fileCount = sourceFileCount,
            addedCount = 0,
            modifiedCount = 0,
            deletedCount = 0,
            totalBytes = 0L,
            contentState = "none",
            createdMillis = now(),
        )
        val dao = store.dao
        // Writes the new version together with an empty file list inside one transaction.
        TransactionRunner.withTransaction(dao.database, ActionLambda(dao, entity, emptyList<TeamArtifactVersionFileEntity>(), 7))
        return entity
    }

    suspend fun applyRestore(
        roomId: String,
        versionId: String,
        diffs: ArrayList<FileDiff>,
    ): CommitResult? {
        val dao = store.dao
        val db = dao.database
        // An unknown version id returns null before any blob is stored or any row is written.
        val current = store.findVersionById(versionId) ?: return null
        // Blobs are stored here before either transaction below, so a later failure leaves those
        // blobs with no file rows pointing at them.
        val collected = collectFileChanges(roomId, versionId, diffs)

        val addedCount = collected.files.count { it.change == "added" }
        val modifiedCount = collected.files.count { it.change == "modified" }
        val deletedCount = collected.files.count { it.change == "deleted" }
        // Null after-sizes count as zero, so after-sizes of 100 and null give 100.
        val totalBytes = collected.files.sumOf { it.afterSize ?: 0L }

        val applied = current.copy(
            state = "applied",
            fileCount = collected.files.size,
            addedCount = addedCount,
            modifiedCount = modifiedCount,
            deletedCount = deletedCount,
            totalBytes = totalBytes,
            contentState = collected.status.kind,
        )

        // The version update and the file-row write run as two separate transactions, one after
        // the other.
        NodeUtils.performSuspendingTransaction(db, RouteInvoker(dao, applied, 1))
        TransactionRunner.withTransaction(db, ActionLambda(dao, versionId, collected.files, 6))

        log("artifact-restore origin=restore room=${roomId.take(8)} version=${versionId.take(16)} files=${applied.fileCount} content=${applied.contentState}")
        // Runs after the new rows exist, so this version counts toward the limits.
        val evicted = enforceRetention(roomId)
        return CommitResult(applied, true, collected.storedCount, evicted)
    }

    /**
     * Each pass re-reads the versions and the stored-byte total and evicts at most one version,
     * for at most maxFileCount passes; with 23 versions, three passes each remove the oldest
     * non-baseline version and the fourth finds 20 and returns.
     */
    suspend fun enforceRetention(roomId: String): List<String> {
        val dao = store.dao
        val db = dao.database
        val evicted = mutableListOf<String>()
        repeat(maxFileCount) {
            val versions = queryVersions(roomId)
            val totalBytes = store.sumStoredBytes(roomId)
            
            var targetId: String? = null
            var reason = ""
            
            // The oldest version stays as the baseline; the next oldest one is evicted.
            if (versions.size > maxFileCount || totalBytes > maxTotalBytes) {
                val sorted = versions.sortedBy { it.roomSeq }
                val baseline = sorted.firstOrNull()
                if (baseline != null) {
                    // With a single version there is nothing to evict, so the loop ends even while
                    // bytes exceed the limit.
                    val oldest = sorted.firstOrNull { it.id != baseline.id }
                    if (oldest != null) {
                        targetId = oldest.id
                        // When both limits are exceeded, the reason is logged as "count".
                        reason = if (versions.size > maxFileCount) "count" else "bytes"
                    }
                }
            }

            if (targetId != null) {
                val filesToDelete = store.findFilesByVersionId(targetId)
                // Only before-content blobs are removed, and each removal failure is swallowed so
                // that the rows are still evicted.
                filesToDelete.forEach { file ->
                    file.beforeSha?.let { sha ->
                        runCatching { blobStore.remove(roomId, sha) }
                    }
                }
                TransactionRunner.withTransaction(db, VersionEvictionCall(dao, targetId, 1))
                
                val newTotalBytes = store.sumStoredBytes(roomId)
                // Freed bytes are the drop in the room's stored total, floored at zero.
                val freed = (totalBytes - newTotalBytes).coerceAtLeast(0L)
                val seq = versions.find { it.id == targetId }?.roomSeq ?: 0
                
                evicted.add(targetId)
                log("artifact-version-evict origin=retention room=${roomId.take(8)} seq=$seq reason=$reason freed=$freed")
            } else {
                return evicted
            }
        }
        return evicted
    }

    private suspend fun queryVersions(roomId: String): List<TeamArtifactVersionEntity> {
        val dao = store.dao
        // The single placeholder is bound to roomId at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM team_artifact_versions WHERE room_id = ? ORDER BY room_seq ASC", 1)
        query.bindString(1, roomId)
        return NodeUtils.performSuspendingRead(
            dao.database,
            CancellationSignal(),
            TeamArtifactQuery(dao, query, 2)
        )
    }

    suspend fun collectFileChanges(
        roomId: String,
        versionId: String,
        diffs: List<FileDiff>,
    ): CollectedChanges {
        // Diffs that are not additions had content before the restore; an added diff that shares a
        // path with one of them also counts toward capturableSize, and a null file adds 0.
        val capturablePaths = diffs.filter { it.change != ConnectorStatus.ADDED }.map { it.path }
        val capturableSize = diffs.filter { it.path in capturablePaths }.sumOf { it.file?.length() ?: 0L }
        // Capture is all or nothing across the batch: 150 diffs carrying 25 MiB of capturable
        // content exceed 20 MiB, so nothing is stored.
        val captureContent = diffs.size <= maxAutoCaptureFiles && capturableSize <= maxAutoCaptureBytes
        
        val fileEntities = mutableListOf<TeamArtifactVersionFileEntity>()
        val storedPaths = mutableSetOf<String>()
        val storedShas = mutableListOf<String>()
        
        diffs.forEach { diff ->
            var beforeSha: String? = diff.beforeSha
            var beforeSize: Long? = diff.beforeSize
            val file = diff.file
            
            if (diff.change != ConnectorStatus.ADDED && file != null && captureContent) {
                val fileSize = file.length()
                // A file over 8 MiB keeps the diff's own beforeSha and beforeSize and is not
                // counted as stored.
                if (fileSize in 0..maxFileBytes) {
                    val bytes = FileUtils.readBytes(file)
                    val stored = blobStore.store(roomId, bytes)
                    beforeSha = stored.sha
                    beforeSize = bytes.size.toLong()
                    storedShas.add(stored.sha)
                    storedPaths.add(diff.path)
                }
            }
            
            fileEntities.add(
                TeamArtifactVersionFileEntity(
                    versionId = versionId,
                    filePath = diff.path,
                    change = diff.change.kind,
                    beforeSha = beforeSha,
                    beforeSize = beforeSize,
                    afterSha = diff.afterSha,
                    afterSize = diff.afterSize,
                )
            )
        }
        
        // With 3 capturable paths and 2 stored, the result is PARTIAL; none stored gives NONE, and
        // no capturable paths gives OK.
        val status = if (capturablePaths.isEmpty()) {
            MergeStatus.OK
        } else {
            val storedCount = capturablePaths.count { it in storedPaths }
            when {
                storedCount == capturablePaths.size -> MergeStatus.OK
                storedCount == 0 -> MergeStatus.NONE
                else -> MergeStatus.PARTIAL
            }
        }
        
        // The stored count is storedShas.size, which counts one entry per stored file, so
        // identical contents stored twice count twice.
        return CollectedChanges(fileEntities, status, capturableSize, storedShas.size, storedShas)
    }

    companion object {
        /**
         * Retention allows 20 versions and 50 MiB per room; auto-capture allows 200 diffs and 20
         * MiB per batch, and at most 8 MiB per file.
         */
        const val maxFileCount = 20
        const val maxTotalBytes = 50 * 1024 * 1024L
        const val maxAutoCaptureFiles = 200
        const val maxAutoCaptureBytes = 20 * 1024 * 1024L
        const val maxFileBytes = 8 * 1024 * 1024L
    }
}
