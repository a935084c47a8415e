package app.core

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.MessageEntity
import com.priviren.app.data.model.ThinkingLevel
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.LongAdder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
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
        private const val NO_MODEL = "No model with an API key is set up"
        /** Pastes longer than this stand in the input as a [Pasted#N] token (processPastedText). */
        private const val PASTE_INLINE_LIMIT = 1000
        private val PASTE_TOKEN = Regex("\\[Pasted#(\\d+)]")

        /**
         * search_tools, which ConnectorToolSession answers: it searches the tools of the connectors
         * granted to the chat and arms the best hit (or the hit named by arm), which the next
         * request offers as connector__<connector>__<tool>.
         */
        private val SEARCH_TOOLS = ToolSpec("search_tools",
            "Search the tools of the connectors you may use. The best hit (or the ref given as arm) is armed: the next request offers it as connector__<connector>__<tool>.",
            mapOf("query" to ParamSchema("string", "What the tool should do, in a few words.", null),
                "limit" to ParamSchema("integer", "Most hits to return (1-10, default 5).", null),
                "arm" to ParamSchema("string", "A hit's ref (connectorId:toolName) to arm instead of the best hit.", null)),
            listOf("query"), listOf("query", "limit", "arm"))

        /**
         * The sort order from which the stored rows of session [chatId] go when the chat list
         * ([items]) is cut at [index] ([message]): the sort order of that message's row; -1 when
         * the message has no stored row (a reply still streaming), and then nothing is deleted.
         */
        @JvmStatic
        suspend fun findUserMessageSortOrder(vm: ChatViewModel, chatId: String, items: List<ChatPart>, index: Int, message: ChatPart): Int =
            vm.chatRepository.getMessages(chatId).firstOrNull { it.id == message.id }?.sortOrder ?: -1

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

    /** [isStreaming], under the name the rerun and retry paths clear it by. */
    val _isStreaming: MutableStateFlow<Boolean> get() = isStreaming

    /** The history limit and the stream key a rerun hands to the turn it starts (RerunFromToolBlock). */
    var maxMessages: Int = 0
    var streamKey: String = ""

    /** The model calls made on the current history (streamResponse adds one); reset when the history is rebuilt. */
    @JvmField
    val clock = LongAdder()

    /**
     * The agent loop's record of repeated tool calls; cleared when messages are deleted from the
     * session (deleteFromMessageCoroutine).
     */
    @JvmField
    val loopDetector = ToolLoopDetector()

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

    /** Attachments picked for the next message; sendMessage sends them with its text. */
    val attachmentsState = MutableStateFlow<List<InputAttachment>>(emptyList())

    /** The input's text as set from outside the text field (ShareInjector lands a share in it); the screen shows it. */
    val inputText = MutableStateFlow("")

    /**
     * Set to true once a share has landed in the input (ShareInjector); handing the input over to
     * another session (ChatActionHandler) sets it back to false.
     */
    @JvmField
    val activeModel = MutableStateFlow(false)

    /** The two switches of the team task settings card (TeamTaskStateLambda, through ChatCallback kinds 1 and 2). */
    val primaryToggle = MutableStateFlow(false)
    val secondaryToggle = MutableStateFlow(false)

    fun setPrimaryToggle(on: Boolean) {
        primaryToggle.value = on
    }

    fun setSecondaryToggle(on: Boolean) {
        secondaryToggle.value = on
    }

    fun setInputText(text: String) {
        inputText.value = text
    }

    /** Adds [attachment] to the attachments picked for the next message. */
    fun addAttachment(attachment: InputAttachment) {
        attachmentsState.value = attachmentsState.value + attachment
    }

    /** The chat list's entries (messages), under the name the send and load paths use. */
    val uiMessages: MutableStateFlow<List<ChatPart>> get() = messages

    /** The chat list's entries as a list the delete path clears and refills; each change replaces [messages]' value. */
    val chatHistory: MutableList<ChatPart> = object : AbstractMutableList<ChatPart>() {
        override val size: Int get() = messages.value.size
        override fun get(index: Int): ChatPart = messages.value[index]
        override fun add(index: Int, element: ChatPart) {
            messages.value = messages.value.toMutableList().apply { add(index, element) }
        }
        override fun removeAt(index: Int): ChatPart =
            messages.value[index].also { messages.value = messages.value.toMutableList().apply { removeAt(index) } }
        override fun set(index: Int, element: ChatPart): ChatPart =
            messages.value[index].also { messages.value = messages.value.toMutableList().apply { set(index, element) } }
    }

    /**
     * The conversation as the model gets it: the session's user and assistant messages in order,
     * each with the id of its stored row. Filled from the stored rows when the session is opened.
     */
    @JvmField
    val history: MutableList<LLMMessage> = ArrayList()

    /** The model entry (uuid) the last turn used, null before the first. */
    val lastEntryIdState = MutableStateFlow<String?>(null)

    /** The model of the current client, set when a turn picks it. */
    var activeEntry: ModelConfig? = null

    /** The model client of the current turn. */
    var provider: DataSource2? = null

    /** Pastes standing in the input as [Pasted#N] tokens, by N (processPastedText). */
    private val pastes = LinkedHashMap<Int, String>()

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

    /** The stored row of this chat's session (SessionLoader's lookup); null while the session is not created yet. */
    suspend fun findSessionEntity(): ChatSessionEntity? =
        if (activeSessionId.isEmpty()) null else chatRepository.dao.getSessionById(activeSessionId)

    suspend fun reloadMessages() {
        if (activeSessionId.isEmpty()) return
        val rows = chatRepository.getMessages(activeSessionId)
        messages.value = rows.map { toChatMessage(it) }
        // An opened session's history comes from its rows; after that the turns extend it.
        if (history.isEmpty()) rows.filter { it.role == "user" || it.role == "assistant" }.forEach {
            history.add(parseMessage(it))
        }
    }

    /** A stored row as the chat list shows it. */
    fun toChatMessage(row: MessageEntity): ChatPart {
        // A message's files and pastes (its mediaRef parts) show as its attachments.
        val media = mediaRefs(row.partsJson)
        return ChatPart(row.id, row.role, ChatRepository.summarizeParts(row.partsJson),
            attachmentUris = media.map { Uri.fromFile(File(appContext.filesDir, it.optString("relativePath"))).toString() },
            attachmentLabels = media.map { it.optString("originalFileName") },
            attachmentMime = media.map { it.optString("mimeType") })
    }

    /**
     * A stored row as the model gets it in [history], with the row's id. A row of the agent loop
     * (toolUse or toolResult parts) keeps its text, tool calls and results as parts, read as
     * MessageStore.loadMessages reads them.
     */
    fun parseMessage(row: MessageEntity): LLMMessage {
        val role = if (row.role == "user") MessageRole.USER else MessageRole.ASSISTANT
        val array = runCatching { JSONArray(row.partsJson) }.getOrNull()
        val items = (0 until (array?.length() ?: 0)).mapNotNull { array!!.optJSONObject(it) }
        if (items.none { it.optString("type") == "toolUse" || it.optString("type") == "toolResult" }) {
            // Mask 92 leaves the image, audio and content parts empty and the reasoning null.
            return LLMMessage(role, ChatRepository.summarizeParts(row.partsJson), null, null, null, row.id, null, 92)
        }
        val parts = ArrayList<ContentPart2>()
        val text = StringBuilder()
        for (item in items) {
            val value = item.optJSONObject("value")
            when (item.optString("type")) {
                "text" -> item.optString("value", "").takeIf { it.isNotEmpty() }?.let { text.append(it); parts.add(TextItem(it)) }
                "toolUse" -> if (value != null) parts.add(ToolUsePart(value.optString("toolUseId", ""), value.optString("name", ""),
                    value.optString("thoughtSignature", "").takeIf { it.isNotEmpty() },
                    runCatching { JSONObject(value.optString("input", "{}")) }.getOrElse { JSONObject() }))
                "toolResult" -> if (value != null) parts.add(ToolResult2(value.optString("toolUseId", ""), value.optString("name", ""),
                    value.optString("output", ""), !value.optBoolean("success", true)))
            }
        }
        return LLMMessage(role, text.toString(), null, null, parts, row.id, null, 76)
    }

    /** The parts JSON of an agent loop row, as ChatTranscriptSession writes it: text, toolUse and toolResult parts. */
    private fun toolPartsJson(parts: List<ContentPart2>): String {
        val array = JSONArray()
        for (part in parts) {
            when (part) {
                is TextItem -> array.put(JSONObject().put("type", "text").put("value", part.text))
                is ToolUsePart -> array.put(JSONObject().put("type", "toolUse").put("value", JSONObject().put("toolUseId", part.id)
                    .put("name", part.name).put("input", part.args.toString()).apply { part.thoughtSignature?.takeIf { it.isNotBlank() }?.let { put("thoughtSignature", it) } }))
                is ToolResult2 -> array.put(JSONObject().put("type", "toolResult").put("value", JSONObject().put("toolUseId", part.id)
                    .put("name", part.name).put("output", part.content).put("success", !part.isError)))
            }
        }
        return array.toString()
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

    /** Stops the turn running for any of these messages (see cancelJob). */
    fun cancelJobs(rows: List<MessageEntity>) {
        rows.forEach { cancelJob(it.id) }
    }

    /** Stops the running turn when the reply it streams is not among the entries kept ([keptIds]). */
    fun pruneJobs(keptIds: Set<String>) {
        val replyId = streamingReplyId
        if (replyId != null && replyId !in keptIds) cancelStream()
    }

    /**
     * Starts a turn on the history as it stands (rerunFromToolBlock, retryFromMessage name the
     * caller in [reason]): the token of an OAuth client is refreshed first, as sendMessage does
     * before a send, then the reply of [client] is streamed by a SendStreamJob. True once the job
     * is launched; false when there is no client.
     */
    suspend fun refreshOAuthToken(client: Any?, reason: String): Boolean {
        var current = client as? DataSource2 ?: return false
        if ((current as? AnthropicProvider)?.oauth == true) {
            // Failures are only logged, so the turn goes on with the current client.
            try {
                val entry = lastEntryIdState.value?.let { id -> providerStore.listAll().firstOrNull { it.uuid == id } }
                val inst = entry?.let { providerStore.getProvider(it.providerId) }
                if (inst != null) {
                    val tok = ClaudeOAuthProvider(appContext, inst.id).refreshAccessToken()
                    if (tok != null && tok != providerStore.getApiKey(inst)) {
                        providerStore.updateApiKey(inst.id, tok)
                        current = createChatProvider(inst, tok, activeEntry ?: current.source, appContext)
                        provider = current
                    }
                }
            } catch (e: Exception) {
                AppLogger.w("ChatViewModel", "$reason: OAuth token refresh failed: ${e.message}")
            }
        }
        val systemPrompt = buildSystemPrompt()
        val clientRef = Ref.ObjectRef<Any?>()
        clientRef.element = current
        isStreaming.value = true
        activeJob = viewModelScope.launch(Dispatchers.IO, block = SendStreamJob(resolveSessionId(), this, clientRef, systemPrompt))
        return true
    }

    /** Ends the response: streaming stops and the text is posted as a notice. */
    fun finishResponse(text: String) {
        isStreaming.value = false
        appendSystemInfo(text, "info", null)
    }

    /**
     * Sends text (with the attachments picked for it) as the user's message of a new turn, through
     * the send path of SendMessage.kt: the model client is picked here, the user row is stored and the
     * reply streamed by the job that path launches. While a reply is still streaming the text is not
     * sent (one turn at a time per session).
     * skipPreSendCompaction is set by callers that already compacted (or queued) the history; this
     * view model has no pre-send compaction step, so it does not change the turn.
     */
    fun sendMessage(text: String, skipPreSendCompaction: Boolean) = sendMessage(text, skipPreSendCompaction, null)

    /**
     * [sendMessage] in place of an earlier user message, [editMessageId] (the message's Edit action):
     * that message and every later one give way to the text sent (SendMessage.kt's edit path).
     */
    fun sendMessage(text: String, skipPreSendCompaction: Boolean, editMessageId: String?) {
        if ((text.isBlank() && attachmentsState.value.isEmpty()) || isStreaming.value) return
        isStreaming.value = true
        errorMessage.value = null
        val pending = attachmentsState.value.map { it.id }
        activeJob = viewModelScope.launch {
            val clientRef = Ref.ObjectRef<Any?>()
            clientRef.element = pickClient()
            try {
                sendMessage(viewModelScope, editMessageId, pending, text, clientRef)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorMessage.value = e.message ?: e.javaClass.simpleName
                appendSystemInfo(errorMessage.value!!, "error", null)
            }
        }
    }

    /**
     * The model client a turn uses (see selectModel), built with the provider's key; null, with the
     * reason in errorMessage, when no usable model has a key or its client cannot be built.
     */
    private suspend fun pickClient(): DataSource2? {
        val session = activeSessionId.takeIf { it.isNotEmpty() }?.let { chatRepository.dao.getSessionById(it) }
        val entry = selectModel(session)
        val instance = entry?.let { providerStore.getProvider(it.providerId) }
        val apiKey = instance?.let { providerStore.getApiKey(it) }
        if (entry == null || instance == null || apiKey == null) {
            errorMessage.value = NO_MODEL
            return null
        }
        return try {
            createChatProvider(instance, apiKey, entry.model, appContext).also {
                activeEntry = entry.model
                lastEntryIdState.value = entry.uuid
                provider = it
            }
        } catch (e: Exception) {
            errorMessage.value = e.message ?: e.javaClass.simpleName
            null
        }
    }

    /**
     * The message's Retry action on entry [index] of [items]: the session is cut after the user turn
     * at or before it, which the model a send would use answers again (RetryFromMessageJob.kt).
     */
    fun retryFromMessage(items: List<ChatPart>, index: Int) {
        if (isStreaming.value) return
        isStreaming.value = true
        errorMessage.value = null
        activeJob = viewModelScope.launch {
            val client = pickClient()
            if (client == null) {
                isStreaming.value = false
                appendSystemInfo(errorMessage.value ?: NO_MODEL, "error", null)
                return@launch
            }
            app.core.retryFromMessage(this@ChatViewModel, items, index, client)
        }
    }

    /** Stops the running turn; the part of the reply received so far stays in the session. */
    fun cancelStream() {
        activeJob?.cancel()
        activeJob = null
    }

    /** The session's id, or the key the screen was opened with while no session exists yet. */
    fun resolveSessionId(): String = activeSessionId.ifEmpty { sessionId2 }

    /**
     * Streams the reply of [client] (a DataSource2) to [history] with [systemPrompt], shows it as it
     * grows and stores it in the session with the stop reason, model and token usage; the reply joins
     * the history with its row's id. A null client (no usable model) posts errorMessage as a notice.
     * Streaming ends here in every case (SendStreamJob and ResumeStreamJob launch this).
     *
     * The turn is the agent loop: the request offers the session's tools ([offeredTools]); when the
     * model answers with tool calls, the assistant turn with its calls (ToolUsePart, as
     * AgentContext.appendMessage records it) and then the calls' results (ToolResult2, the part the
     * request builders send as tool results) join the history, and the model is asked again, until
     * it answers without a call or the loop detector's circuit breaker (ToolLoopConfig) stops it.
     * Each round with calls is stored as two rows (the assistant's text and toolUse parts, then a
     * user row of toolResult parts, in the form ChatTranscriptSession writes and MessageStore and
     * RerunFromToolBlock read); the last round's text is the stored reply.
     */
    suspend fun streamResponse(client: Any?, systemPrompt: String?, sessionId: String = resolveSessionId()) {
        // While the turn runs, the app leaving the screen shows its bubble (AetherApp.onAppHidden).
        (appContext.applicationContext as? AetherApp)?.runningTurn = sessionId
        try {
            val model = client as? DataSource2
            if (model == null) {
                appendSystemInfo(errorMessage.value ?: NO_MODEL, "error", null)
                return
            }
            // An image model (one whose outputs are images) answers the prompt with pictures.
            if (model is OpenAiProvider && model.source.outputModalities.orEmpty().contains("image")) {
                generateImageReply(model, sessionId)
                return
            }
            val tools = offeredTools(sessionId)
            val replyId = UUID.randomUUID().toString()
            streamingReplyId = replyId
            val reply = StringBuilder()
            var usage: LLMUsage? = null
            var stopReason: String? = null
            var rounds = 0
            try {
                while (true) {
                    val request = ArrayList(history)
                    clock.increment()
                    val roundText = StringBuilder()
                    val calls = ArrayList<ToolCallRecord>()
                    // The raw argument text of each call as streamed (ToolInputDelta2), for the repair of a cut stream.
                    val rawArgs = HashMap<String, String>()
                    model.createPlan(request, systemPrompt, model.source.maxOutputTokens ?: DEFAULT_MAX_TOKENS, null,
                        emptyList<Any>(), tools, thinkingLevel.value).collect { delta ->
                        when (delta) {
                            is ContentDelta -> {
                                reply.append(delta.text)
                                roundText.append(delta.text)
                                showPartialReply(replyId, reply.toString())
                            }
                            is ToolInputDelta2 -> rawArgs[delta.id] = delta.accumulated
                            is ToolCallComplete -> calls.add(ToolCallRecord(delta.id, delta.name, delta.thoughtSignature, delta.args))
                            is UsageHolder -> usage = delta.usage
                            is FinishedState -> stopReason = delta.stopReason
                            is ErrorEvent -> errorMessage.value = delta.message
                            else -> {}
                        }
                    }
                    if (calls.isEmpty()) break
                    // The round's text and calls are stored as an assistant row, as ChatTranscriptSession
                    // writes them (text and toolUse parts); the next round's text starts a new reply.
                    val parts = ArrayList<ContentPart2>()
                    if (roundText.isNotEmpty()) parts.add(TextItem(roundText.toString()))
                    calls.forEach { parts.add(ToolUsePart(it.id, it.name, it.thoughtSignature, it.args)) }
                    val callRow = chatRepository.insertMessage(sessionId, "assistant", toolPartsJson(parts), stopReason, model.source.id, null)
                    reply.setLength(0)
                    // Mask 76 leaves the image and audio parts empty and the reasoning null.
                    history.add(LLMMessage(MessageRole.ASSISTANT, roundText.toString(), null, null, parts, callRow.id, null, 76))
                    val results = ArrayList<ContentPart2>()
                    for (call in calls) {
                        activeToolCalls.value = activeToolCalls.value + (replyId to call.name)
                        val result = try {
                            executeToolCall(sessionId, call, rawArgs[call.id])
                        } finally {
                            activeToolCalls.value = activeToolCalls.value - replyId
                        }
                        results.add(ToolResult2(call.id, call.name, result.output, !result.success))
                    }
                    // The results go back as a user row of toolResult parts (ChatRepository counts such a row as a turn).
                    val resultRow = chatRepository.insertMessage(sessionId, "user", toolPartsJson(results))
                    history.add(LLMMessage(MessageRole.USER, "", null, null, results, resultRow.id, null, 76))
                    reloadMessages()
                    rounds += calls.size
                    if (rounds >= loopDetector.config.globalCircuitBreakerThreshold) {
                        AppLogger.w("ChatViewModel", "tool loop stopped after $rounds calls")
                        break
                    }
                }
            } catch (e: CancellationException) {
                stopReason = "cancelled"
                withContext(NonCancellable) { saveReply(sessionId, model.source, reply, stopReason, usage) }
                throw e
            } catch (e: Exception) {
                errorMessage.value = e.message ?: e.javaClass.simpleName
                appendSystemInfo(errorMessage.value!!, "error", null)
            }
            saveReply(sessionId, model.source, reply, stopReason, usage)
            // A turn that ends while the app is in the background posts its task-completed notice.
            (appContext.applicationContext as? AetherApp)?.notifyTurnEnded(this, sessionId, errorMessage.value != null)
        } finally {
            isStreaming.value = false
            (appContext.applicationContext as? AetherApp)?.turnEnded(sessionId)
        }
    }

    /**
     * The tools a turn of session [sessionId] offers, the ones whose executors the build holds (see
     * executeToolCall), in ToolCatalog2's order: the shell (ToolCatalog2.shellExecuteTool, run by
     * ExecutionCoordinator), the file tools (file_read, file_write, file_edit on the session's sandbox paths), the question to the user (ToolCatalog2.questionTool, asked
     * by McpBridge.askUser through QuestionGate's dialog), the tool forge (ToolForge.run), the global memory (memory_write and memory_get, on the container's
     * memory store) and, in a team bot's session, the bot's own memory (ToolDefinitions.botMemoryWrite,
     * as AgentToolRunner offers it when its team memory context is set), in a project chief's session the team task
     * tools (TeamTaskTools), the connector tools, the tools of the MCP
     * servers the session may use (McpChatTools) and, last, the enabled forged tools (their calls run through GeneratedToolExecutor).
     */
    suspend fun offeredTools(sessionId: String): List<ToolSpec> {
        val session = sessionId.takeIf { it.isNotEmpty() }?.let { chatRepository.dao.getSessionById(it) }
        val memory = memoryStore() != null
        connectorPrincipal = session?.botId?.let { "bot:$it" } ?: "main"
        return listOf(ToolCatalog2.shellExecuteTool) + fileTools + listOfNotNull(ToolCatalog2.questionTool, ToolCatalog2.toolForgeTool, ToolCatalog2.memoryWriteTool.takeIf { memory },
            ToolCatalog2.memoryGetTool.takeIf { memory }, ToolDefinitions.botMemoryWrite.takeIf { session?.botId != null }) +
            teamTools(session)?.let { TeamTaskTools.specs }.orEmpty() +
            connectorToolSpecs(sessionId) + (mcpTools?.specs(sessionId, ::armedToolSpec) ?: emptyList()) + forgedTools().map { tool ->
                ToolSpec(tool.name, tool.description, tool.parameters.associate { it.name to ParamSchema(it.type, it.description, null) },
                    tool.parameters.filter { it.required }.map { it.name }, tool.parameters.map { it.name })
            }
    }

    /**
     * The team task tools (TeamTaskTools over TeamDispatcher and the container's TeamService) of [session] when it is the
     * chief's session of a project room; null in any other session.
     */
    private suspend fun teamTools(session: ChatSessionEntity?): TeamTaskTools? {
        val roomId = session?.roomId ?: return null
        val botId = session.botId ?: return null
        val container = (appContext.applicationContext as? AetherApp)?.container ?: return null
        val coordinator = container.teamTaskCoordinator ?: return null
        if (container.teamProjectRepository.getRoomById(roomId)?.leaderBotId != botId) return null
        return TeamTaskTools(TeamDispatcher(coordinator, TeamScope(roomId, botId)))
    }

    /** ToolCatalog2's file tools, which its tool list always holds after the shell. */
    private val fileTools: List<ToolSpec> by lazy {
        ToolCatalog2.buildToolList(false, false, false, emptyList(), false, emptyList(), emptyList(), emptyList())
            .filter { it.name == "file_read" || it.name == "file_write" || it.name == "file_edit" }
    }

    /** The enabled tools of GeneratedToolStore, which ToolCatalog2.buildToolList adds last as the forged tools. */
    @Suppress("UNCHECKED_CAST")
    private fun forgedTools(): List<GeneratedTool> = (GeneratedToolStore.toolsFlow.value as List<GeneratedTool>).filter { it.enabled }

    /** The tools of the MCP servers of servers.json (the MCP repository) that a session may use. */
    private val mcpTools = (mcpRepository as? ReflectionDao)?.let { McpChatTools(it) }

    /** The principal whose connector grants the chat's connector tools use: "bot:<id>" in a team bot's session, else "main". */
    @Volatile
    private var connectorPrincipal = "main"

    /**
     * The chat's connector tools, built as ChatViewModelAction kind 16 builds them: the app's
     * registry, grant index, write approval and audit sink, the principal and the session's id read
     * at each call; null when the app is not AetherApp.
     */
    private val connectorTools: ConnectorToolSession? by lazy {
        (appContext.applicationContext as? AetherApp)?.let { app ->
            ConnectorToolSession(sessionId2, app.appState.value, app.grantIndex.value, app.writeApproval.value, app.auditSink.value,
                { connectorPrincipal }, { resolveSessionId() })
        }
    }

    /**
     * search_tools while the principal holds a connector grant, and the tool that it armed for
     * session [sessionId] (named "connector__<slug>__<tool>" as ConnectorToolSession resolves it,
     * with the tool's input schema) while the tool's schema is the armed one.
     */
    private fun connectorToolSpecs(sessionId: String): List<ToolSpec> {
        val session = connectorTools ?: return emptyList()
        val authorized = session.authorizedConnectors()
        if (authorized.isEmpty()) return emptyList()
        val registry = (appContext.applicationContext as AetherApp).appState.value
        val armed = synchronized(registry.schemaCache) { registry.schemaCache.armed[TurnKey(sessionId, session.turnId)] }
            ?.takeIf { it.connectorId in authorized }
        val tool = armed?.let { registry.schemaEntry(it.connectorId)?.listTools()?.get(it.toolRef.substringAfter(':')) }
            ?.takeIf { it.schemaHash == armed.schemaHash }
        val slug = armed?.let { session.uniqueSlugs(authorized)[it.connectorId] }
        return listOfNotNull(SEARCH_TOOLS, if (tool != null && slug != null) armedToolSpec("connector__${slug}__${tool.name}", tool) else null)
    }

    /** A connector tool as the request offers it: its description and the properties and required names of its input schema. */
    private fun armedToolSpec(name: String, tool: ConnectorToolDefinition): ToolSpec {
        val schema = runCatching { JSONObject(tool.inputSchemaJson) }.getOrElse { JSONObject() }
        val declared = schema.optJSONObject("properties") ?: JSONObject()
        val properties = LinkedHashMap<String, ParamSchema>()
        for (key in declared.keys()) {
            val property = declared.optJSONObject(key) ?: JSONObject()
            properties[key] = ParamSchema(property.optString("type", "string"), property.optString("description", ""), null)
        }
        val required = schema.optJSONArray("required")?.let { names -> (0 until names.length()).map { names.getString(it) } }.orEmpty()
        return ToolSpec(name, tool.description, properties, required, properties.keys.toList())
    }

    /** The container's global memory store (FileCacheStore), or null when the app has no container. */
    private fun memoryStore(): FileCacheStore? =
        runCatching { (appContext.applicationContext as? AetherApp)?.container?.memoryRepository }.getOrNull()

    /**
     * Runs one tool call of the model in session [sessionId], as AgentToolRunner.executeToolCall
     * does for the tools of [offeredTools]: the arguments of a cut stream ([rawArgs]) are repaired
     * first and a call missing required arguments is refused (ToolArgumentValidator); shell_execute
     * runs in the session's shell through ExecutionCoordinator (timeout in seconds clamped to
     * 1..900, success on exit code 0); file_read, file_write and file_edit read and change the files behind the session's
     * sandbox paths (readFileForTool, FileWriteTools, executeFileEdit), question waits for the user's answer in the question dialog
     * (McpBridge.askUser), and a write or edit whose cut argument stream had to be
     * closed is refused, as AgentToolRunner refuses it; memory_write and memory_get go to AppHelpers3.runMemoryWrite and
     * runMemorySearch (AgentToolRunner's MemoryTools) on the container's memory store; bot_memory_write goes to MemoryToolExecutor with the
     * container's memory writer and the session's bot and room. Each call's fingerprint
     * (ToolCallPolicy) is kept in [loopDetector].
     */
    suspend fun executeToolCall(sessionId: String, call: ToolCallRecord, rawArgs: String?): ToolResult4 {
        val args = JSONObject(call.args.toString())
        val tools = offeredTools(sessionId)
        val truncation = AppUtils.parseToolCallRepairs(call.name, args, rawArgs, tools).firstOrNull { it.startsWith("truncation+") }
        val stripped = args.toString()
        loopDetector.history.addLast(ToolCallPolicy.fingerprint(call.name, stripped))
        while (loopDetector.history.size > loopDetector.config.historySize) loopDetector.history.removeFirst()
        if (tools.none { it.name == call.name }) return ToolResult4("Unknown tool: ${call.name}", "", false)
        ToolArgumentValidator.validateArguments(call.name, args, tools)?.let { reason ->
            return ToolResult4("Error: Tool call rejected before execution. $reason", "", false)
        }
        if (truncation != null && (call.name == "file_write" || call.name == "file_edit")) {
            return ToolResult4("Error: This call was NOT executed. Its argument stream was truncated in transit (repair strategy: " +
                "$truncation), so nothing was written to disk — re-issue this write in smaller pieces.", "", false)
        }
        connectorTools?.handleToolCall(call.name, stripped)?.let { return ToolResult4(it.text, it.followUpPrompt.orEmpty(), it.success) }
        if (TeamTaskTools.specs.any { it.name == call.name }) {
            val result = teamTools(chatRepository.dao.getSessionById(sessionId))?.execute(call.name, stripped)
                ?: return ToolResult4("Error: team tools are only for the chief of a project", "", false)
            return ToolResult4(result.text, "", result.ok)
        }
        mcpTools?.call(call.name, stripped)?.let { return it }
        return when (call.name) {
            "shell_execute" -> {
                val timeoutSeconds = args.optInt("timeout", 900).coerceIn(1, 900)
                val result = ExecutionCoordinator.runCommand(sessionId, args.optString("command", ""), timeoutSeconds.toLong() * 1000L, null)
                ToolResult4(result.output.ifBlank { "(no output)" }, args.optString("tool_title", ""), result.exitCode == 0)
            }
            "file_read" -> readFileForTool(appContext, stripped, sessionId)
            "file_write" -> FileWriteTools.executeFileWrite(appContext, stripped, sessionId).also { if (it.success) recordTeamTouch(sessionId, call.name, args.optString("path")) }
            "file_edit" -> executeFileEdit(appContext, stripped, sessionId).also { if (it.success) recordTeamTouch(sessionId, call.name, args.optString("path")) }
            "tool_forge" -> ToolForge.run(args, sessionId)
            "question" -> McpBridge.INSTANCE.askUser(stripped, sessionId).let { ToolResult4(it.text, args.optString("tool_title", ""), it.ok) }
            in forgedTools().map { it.name } -> {
                // A forged tool runs its command template, filled with the call's arguments, in the session's shell.
                val tool = forgedTools().first { it.name == call.name }
                val (output, exitCode) = GeneratedToolExecutor.run(sessionId, GeneratedToolExecutor.render(tool, args), tool.timeoutSeconds * 1000L)
                ToolResult4(output.ifBlank { "(no output)" }, "", exitCode == 0)
            }
            "memory_write", "memory_get" -> {
                val store = memoryStore() ?: return ToolResult4("Error: memory is not available", "", false)
                if (call.name == "memory_write") AppHelpers3.runMemoryWrite(stripped, store) else AppHelpers3.runMemorySearch(stripped, store)
            }
            else -> {
                val session = chatRepository.dao.getSessionById(sessionId)
                val writer = runCatching { (appContext.applicationContext as? AetherApp)?.container?.teamMemoryRepository }.getOrNull()
                MemoryToolExecutor(writer, session?.botId, session?.roomId, false, sessionId).executeMemoryTool(call.name, stripped)
            }
        }
    }

    /**
     * A team member's write in its session of a room, as a touch of the file in the room's activity
     * (TeamActivityInjector.recordTouch, summary "file_write PATH"), which team_conflicts reads; nothing outside a room.
     */
    private suspend fun recordTeamTouch(sessionId: String, tool: String, path: String) {
        val session = chatRepository.dao.getSessionById(sessionId) ?: return
        val roomId = session.roomId ?: return
        val botId = session.botId ?: return
        val activity = (appContext.applicationContext as? AetherApp)?.container?.teamActivityRepository ?: return
        runCatching { activity.recordTouch(roomId, botId, sessionId, "TOUCH", path, "$tool $path", "file:$path") }
    }

    /** The streamed text so far, shown as the session's last message until the reply is stored. */
    private fun showPartialReply(replyId: String, text: String) {
        val stored = messages.value.filter { it.id != replyId }
        messages.value = stored + ChatPart(replyId, "assistant", text, streaming = true)
        lastUpdateTime = System.currentTimeMillis()
    }

    private suspend fun saveReply(sid: String, model: ModelConfig, reply: StringBuilder, stopReason: String?, usage: LLMUsage?) {
        if (reply.isNotEmpty()) {
            val tokens = usage?.let { TokenUsage(it.inputTokens, it.outputTokens, it.cacheReadInputTokens, it.cacheCreationInputTokens) }
            val row = chatRepository.insertMessage(sid, "assistant", textParts(reply.toString()), stopReason, model.id, tokens)
            // Mask 92 leaves the image, audio and content parts empty and the reasoning null.
            history.add(LLMMessage(MessageRole.ASSISTANT, reply.toString(), null, null, null, row.id, null, 92))
        }
        streamingReplyId = null
        reloadMessages()
    }

    /**
     * Removes the message being edited ([messageId]) and every later one from the session, the
     * history and the list, so the edited text is sent as a new turn in its place.
     */
    suspend fun truncateBeforeEdit(messageId: String) {
        val sid = activeSessionId.ifEmpty { return }
        val target = chatRepository.getMessages(sid).firstOrNull { it.id == messageId } ?: return
        chatRepository.truncateMessages(sid, target.sortOrder)
        val kept = chatRepository.getMessages(sid).map { it.id }.toSet()
        history.removeAll { it.dbMessageId != null && it.dbMessageId !in kept }
        reloadMessages()
    }

    /**
     * The attachments with these ids (from attachmentsState), copied into the app's files under
     * chat_media/<session> and taken out of attachmentsState: a mediaRef part each for the stored row,
     * their uri, name and type for the bubble, the images' bytes for the model, and the text of text
     * files as context for the model.
     */
    suspend fun buildAttachments(sessionId: String, ids: List<String>): MessageAttachments = withContext(Dispatchers.IO) {
        val picked = attachmentsState.value.filter { it.id in ids }
        val result = MessageAttachments()
        val context = StringBuilder()
        for (a in picked) {
            val bytes = try {
                appContext.contentResolver.openInputStream(a.uri)?.use { it.readBytes() }
            } catch (e: Exception) {
                AppLogger.w("ChatViewModel", "attachment ${a.fileName} unreadable: ${e.message}")
                null
            } ?: continue
            val relativePath = "chat_media/$sessionId/${a.id}-${a.fileName}"
            File(appContext.filesDir, relativePath).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            result.fileParts.add(mediaRefPart(a.id, relativePath, a.mimeType, a.fileName))
            result.attachmentUris.add(a.uri.toString())
            result.attachmentLabels.add(a.fileName)
            result.attachmentMimes.add(a.mimeType)
            if (a.isImage) {
                result.images.add(ImageData(a.mimeType, null, null, bytes))
                result.imageNames.add(a.fileName)
            } else if (a.mimeType.startsWith("text/")) {
                context.append("[File: ").append(a.fileName).append("]\n").append(String(bytes, Charsets.UTF_8)).append('\n')
            }
        }
        attachmentsState.value = attachmentsState.value.filter { it.id !in ids }
        result.fileContextText = context.toString().ifEmpty { null }
        result
    }

    /**
     * A paste of more than PASTE_INLINE_LIMIT characters is kept here and stands in the input as a
     * [Pasted#N] token; a shorter one goes into the input as it is.
     */
    fun processPastedText(text: String): String {
        if (text.length <= PASTE_INLINE_LIMIT) return text
        val n = (pastes.keys.maxOrNull() ?: 0) + 1
        pastes[n] = text
        return "[Pasted#$n]"
    }

    /**
     * The pastes whose [Pasted#N] tokens stand in [input]: the model gets the input with each token
     * replaced by its text; each paste is kept as a text file Pasted_N.txt under chat_media/<session>,
     * a mediaRef part of the stored row and a chip (name, uri) of the bubble. Null when the input
     * holds no such token. The pastes used are let go.
     */
    fun buildOverride(input: String, sessionId: String): PastedParts? {
        val used = PASTE_TOKEN.findAll(input).mapNotNull { it.groupValues[1].toIntOrNull() }.filter { it in pastes }.toSet()
        if (used.isEmpty()) return null
        var modelText = input
        val parts = ArrayList<Any?>()
        val names = ArrayList<Any?>()
        val uris = ArrayList<Any?>()
        for (n in used) {
            val text = pastes.remove(n) ?: continue
            modelText = modelText.replace("[Pasted#$n]", text)
            val id = UUID.randomUUID().toString()
            val name = "Pasted_$n.txt"
            val relativePath = "chat_media/$sessionId/$id-$name"
            val file = File(appContext.filesDir, relativePath).apply { parentFile?.mkdirs() }
            file.writeText(text)
            parts.add(mediaRefPart(id, relativePath, "text/plain", name))
            names.add(name)
            uris.add(Uri.fromFile(file).toString())
        }
        return PastedParts(parts, modelText, names, uris, used)
    }

    /**
     * The stored row of a user message: its text, then its files' and its pastes' mediaRef parts.
     * The row keeps the files themselves; the text read from them ([fileContextText]) goes to the
     * model only.
     */
    fun buildUserContentJson(text: String, fileParts: List<*>, fileContextText: String?, pasteParts: List<*>?): String {
        val array = JSONArray()
        if (text.isNotEmpty()) array.put(JSONObject().put("type", "text").put("value", text))
        fileParts.forEach { array.put(it) }
        pasteParts?.forEach { array.put(it) }
        return array.toString()
    }

    /** The values of the mediaRef parts of a stored row's parts JSON. */
    private fun mediaRefs(partsJson: String): List<JSONObject> = try {
        val array = JSONArray(partsJson)
        (0 until array.length()).mapNotNull { i ->
            array.optJSONObject(i)?.takeIf { it.optString("type") == "mediaRef" }?.optJSONObject("value")
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * The reply of an image model: the last user text goes to the provider's images endpoint (GenerateImagesRoutine,
     * which falls back to chat completions), each picture is stored under chat_media/<session> and the reply row holds
     * a mediaRef part each; a failure is the chat's error notice.
     */
    private suspend fun generateImageReply(provider: OpenAiProvider, sessionId: String) {
        val prompt = history.lastOrNull { it.role == MessageRole.USER }?.content.orEmpty()
        val result = try {
            GenerateImagesRoutine(provider, prompt, 1, null, null).execute() as ChatResult
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            appendSystemInfo(e.message ?: e.javaClass.simpleName, "error", null)
            return
        }
        val parts = JSONArray()
        for (media in result.media.filterIsInstance<GeneratedMedia>()) {
            val id = UUID.randomUUID().toString()
            val name = "image-" + id.take(8) + "." + media.mimeType.substringAfter('/')
            val relativePath = "chat_media/$sessionId/$id-$name"
            File(appContext.filesDir, relativePath).apply { parentFile?.mkdirs() }.writeBytes(media.bytes)
            parts.put(mediaRefPart(id, relativePath, media.mimeType, name))
        }
        chatRepository.insertMessage(sessionId, "assistant", parts.toString(), "end_turn", provider.source.id, null)
        reloadMessages()
    }

    private fun mediaRefPart(id: String, relativePath: String, mimeType: String, name: String): JSONObject =
        JSONObject().put("type", "mediaRef").put("value", JSONObject().put("id", id).put("relativePath", relativePath)
            .put("mimeType", mimeType).put("originalFileName", name))

    /** What a model without vision reads in place of an attached image. */
    fun imageAttachmentNote(name: String?): String =
        if (name != null) "[Image \"$name\" attached; this model cannot view images]" else "[Image attached; this model cannot view images]"

    /**
     * Before a send, a team bot's session takes its bot's current settings. This view model keeps no
     * team bot (its team repository stays untyped), so a session here has nothing to sync.
     */
    suspend fun syncTeamBot() {}

    /** The bot status shown for a team bot's session; this view model keeps no team bot (see syncTeamBot). */
    fun fetchBotStatus() {}

    /**
     * The system prompt of a turn: the soul's body (SOUL.md, read through the soul store ChatSender;
     * none before the soul settings seed or save it), then, for a team bot's or a project room's
     * session, the memory fragment of the container's team memory writer (the bot's memory when the
     * session's memory switch is on, and the room's brief), then the skills relevant to the user's
     * message ([relevantSkills]), joined by a blank line. Null when none has text.
     */
    suspend fun buildSystemPrompt(): String? {
        val soul = withContext(Dispatchers.IO) { ChatSender.loadSoul(appContext) }?.body?.trim()
        val session = activeSessionId.takeIf { it.isNotEmpty() }?.let { chatRepository.dao.getSessionById(it) }
        val memory = if (session != null && (session.botId != null || session.roomId != null)) {
            val writer = runCatching { (appContext.applicationContext as? AetherApp)?.container?.teamMemoryRepository }.getOrNull()
            writer?.buildPromptFragment(session.botId, session.roomId, session.memoryEnabled == 1)?.text?.trim()
        } else {
            null
        }
        return listOfNotNull(soul, memory, relevantSkills()).filter { it.isNotEmpty() }.joinToString("\n\n").ifEmpty { null }
    }

    /**
     * The relevant-skills section, as AgentContext.buildContext writes it for a task: the skills on
     * for this chat (EventBus.isEnabledForSession: its own switch, else the skill's) as
     * SkillDescriptors at their sandbox path (as BranchLambdaOther makes them), ranked by
     * SkillMatcher against the user's last message (the task's goal), at most two scoring 0.2 or
     * more. Null when none is relevant.
     */
    @Suppress("UNCHECKED_CAST")
    private fun relevantSkills(): String? {
        val skills = runCatching { (appContext.applicationContext as? AetherApp)?.container?.skillRepository }.getOrNull() ?: return null
        val goal = history.lastOrNull { it.role == MessageRole.USER && it.content.isNotBlank() }?.content ?: return null
        val descriptors = skills.skills.value.filter { skills.isEnabledForSession(it.id, resolveSessionId()) }
            .map { SkillDescriptor(it.id, it.name, it.description.orEmpty(), "/var/aether/skills/${it.id}/SKILL.md") }
        val ranked = SkillMatcher.rankSkills(goal, descriptors, 2, 0.2) as List<ScoredSkill>
        if (ranked.isEmpty()) return null
        return ranked.joinToString("", "<relevant-skills>\n", "</relevant-skills>") {
            "  - ${it.skill.name}: ${it.skill.description} (read ${it.skill.path} with file_read)\n"
        }
    }

    /**
     * The model a turn uses: the session's own model when it is usable, else the default model,
     * else the first usable one.
     */
    private fun selectModel(session: ChatSessionEntity?): ModelEntry3? {
        val usable = providerStore.listAll()
        // A binding is stored as JSON ({"type":"entry","entryId":...}, as TeamToolHandler writes it).
        val bound = session?.modelBinding?.let { runCatching { org.json.JSONObject(it).optString("entryId") }.getOrDefault(it) }
        return usable.firstOrNull { !bound.isNullOrEmpty() && it.uuid == bound }
            ?: usable.firstOrNull { session != null && it.model.id == session.modelId }
            ?: providerStore.getDefaultModel()
            ?: usable.firstOrNull()
    }

    /**
     * The shown-message limit. ChatViewModelAction kind 13 (a chat-list row's click, ComposeLambda3)
     * raises it by 100, never past the message count, once there are more than 300; its comment's example (450 messages: 300, then 400, then 450) starts it at 300.
     */
    @JvmField
    val activeBotName: MutableState<Int> = mutableStateOf(300)

    /** Flipped by ChatViewModelAction's default kinds. */
    @JvmField
    val toolCallsState: MutableState<Boolean> = mutableStateOf(false)
}

/**
 * The attachments of one message as ChatViewModel.buildAttachments prepares them: [fileParts] (a
 * mediaRef part each) for the stored row, [fileContextText] (the text of text files) and [images]
 * with their [imageNames] for the model, and the uri, name and type of each for the bubble.
 */
class MessageAttachments {
    @JvmField val fileParts: MutableList<Any?> = ArrayList()
    @JvmField var fileContextText: String? = null
    @JvmField val attachmentUris: MutableList<String> = ArrayList()
    @JvmField val attachmentLabels: MutableList<String> = ArrayList()
    @JvmField val attachmentMimes: MutableList<String> = ArrayList()
    @JvmField val images: MutableList<ImageData> = ArrayList()
    @JvmField val imageNames: MutableList<String> = ArrayList()
}
