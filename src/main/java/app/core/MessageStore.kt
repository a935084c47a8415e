/*
 * Turns chat messages into JSON part arrays for the repository and back. Each stored row keeps a
 * role and a JSON array of typed parts: text, toolUse or toolResult. Writing goes through
 * saveMessages or addUserMessage, and loadMessages parses rows back into LLMMessage objects.
 */
package app.core

import org.json.JSONArray
import org.json.JSONObject

/** The role and parts JSON of one message to save: the row ChatRepository.insertMessages writes. */
typealias PartInput = NewMessage

class MessageStore(
    val repository: ChatRepository
) {
    
    /**
     * Writes every part in a single insertMessages call.
     */
    suspend fun saveMessages(sessionId: String, parts: List<PartInput>) {
        // An empty list returns before the repository is touched.
        if (parts.isEmpty()) return
        repository.insertMessages(
            sessionId = sessionId,
            messages = parts.map { part ->
                NewMessage(part.role, part.partsJson)
            }
        )
    }
    
    suspend fun addUserMessage(sessionId: String, text: String) {
        // For example, "hi" becomes [{"type":"text","value":"hi"}].
        val partsJson = toJsonText(text)
        repository.insertMessage(sessionId, "user", partsJson)
    }
    
    suspend fun loadMessages(sessionId: String): List<LLMMessage> {
        val entities = repository.loadMessages(sessionId)
        return entities.mapNotNull { entity ->
            val role = if (entity.role == "user") MessageRole.USER else MessageRole.ASSISTANT
            val contentParts = ArrayList<ContentPart2>()
            val textBuilder = StringBuilder()
            // A row whose partsJson does not parse as a JSON array is dropped from the result.
            val arr = runCatching { JSONArray(entity.partsJson) }.getOrNull() ?: return@mapNotNull null

            for (i in 0 until arr.length()) {
                // Entries that are not objects are skipped, and unknown types fall through the
                // when untouched.
                val item = arr.optJSONObject(i) ?: continue
                when (item.optString("type")) {
                    "text" -> {
                        val value = item.optString("value", "")
                        // Empty text is skipped. The remaining text parts are joined with no
                        // separator into the message text.
                        if (value.isNotEmpty()) {
                            textBuilder.append(value)
                            contentParts += TextItem(value)
                        }
                    }
                    "toolUse" -> {
                        val value = item.optJSONObject("value") ?: continue
                        val toolUseId = value.optString("toolUseId", "")
                        val name = value.optString("name", "")
                        // Input that fails to parse becomes an empty object rather than failing
                        // the row.
                        val input = runCatching { JSONObject(value.optString("input", "{}")) }.getOrElse { JSONObject() }
                        val sig = value.optString("thoughtSignature", "").takeIf { it.isNotEmpty() }
                        contentParts += ToolUsePart(toolUseId, name, sig, input)
                    }
                    "toolResult" -> {
                        val value = item.optJSONObject("value") ?: continue
                        // The stored success flag is inverted here. A missing flag counts as
                        // success, so the last argument becomes false.
                        contentParts += ToolResult2(
                            value.optString("toolUseId", ""),
                            value.optString("name", ""),
                            value.optString("output", ""),
                            !value.optBoolean("success", true)
                        )
                    }
                }
            }

            // A row with no recognised parts yields null, and mapNotNull drops it.
            if (contentParts.isNotEmpty()) {
                LLMMessage(
                    role,
                    textBuilder.toString(),
                    null, null, contentParts,
                    entity.id,
                    null, 76
                )
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * A single-text-part array, the same format loadMessages reads.
         */
        fun toJsonText(text: String): String = JSONArray()
            .put(JSONObject().put("type", "text").put("value", text))
            .toString()
    }
}
