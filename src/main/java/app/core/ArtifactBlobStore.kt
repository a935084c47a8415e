package app.core

import com.priviren.app.data.db.TeamArtifactBlobEntity
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The stored bodies of artifact files, one per room and sha256 under <root>/artifact-blobs/<roomId>/,
 * shared by the versions that name them: [store] adds a reference, [remove] drops one and deletes the
 * body when none is left. The rows (reference counts) are the team_artifact_blobs rows of [rows].
 */
class ArtifactBlobStore(
    private val rows: ArtifactBlobDataSource,
    private val rootDir: () -> File,
    private val clock: () -> Long,
) {
    private val lock = Mutex()

    private fun blobFile(roomId: String, sha256: String) = File(File(File(rootDir(), "artifact-blobs"), roomId), sha256)

    /** Stores [bytes] for the room (once per content) and returns its row, with one reference more. */
    suspend fun store(roomId: String, bytes: ByteArray): TeamArtifactBlobEntity = lock.withLock {
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        withContext(Dispatchers.IO) {
            val file = blobFile(roomId, sha)
            if (!file.isFile) {
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
            }
        }
        val old = rows.find(roomId, sha)
        val row = old?.copy(refs = old.refs + 1)
            ?: TeamArtifactBlobEntity(roomId, sha, "raw", bytes.size.toLong(), bytes.size.toLong(), 1, clock())
        rows.upsert(row)
        row
    }

    /** The stored body, or null when the room holds no blob of that sha256. */
    suspend fun load(roomId: String, sha256: String): ByteArray? = withContext(Dispatchers.IO) {
        val file = blobFile(roomId, sha256)
        if (file.isFile) file.readBytes() else null
    }

    suspend fun contains(roomId: String, sha256: String): Boolean =
        rows.find(roomId, sha256) != null && withContext(Dispatchers.IO) { blobFile(roomId, sha256).isFile }

    /** Drops one reference; the body and its row go when the last reference is dropped. */
    suspend fun remove(roomId: String, sha256: String) {
        lock.withLock {
            val old = rows.find(roomId, sha256) ?: return
            if (old.refs > 1) {
                rows.upsert(old.copy(refs = old.refs - 1))
            } else {
                rows.delete(roomId, sha256)
                withContext(Dispatchers.IO) { blobFile(roomId, sha256).delete() }
            }
        }
    }
}
