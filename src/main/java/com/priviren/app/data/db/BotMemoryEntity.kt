/*
 * Plain value holding a bot's memory text and its last-update details.
 */
package com.priviren.app.data.db

data class BotMemoryEntity(
    val botId: String,
    val content: String,
    val updatedAt: Long,
    val updatedBy: String? = null
)
