/*
 * Links bots to team rooms with one row per room and bot, recording the join time, the default
 * flag and who added the member.
 */
package com.priviren.app.data.db

import com.priviren.app.data.db.TeamRoomEntity as ConversationEntity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** Bot ⇌ team membership. */
@Entity(
    tableName = "team_members",
    primaryKeys = ["roomId", "botId"],
    foreignKeys = [ForeignKey(
        entity = ConversationEntity::class, parentColumns = ["id"], childColumns = ["roomId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("roomId"), Index("botId")]
)
/**
 * Only roomId has a foreign key: deleting a room removes its memberships, while botId is only
 * indexed for per-bot lookups.
 */
data class TeamMemberEntity(
    val roomId: String,
    val botId: String,
    @ColumnInfo(name = "is_default")
    val isDefault: Int = 0,
    val joinedAt: Long,
    // ADDED_BY_USER, or ADDED_BY_BOT_PREFIX followed by a bot id.
    val addedBy: String? = null,
    val addedAt: Long = 0L,
    val createdByBot: Int = 0
) {
    companion object {
        const val ADDED_BY_BOT_PREFIX = "bot:"
        const val ADDED_BY_USER = "user"
    }
}
