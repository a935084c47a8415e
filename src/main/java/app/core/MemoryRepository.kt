/*
 * Wraps the DAOs and chat writer used for bot memory and reflections: it reads team bots, memory
 * entries and reflection records, saves reflections, and keeps one chat session per bot for
 * reflection messages. Message content is stored as a JSON array of typed parts. appendTextMessage
 * writes a single text part, and loadChatHistory reads back only text parts, so both depend on
 * that format.
 */
package app.core

import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.MemoryReflectionEntity
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class MemoryRepository(
    private val teamDao: TeamBotDao,
    private val entryDao: MemoryDao,
    val reflectionDao: MemoryReflectionDao,
    taskDao: TeamTaskDao,
    private val chatDao: ChatDao,
    private val messageWriter: ChatRepository,
) {
    suspend fun loadTeam(botId: String) = teamDao.getTeamBotById(botId)

    /**
     * The entry is looked up with the fixed first argument "bot" and the bot id.
     */
    suspend fun getBotEntry(botId: String) = entryDao.getEntry("bot", botId)

    suspend fun loadChatHistory(sessionId: String): List<SliceMessage> {
        val messages = chatDao.getMessages(sessionId)
        // A message is dropped when its parts fail to parse or hold no non-blank text, so the
        // result can be shorter than the stored list. For example, parts
        // [{"type":"text","value":"hi"},{"type":"image"},{"type":"text","value":"there"}] give the
        // text "hi\nthere".
        return messages.mapNotNull { message ->
            val extracted =
                runCatching {
                    val parts = JSONArray(message.partsJson)
                    val builder = StringBuilder()
                    for (index in 0 until parts.length()) {
                        // Array entries that are not JSON objects are skipped, not treated as
                        // errors.
                        val obj = parts.optJSONObject(index) ?: continue
                        if (obj.optString("type") == "text") {
                            val text = obj.optString("value", "")
                            if (text.isNotBlank()) {
                                // A newline goes only between text pieces, so the result never
                                // starts with one.
                                if (builder.isNotEmpty()) builder.append('\n')
                                builder.append(text)
                            }
                        }
                    }
                    builder.toString().takeIf { it.isNotBlank() }
                }.getOrNull()
            extracted?.let { SliceMessage(message.id, message.role, it) }
        }
    }

    suspend fun getLatestSessionId(botId: String) =
        chatDao.getLatestSessionForBot(botId)?.id

    suspend fun getLastTaskReflectionTime(botId: String): Long? =
        reflectionDao.getLastTaskReflectionTime(botId)

    suspend fun countRecentReflections(
        botId: String,
        since: Long,
    ): Int =
        reflectionDao.countRecentReflections(botId, since)

    suspend fun getRecentReflections(
        botId: String,
        limit: Int,
    ) = reflectionDao.getRecentReflections(botId, limit)

    suspend fun findRunningReflection(botId: String) =
        reflectionDao.findRunningReflection(botId)

    suspend fun appendTextMessage(
        sessionId: String,
        role: String,
        text: String,
    ) {
        // Blank text is never written, and loadChatHistory would drop such a message anyway.
        if (text.isBlank()) return
        val partsJson =
            JSONArray()
                .put(
                    JSONObject()
                        .put("type", "text")
                        .put("value", text),
                ).toString()
        messageWriter.insertMessage(sessionId, role, partsJson)
    }

    suspend fun saveReflection(entity: MemoryReflectionEntity) {
        reflectionDao.insertReflection(entity)
    }

    suspend fun getOrCreateReflectionSession(botId: String): String {
        // At most the first eight characters of the bot id are used, so "abcdef123456" gives
        // "reflection:abcdef12".
        val title = "reflection:" + botId.take(8)
        // An existing session with this title is reused, so repeated calls return the same id
        // instead of creating duplicates.
        val existing = chatDao.getSessionForBotByTitle("reflection", title)
        if (existing != null) return existing.id
        val now = System.currentTimeMillis()
        val entity =
            ChatSessionEntity(
                UUID.randomUUID().toString(),
                title,
                "reflection",
                now,
                now,
                null,
                null,
                null,
                "reflection",
                0,
                null,
                0,
                null,
                null,
                null,
                1,
                null,
            )
        // The random id is returned only after the insert call has completed.
        chatDao.insertSession(entity)
        return entity.id
    }
}
