package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ThinkingLevel
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat screen's view model: one chat session, its messages through [chatRepository], and the
 * turn that sends the user's message to the selected model and streams the reply into the session.
 *
 * ViewModelFactory3 builds it with the session key (an existing session id, or a key from
 * SessionListViewModel.newSessionKey for a chat that has no session yet) and the app's stores. The
 * R8-merged class in ChatViewModel.kt (ChatViewModelRoles) calls this class ChatController.
 *
 * AetherSessionCache.sessionFor (through ViewModelFactory3) passes, after the context, the memory
 * store (FileCacheStore), the skill repository (EventBus), the MCP repository (ReflectionDao), the
 * team repository and the team project repository, then the usage ledger and budget. This view
 * model's turn uses none of them; they are kept untyped while their classes are not in the build.
 */
class ChatViewModel(
    sessionKey: String,
    val chatRepository: ChatRepository,
    val providerStore: SettingsStore,
    @JvmField val appContext: Context,
    memoryRepository: Any?,
    skillRepository: Any?,
    mcpRepository: Any?,
    teamRepository: Any?,
    teamProjectRepository: Any?,
    usageLedger: Any?,
    usageBudget: UsageBudget?,
) : ViewModel() {

    companion object {
        /** Task statuses that count as still running. */
        @JvmField
        val ACTIVE_STATUSES: Set<String> = TaskStatuses.ACTIVE_STATUSES as Set<String>

        private const val NEW_SESSION_PREFIX = "__new__"
        private const val FOLDER_MARKER = "__fld__"
        private const val DEFAULT_MAX_TOKENS = 4096

        /** A message's parts as stored in `parts_json`: one text part. */
        fun textParts(text: String): String =
            JSONArray().put(JSONObject().put("type", "text").put("value", text)).toString()
    }

    /** A notice shown in the chat and never sent to the model; kind is "info", "compact" or "error". */
    data class SystemInfo(val text: String, val kind: String, val detail: String?, val timeMs: Long)

    /** The key the screen was opened with; a new-session key carries the folder the chat goes to. */
    @JvmField
    val sessionId2: String = sessionKey

    /** The session's id in the database, empty until the first message creates the session. */
    @JvmField
    var activeSessionId: String = if (sessionKey.startsWith(NEW_SESSION_PREFIX)) "" else sessionKey

    /** The session's messages in order, with the reply being streamed as the last one. */
    @JvmField
    val messages = MutableStateFlow<List<ChatPart>>(emptyList())

    /** Notices appended by appendSystemInfo. */
    val systemInfo = MutableStateFlow<List<SystemInfo>>(emptyList())

    /** True while a reply is being streamed. */
    val isStreaming = MutableStateFlow(false)

    /** The last failure of a turn (no usable model, a refused key, a provider error), or null. */
    val errorMessage = MutableStateFlow<String?>(null)

    /** Reasoning effort asked of models that support it. */
    val thinkingLevel = MutableStateFlow(ThinkingLevel.OFF)

    /** Text pushed in by the screen's text callbacks (ForwardingHandler variant 0). */
    @JvmField
    val cancelFlow: MutableState<String?> = mutableStateOf(null)

    /** The running turn, cancelled by cancelStream. */
    var activeJob: Job? = null

    /** The id of the reply the running turn streams, or null. */
    private var streamingReplyId: String? = null

    /** Tool calls still running, by the id of the entry (turn) that made them. */
    @JvmField
    val activeToolCalls = MutableStateFlow<Map<String, Any>>(emptyMap())

    /** Set by the paths that stop a turn early (StopAgentJob, CompactCompletion) once their notice is posted. */
    @JvmField
    val busy = MutableStateFlow(false)

    /** When an entry's content last changed (streamed text or updateEntryContent). */
    @JvmField
    var lastUpdateTime: Long = 0L

    /** The time of the session's last activity, as the stop paths record it. */
    @JvmField
    var lastActivityMs: Long = 0L

    init {
        if (activeSessionId.isNotEmpty()) {
            viewModelScope.launch { reloadMessages() }
        }
    }

    fun setThinkingLevel(level: ThinkingLevel) {
        thinkingLevel.value = level
    }

    fun appendSystemInfo(text: String, kind: String, detail: String?) {
        systemInfo.value = systemInfo.value + SystemInfo(text, kind, detail, System.currentTimeMillis())
    }

    /**
     * The session's id, creating the session on first use: the model it starts with is the one a
     * turn would use now, and a folder named in the new-session key holds it.
     */
    suspend fun ensureSessionId(): String {
        if (activeSessionId.isNotEmpty()) return activeSessionId
        val now = System.currentTimeMillis()
        val folderId = sessionId2.substringAfter(FOLDER_MARKER, "").ifEmpty { null }
        val session = ChatSessionEntity(
            id = UUID.randomUUID().toString(), modelId = selectModel(null)?.model?.id ?: "",
            createdAt = now, updatedAt = now, folderId = folderId,
        )
        chatRepository.dao.insertSession(session)
        activeSessionId = session.id
        return session.id
    }

    suspend fun reloadMessages() {
        if (activeSessionId.isNotEmpty()) messages.value = chatRepository.getMessages(activeSessionId).map {
            ChatPart(it.id, it.role, ChatRepository.summarizeParts(it.partsJson))
        }
    }

    /**
     * Writes text and attachments into the entry with this id (a message of the list or the reply
     * being streamed), with its streaming and error marks; an id not in the list changes nothing.
     */
    fun updateEntryContent(entryId: String, text: String, attachments: List<String>, streaming: Boolean, error: Boolean) {
        if (messages.value.none { it.id == entryId }) return
        messages.value = messages.value.map {
            if (it.id == entryId) it.copy(text = text, attachments = attachments, streaming = streaming, error = error) else it
        }
        lastUpdateTime = System.currentTimeMillis()
    }

    /** Stops the turn running for this id (the session's id or the id of the reply it streams). */
    fun cancelJob(id: String) {
        if (id == activeSessionId || id == sessionId2 || id == streamingReplyId) cancelStream()
    }

    /** Ends the response: streaming stops and the text is posted as a notice. */
    fun finishResponse(text: String) {
        isStreaming.value = false
        appendSystemInfo(text, "info", null)
    }

    /**
     * Sends text as the user's message of a new turn. While a reply is still streaming the text is
     * not sent (one turn at a time per session).
     * skipPreSendCompaction is set by callers that already compacted (or queued) the history; this
     * view model has no pre-send compaction step, so it does not change the turn.
     */
    fun sendMessage(text: String, skipPreSendCompaction: Boolean) {
        if (text.isBlank() || isStreaming.value) return
        isStreaming.value = true
        errorMessage.value = null
        activeJob = viewModelScope.launch {
            try {
                runTurn(text)
            } finally {
                isStreaming.value = false
            }
        }
    }

    /** Stops the running turn; the part of the reply received so far stays in the session. */
    fun cancelStream() {
        activeJob?.cancel()
        activeJob = null
    }

    private suspend fun runTurn(text: String) {
        val sid = ensureSessionId()
        chatRepository.insertMessage(sid, "user", textParts(text))
        reloadMessages()
        val history = messages.value
        val entry = selectModel(chatRepository.dao.getSessionById(sid))
        val provider = entry?.let { providerStore.getProvider(it.providerId) }
        val apiKey = provider?.let { providerStore.getApiKey(it) }
        if (entry == null || provider == null || apiKey == null) {
            errorMessage.value = "No model with an API key is set up"
            appendSystemInfo(errorMessage.value!!, "error", null)
            return
        }
        val client = try {
            createChatProvider(provider, apiKey, entry.model, appContext)
        } catch (e: Exception) {
            errorMessage.value = e.message
            appendSystemInfo(e.message ?: e.javaClass.simpleName, "error", null)
            return
        }
        val request = history.filter { it.role == "user" || it.role == "assistant" }.map {
            // Mask 92 leaves the image, audio and content parts empty and the reasoning null.
            LLMMessage(if (it.role == "user") MessageRole.USER else MessageRole.ASSISTANT,
                it.text, null, null, null, it.id, null, 92)
        }
        val replyId = UUID.randomUUID().toString()
        streamingReplyId = replyId
        val reply = StringBuilder()
        var usage: LLMUsage? = null
        var stopReason: String? = null
        try {
            client.createPlan(request, null, entry.model.maxOutputTokens ?: DEFAULT_MAX_TOKENS, null,
                emptyList<Any>(), emptyList<Any>(), thinkingLevel.value).collect { delta ->
                when (delta) {
                    is ContentDelta -> {
                        reply.append(delta.text)
                        showPartialReply(sid, replyId, reply.toString())
                    }
                    is UsageHolder -> usage = delta.usage
                    is FinishedState -> stopReason = delta.stopReason
                    is ErrorEvent -> errorMessage.value = delta.message
                    else -> {}
                }
            }
        } catch (e: CancellationException) {
            stopReason = "cancelled"
            withContext(NonCancellable) { saveReply(sid, entry, reply, stopReason, usage) }
            throw e
        } catch (e: Exception) {
            errorMessage.value = e.message ?: e.javaClass.simpleName
            appendSystemInfo(errorMessage.value!!, "error", null)
        }
        saveReply(sid, entry, reply, stopReason, usage)
    }

    /** The streamed text so far, shown as the session's last message until the reply is stored. */
    private fun showPartialReply(sid: String, replyId: String, text: String) {
        val stored = messages.value.filter { it.id != replyId }
        messages.value = stored + ChatPart(replyId, "assistant", text, streaming = true)
        lastUpdateTime = System.currentTimeMillis()
    }

    private suspend fun saveReply(sid: String, entry: ModelEntry3, reply: StringBuilder, stopReason: String?, usage: LLMUsage?) {
        if (reply.isNotEmpty()) {
            val tokens = usage?.let { TokenUsage(it.inputTokens, it.outputTokens, it.cacheReadInputTokens, it.cacheCreationInputTokens) }
            chatRepository.insertMessage(sid, "assistant", textParts(reply.toString()), stopReason, entry.model.id, tokens)
        }
        streamingReplyId = null
        reloadMessages()
    }

    /**
     * The model a turn uses: the session's own model when it is usable, else the default model,
     * else the first usable one.
     */
    private fun selectModel(session: ChatSessionEntity?): ModelEntry3? {
        val usable = providerStore.listAll()
        return usable.firstOrNull { session != null && it.uuid == session.modelBinding }
            ?: usable.firstOrNull { session != null && it.model.id == session.modelId }
            ?: providerStore.getDefaultModel()
            ?: usable.firstOrNull()
    }
}
