package com.priviren.app.data.db

/**
 * Team chat room row.
 *
 * [kind] tags the room type ([KIND_GROUP] by default). [memberMode] is the
 * composition policy: [MEMBER_MODE_MANUAL] or [MEMBER_MODE_AUTO].
 */
data class TeamRoomEntity(
    val id: String,
    val name: String,
    val kind: String = KIND_GROUP,
    val leaderBotId: String?,
    val memberMode: String = MEMBER_MODE_MANUAL,
    /** Archive flag. */
    val archived: Int = 0,
    /** A short brief for the team. Empty = unset. */
    val brief: String = "",
    /** Who last set the brief. */
    val briefUpdatedBy: String? = null,
    val briefUpdatedAt: Long = 0L,
    val createdAt: Long,
    val updatedAt: Long,
) {
    companion object {
        /**
         * Values for [kind] and [memberMode], stored as plain strings. Both defaults come from
         * here.
         */
        const val KIND_GROUP = "group"
        const val MEMBER_MODE_MANUAL = "manual"
        const val MEMBER_MODE_AUTO = "auto"
        /**
         * Both [memberMode] values. A new mode must be added here too.
         */
        private val MEMBER_MODES = setOf(MEMBER_MODE_AUTO, MEMBER_MODE_MANUAL)
    }
}
