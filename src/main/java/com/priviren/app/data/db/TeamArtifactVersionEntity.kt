/*
 * Defines a Room table where each row records one artifact version in a room, with its kind,
 * status, optional task link, file change counts, byte total and creation time.
 */
package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique roomId and roomSeq index allows at most one row per sequence number within a room.
 */
@Entity(
    tableName = "team_artifact_versions",
    indices = [
        Index(value = ["roomId", "roomSeq"], unique = true),
        Index(value = ["roomId", "kind", "createdAt"]),
        Index(value = ["taskId", "createdAt"]),
    ],
)
data class TeamArtifactVersionEntity(
    @PrimaryKey val id: String,
    val roomId: String,
    val roomSeq: Int,
    val kind: String,
    val status: String,
    val taskId: String? = null,
    val taskStatus: String? = null,
    val title: String,
    val actorBotId: String? = null,
    val scope: String? = null,
    val restoredTarget: String? = null,
    val restoredPath: String? = null,
    val fileCount: Int,
    val added: Int,
    val modified: Int,
    val deleted: Int,
    val bytes: Long,
    val contentState: String,
    val createdAt: Long,
)
