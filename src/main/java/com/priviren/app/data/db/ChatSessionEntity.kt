package com.priviren.app.data.db

/** One row of `sessions`: a chat session and its per-session settings. */
data class ChatSessionEntity(
    val id: String,
    val title: String? = null,
    val modelId: String,
    val createdAt: Long,
    val updatedAt: Long,
    val category: String? = null,
    val lastMessage: String? = null,
    val modelBinding: String? = null,
    val source: String? = null,
    val memoryEnabled: Int = 1,
    val pinnedAt: Long? = null,
    val editCount: Int = 0,
    val thinkingOverride: String? = null,
    val folderId: String? = null,
    val botId: String? = null,
    val hidden: Int = 0,
    val roomId: String? = null,
)
