package com.priviren.app.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A chat-thread folder.
 */
@Entity(
    tableName = "folder",
    indices = [Index("pinnedAt")],
)
data class FolderEntity(
    @PrimaryKey val id: String,
    val name: String,
    val icon: String? = null,
    val color: String? = null,
    /** [ORIGIN_MANUAL] or [ORIGIN_AI]. */
    val origin: String = ORIGIN_MANUAL,
    val sortIndex: Int = 0,
    /** Time the folder was pinned, or null when it is not pinned. */
    val pinnedAt: Long? = null,
    /** An optional description of what belongs in this folder. */
    val description: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
) {
    /**
     * Pinned state comes only from pinnedAt, so unpinning means setting it back to null.
     */
    val isPinned: Boolean get() = pinnedAt != null

    companion object {
        /**
         * These strings are stored in the origin column; renaming them would stop existing rows
         * from matching.
         */
        const val ORIGIN_MANUAL = "manual"
        const val ORIGIN_AI = "ai"

        /** Length guideline for [description] text. */
        const val DESC_MAX_CHARS = 100
    }
}
