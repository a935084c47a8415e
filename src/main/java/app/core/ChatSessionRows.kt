package app.core

import org.json.JSONObject

/** One row of ChatRepository.searchSessions' query; firstUserParts is the parts JSON of the first user message. */
data class SessionSearchRow(
    val id: String,
    val title: String?,
    val firstUserParts: String?,
    val source: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val messageCount: Int,
)

/** The newest message of a session (ChatDao.getLastMessageParts). */
data class LastMessageRow(val sessionId: String, val role: String, val partsJson: String)

/** A message as ChatRepository.listMessageSummaries gives it: its text summary, cut to maxChars. */
data class MessageSummary(
    val id: String,
    val role: String,
    val createdAt: Long,
    val summary: String,
    val summaryTruncated: Boolean,
)

/** Token counts of one reply; stored with the message in `token_usage` as a JSON object. */
data class TokenUsage(
    val inputTokens: Int? = null,
    val outputTokens: Int? = null,
    val cacheReadTokens: Int? = null,
    val cacheWriteTokens: Int? = null,
) {
    fun toJson(): String = JSONObject().apply {
        inputTokens?.let { put("inputTokens", it) }
        outputTokens?.let { put("outputTokens", it) }
        cacheReadTokens?.let { put("cacheReadTokens", it) }
        cacheWriteTokens?.let { put("cacheWriteTokens", it) }
    }.toString()
}
