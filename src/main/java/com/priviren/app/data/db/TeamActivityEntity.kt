/*
 * One activity record in a room, made by an actor bot. It carries a seq value, an optional session
 * and target, and a summary whose cap is SUMMARY_MAX.
 */
package com.priviren.app.data.db

data class TeamActivityEntity(
    val id: String,
    val roomId: String,
    val actorBotId: String,
    val sessionId: String? = null,
    val kind: String,
    val target: String? = null,
    val targetKey: String? = null,
    val summary: String,
    val seq: Long,
    val createdAt: Long,
) {
    companion object {
        /** Maximum summary length. */
        const val SUMMARY_MAX = 200
    }
}
