package app.core

import com.priviren.app.data.db.TeamArtifactBlobEntity
import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The rows of the stored artifact blobs (one per room and sha256, with a reference count), kept per
 * room in [rootDir]/artifact-blobs/<roomId>/blobs.json. ArtifactBlobStore keeps the bodies beside it.
 */
class ArtifactBlobDataSource(private val rootDir: () -> File) {

    @Serializable
    private data class Row(
        val sha256: String,
        val encoding: String,
        val bytes: Long,
        val storedBytes: Long,
        val refs: Int,
        val createdAt: Long,
    )

    private fun file(roomId: String) = File(File(File(rootDir(), "artifact-blobs"), roomId), "blobs.json")

    private fun load(roomId: String): List<Row> {
        val f = file(roomId)
        return if (f.isFile) json.decodeFromString(ListSerializer(Row.serializer()), f.readText()) else emptyList()
    }

    private fun save(roomId: String, rows: List<Row>) {
        val f = file(roomId)
        f.parentFile?.mkdirs()
        f.writeText(json.encodeToString(ListSerializer(Row.serializer()), rows))
    }

    @Synchronized
    fun find(roomId: String, sha256: String): TeamArtifactBlobEntity? =
        load(roomId).firstOrNull { it.sha256 == sha256 }?.let {
            TeamArtifactBlobEntity(roomId, it.sha256, it.encoding, it.bytes, it.storedBytes, it.refs, it.createdAt)
        }

    /** Inserts the row, or replaces the row of the same room and sha256. */
    @Synchronized
    fun upsert(blob: TeamArtifactBlobEntity) {
        val rows = load(blob.roomId).filter { it.sha256 != blob.sha256 } +
            Row(blob.sha256, blob.encoding, blob.bytes, blob.storedBytes, blob.refs, blob.createdAt)
        save(blob.roomId, rows)
    }

    @Synchronized
    fun delete(roomId: String, sha256: String) {
        save(roomId, load(roomId).filter { it.sha256 != sha256 })
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}
