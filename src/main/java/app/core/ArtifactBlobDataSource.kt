package app.core

import androidx.room.RoomDatabase
import com.priviren.app.data.db.TeamArtifactBlobEntity

/**
 * The rows of the stored artifact blobs in the app database's team_artifact_blobs table (one per room
 * and sha256, with a reference count). ArtifactBlobStore keeps the bodies on disk.
 */
class ArtifactBlobDataSource(private val database: RoomDatabase) {

    suspend fun find(roomId: String, sha256: String): TeamArtifactBlobEntity? =
        database.queryOne("SELECT * FROM team_artifact_blobs WHERE room_id = ? AND sha256 = ?", roomId, sha256)

    /** Inserts the row, or replaces the row of the same room and sha256. */
    suspend fun upsert(blob: TeamArtifactBlobEntity) {
        database.execute(
            "INSERT OR REPLACE INTO team_artifact_blobs (room_id, sha256, encoding, bytes, stored_bytes, refs, created_at) VALUES (?, ?, ?, ?, ?, ?, ?)",
            blob.roomId, blob.sha256, blob.encoding, blob.bytes, blob.storedBytes, blob.refs, blob.createdAt,
        )
    }

    suspend fun delete(roomId: String, sha256: String) {
        database.execute("DELETE FROM team_artifact_blobs WHERE room_id = ? AND sha256 = ?", roomId, sha256)
    }
}
