package com.priviren.app.data.db

/** Read cursor for one (viewer, peer) pair. */
data class TeamActivityCursorEntity(
    val viewerBotId: String,
    val peerBotId: String,
    val lastSeenSeq: Long,
    val updatedAt: Long,
)
