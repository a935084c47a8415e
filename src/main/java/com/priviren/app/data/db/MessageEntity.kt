package com.priviren.app.data.db

/** One row of `messages`; deleting its session deletes it (ON DELETE CASCADE). */
data class MessageEntity(
    val id: String,
    val sessionId: String,
    val role: String,
    val partsJson: String,
    val createdAt: Long,
    val tokenUsage: String? = null,
    val sortOrder: Int,
    val reasoningContent: String? = null,
    val streamInterruptCount: Int = 0,
    val updatedAt: Long? = null,
    val errorInfo: String? = null,
    val modelId: String? = null,
    val modelDisplayName: String? = null,
    val providerType: String? = null,
    val providerInstanceId: String? = null,
)
