/*
 * Indexes shared files by room and path, storing each file's SHA-256 digest, size and update time;
 * ConversationEntity is an alias for TeamRoomEntity.
 */
package com.priviren.app.data.db

import com.priviren.app.data.db.TeamRoomEntity as ConversationEntity
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Shared-file index for a team room. updatedByTask records who changed the file.
 */
@Entity(
    tableName = "team_files",
    primaryKeys = ["roomId", "path"],
    foreignKeys = [ForeignKey(
        entity = ConversationEntity::class, parentColumns = ["id"], childColumns = ["roomId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("roomId")]
)
/**
 * One row per path per room; deleting the parent room cascades to its file rows.
 */
data class TeamFileEntity(
    val roomId: String,
    val path: String,
    val sha256: String,
    val size: Long,
    val updatedByTask: String? = null,
    val updatedAt: Long
)
