/*
 * Keeps a chat's messages in memory and queues a stored row for each appended message, as a role
 * and a JSON array string of typed parts. Appending assistant messages only queues rows, while
 * appending user parts queues a row and then flushes. Any queued assistant rows are therefore
 * saved in one batch with the user row that follows them.
 */
package app.core

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.serialization.json.put
import kotlin.coroutines.cancellation.CancellationException

/**
 * 模型消息会话状态：内存消息 list、pending transcript 行队列、lastAssistantText，
 * 以及把模型/用户产出映射成持久化记录的 append* 投影；[flushPending] 批量写盘。
 */
internal class ChatTranscriptSession(
    private val messages: ArrayList<LLMMessage>,
    private val transcript: MessageStore,
    private val sessionId: String,
) : ContextProvider {
    /**
     * Rows awaiting storage, in append order. Each row is "assistant" or "user" plus a JSON array
     * string.
     */
    private val pendingEntries = ArrayList<PartInput>()
    /**
     * Within this class, changed only after a successful save whose batch yields non-blank
     * assistant text.
     */
    var lastAssistantText: String? = null

    @Throws(JSONException::class)
    override fun appendAssistantMessage(message: LLMMessage) {
        // The in-memory list keeps the message as given. Only the stored row sanitizes its text
        // and drops empty text and other part kinds.
        messages += message
        val partsArray = JSONArray()
        message.contentParts.forEach { part ->
            when (part) {
                is TextItem -> if (part.text.isNotEmpty())
                    partsArray.put(JSONObject().put("type", "text").put("value", DsmlSanitizer.sanitize(part.text)))
                is ToolUsePart -> {
                    val value = JSONObject()
                        .put("toolUseId", part.id)
                        .put("name", part.name)
                        .put("input", part.input.toString())
                    val thoughtSignature = part.thoughtSignature
                    // A null or blank signature is left out, so the key is present only when it
                    // has content.
                    if (!thoughtSignature.isNullOrBlank()) {
                        value.put("thoughtSignature", thoughtSignature)
                    }
                    partsArray.put(JSONObject().put("type", "toolUse").put("value", value))
                }
                else -> {}
            }
        }
        // If no part made an entry, for example when every text part is empty, the plain content
        // is stored as one text part. If that is empty too, the row is an empty array.
        if (partsArray.length() == 0 && message.content.isNotEmpty()) {
            partsArray.put(JSONObject().put("type", "text").put("value", DsmlSanitizer.sanitize(message.content)))
        }
        // Queued only. Nothing is written until the next flushPending.
        pendingEntries += PartInput("assistant", partsArray.toString())
    }

    @Throws(JSONException::class)
    override suspend fun appendUserParts(parts: List<ContentPart2>) {
        // The in-memory user message has empty content and carries the parts unchanged. Unlike
        // assistant rows, user text is stored unsanitized.
        messages += LLMMessage(MessageRole.USER, "", contentParts = parts)
        val partsArray = JSONArray()
        parts.forEach { part ->
            when (part) {
                is ToolResult2 -> partsArray.put(
                    JSONObject().put("type", "toolResult").put("value", JSONObject()
                        .put("toolUseId", part.id)
                        .put("name", part.name)
                        .put("output", part.content)
                        .put("success", !part.isError))
                )
                is TextItem -> if (part.text.isNotEmpty()) partsArray.put(JSONObject().put("type", "text").put("value", part.text))
                else -> {}
            }
        }
        pendingEntries += PartInput("user", partsArray.toString())
        // Writes this row together with any assistant rows queued before it.
        flushPending()
    }

    /** 批量写盘 pending 行；成功后记录最近一条非空 assistant 文本。 */
    suspend fun flushPending() {
        // An empty queue touches neither storage nor lastAssistantText.
        if (pendingEntries.isEmpty()) return
        // The copy keeps the batch intact when the queue is cleared.
        val batch = pendingEntries.toList()
        // The queue is cleared before saving; rows from a failed write are logged and put back
        // at its front.
        pendingEntries.clear()
        // 取最后一条 assistant 行中所有 text 部分，以换行拼接；解析失败时为空串
        val latestAssistantText = batch.lastOrNull { it.role == "assistant" }
            ?.let { entry ->
                runCatching {
                    val array = JSONArray(entry.content)
                    val builder = StringBuilder()
                    for (i in 0 until array.length()) {
                        val item = array.optJSONObject(i)
                        // Tool-use entries fail this check. Text parts with values "a" and "b"
                        // around a tool use give "a\nb".
                        if (item != null && item.optString("type") == "text") {
                            if (builder.isNotEmpty()) builder.append('\n')
                            builder.append(item.optString("value", ""))
                        }
                    }
                    builder.toString().trim()
                }.getOrDefault("")
            }
        try {
            transcript.saveMessages(sessionId, batch)
            // A batch without assistant text, or one that fails to parse, keeps the previous
            // value.
            if (!latestAssistantText.isNullOrBlank()) {
                lastAssistantText = latestAssistantText
            }
        } catch (t: Throwable) {
            AppLog.i("TeamTask", "transcript batch write failed session=${sessionId.take(8)} size=${batch.size} err=${t.message}")
            // Inserting at index 0 puts failed rows ahead of any appended meanwhile, so the order
            // is kept on retry.
            pendingEntries.addAll(0, batch)
            // Cancellation is rethrown after the rows are restored. Other errors are swallowed,
            // and the rows stay queued.
            if (t is CancellationException) throw t
        }
    }

    // ── ContextProvider ──
    override fun getMessages(): List<LLMMessage> = messages.toList()
    /**
     * These provider hooks report no streaming and no pending work, ignore progress, and reject
     * every reminder.
     */
    override fun getIsStreaming(): Boolean = false
    override fun onProgress(step: Int) {}
    override fun hasPendingWork(): Boolean = false
    override fun acceptsReminder(reminder: String): Boolean = false
    override suspend fun requestToolPermission(index: Int, total: Int, name: String): PermissionResult = PermissionResult()
}
