package com.priviren.app.data.db

/**
 * A single team chat message belonging to a room.
 *
 * [partsJson] holds the message's content parts encoded as JSON.
 * System rows are tagged by [author] = [AUTHOR_SYSTEM].
 */
data class TeamMessageEntity(
    val id: String,
    val roomId: String,
    /** Position of this message inside its room's history. */
    val seq: Int,
    val author: String,
    val botId: String?,
    /** Display name of the message's speaker. */
    val name: String,
    val partsJson: String,
    val createdAt: Long,
) {
    /**
     * Values for [author]. They are plain strings, so changing one stops it matching rows that
     * already hold the old value.
     */
    companion object {
        const val AUTHOR_USER = "user"
        const val AUTHOR_BOT = "bot"
        const val AUTHOR_SYSTEM = "system"
    }
}
