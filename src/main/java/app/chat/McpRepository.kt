package app.chat
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import app.core.ChatViewModel
import com.google.crypto.tink.CryptoFormat
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.core.AppLogger

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.util.Log
import java.io.File
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.channels.consume
import kotlinx.serialization.json.put
import kotlinx.coroutines.flow.update

/**
 * Each constructor fills the four slots for one role, and each method reads them with casts for
 * its own role. A method called on an instance built by a different constructor fails at its first
 * cast.
 */
// Its roles as copies of Tink's builders (serialization registry, primitive set, HMAC parameters) are in
// McpRepositoryLibraryCopies.kt, which stays out of the build.
@Suppress("UNCHECKED_CAST")
class McpRepository : TurnListener, AgentHost, VectorizedAnimationSpec {
    // The four slots hold different state depending on which constructor built the instance.
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    constructor(store: ViewModelStore, factory: ViewModelFactory, defaultExtras: CreationExtras) {
        first = store
        second = factory
        third = defaultExtras
        fourth = Marker(12)
    }

    /**
     * Builds a lookup of emoji codepoints from the metadata buffer. The int at the field position
     * is an offset, relative to that position, to a vector whose first int is its length. An
     * absent field gives a count of zero.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        val listOffset = metadataList.offset(6)
        val arrayLength: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            arrayLength = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            arrayLength = 0
        }
        // Each entry gets two chars so that a supplementary codepoint fits as a surrogate pair. A
        // codepoint in the basic plane writes one char and leaves its second slot at zero. For
        // example, entry 3 uses slots 6 and 7.
        second = CharArray(arrayLength * 2)
        val countOffset = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.metadataItem()
            val idOffset = item.offset(4)
            // When the id field is absent, the entry is stored as codepoint 0.
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            Character.toChars(codepoint, second as CharArray, index * 2)
            // An entry with no codepoints cannot be placed in the node tree, so it aborts the
            // whole construction.
            if (metadata.codepointsLength() <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            (third as MetadataNode).put(metadata, 0, metadata.codepointsLength() - 1)
        }
    }

    /**
     * Variant 4 builds the MCP server repository and any other value builds image loader options.
     * loadServers must run last because it reads the context from the first slot and publishes
     * into the flow in the second.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            4 -> {
                first = context
                val servers = MutableStateFlow<List<McpServerConfig>>(emptyList())
                second = servers
                third = servers.asStateFlow()
                // The database is opened on the first database() call, not during construction.
                fourth = lazy(LazyInitializer(29, this))
                loadServers()
            }
            else -> {
                first = context.applicationContext
                second = RequestDefaults.options
                third = null
                fourth = LoaderOptions()
            }
        }
    }

    constructor(host: TaskHost, primary: TaskCallback, secondary: TaskCallback, options: TaskOptions) {
        first = host
        // Both callbacks must be suspend callbacks, or construction throws ClassCastException.
        second = primary as SuspendTaskCallback
        third = secondary as SuspendTaskCallback
        fourth = options
    }

    constructor(animations: Animations) {
        first = animations
    }

    constructor(spec: FloatAnimationSpec) : this(Animations(2, spec))

    /**
     * All slots stay null. For parameter building they are assigned directly through the public
     * fields.
     */
    constructor()

    /**
     * Servers are keyed by id, so when two servers share an id the later one replaces the earlier
     * in the file. A write failure is only logged, which leaves the previous file contents in
     * place.
     */
    fun saveServers(servers: List<McpServerConfig>) {
        val context = first as Context
        File(context.filesDir, "aether-global/mcp-servers").mkdirs()
        val entries = JSONObject()
        for (server in servers) {
            entries.put(server.id, toJson(server))
        }
        val root = JSONObject().put("mcpServers", entries)
        try {
            val file = File(File(context.filesDir, "aether-global/mcp-servers"), "servers.json")
            file.writeText(root.toString(2))
        } catch (e: Exception) {
            Log.e("MCPRepository", "Failed to write servers.json: " + e.message)
        }
    }

    /**
     * A cancel is forwarded only while a gesture is being dispatched. The state is reset in every
     * case, so calling this twice is harmless.
     */
    fun dispatchCancel(event: PointerEvent) {
        if (second as DispatchState? == DispatchState.Dispatching) {
            val coordinates = first as LayoutCoordinates? ?: throw IllegalStateException("layoutCoordinates not set")
            toMotionEventScope(event, coordinates.localToRoot(0L), TouchDispatcher(22, fourth as PointerInteropFilter), true)
        }
        second = DispatchState.NotDispatching
    }

    /**
     * The combined duration is the longest over all dimensions. For example, 300 ms and 500 ms
     * give 500 ms, and a zero-size vector gives 0.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): Long {
        val size = initialValue.size()
        var duration = 0L
        for (index in 0 until size) {
            duration = maxOf(
                duration,
                (first as Animations).get(index)
                    .getDurationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
            )
        }
        return duration
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        // The result vector is created once and reused, so each call overwrites the object
        // returned by the previous call.
        if (second == null) {
            second = initialValue.newVector()
        }
        val valueVector = second as AnimationVector
        val size = valueVector.size()
        for (index in 0 until size) {
            valueVector.update(
                (first as Animations).get(index).getValueFromNanos(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index),
                ),
                index,
            )
        }
        return valueVector
    }

    // Title generation is attempted on the first turn only.
    override fun onTurnStarted(turn: Int) {
        // Guards run in this order: a request already in flight, then the attempt cap, then a
        // title that is already set.
        if (turn == 0) {
            val viewModel = second as ChatViewModel
            val log = AppLogger
            val activeSession = viewModel.activeSessionId
            val sessionLabel = if (activeSession.length == 0) viewModel.sessionId else activeSession
            val attempts = viewModel.titleAttempts
            val inFlight = viewModel.titleInFlight
            val title = viewModel.title
            val currentTitle = title.value.take(200)
            val maxAttempts = viewModel.maxTitleAttempts
            log.d(
                "TitleGen",
                "enter session=$sessionLabel attempts=$attempts/$maxAttempts inFlight=$inFlight currentTitle='$currentTitle'",
            )
            val inFlightNow = viewModel.titleInFlight
            if (!inFlightNow && viewModel.titleAttempts < maxAttempts) {
                // Only the "New Chat" placeholder or an empty title counts as unset.
                if (title.value != "New Chat" && title.value.length > 0) {
                    log.d("TitleGen", "skip guard=title-already-set title='" + title.value.take(200) + "'")
                } else {
                    val providers = viewModel.providerRepository
                    val selection = providers.currentSelection()
                    val instance = if (selection != null) providers.instance(selection.providerId) else null
                    val storedCredential = if (instance != null) providers.credentialFor(instance) else null
                    val titleProvider = if (selection != null && instance != null && storedCredential != null) {
                        var credential: String = storedCredential
                        val context = viewModel.context
                        if (instance.authType == ProviderAuthType.oauth) {
                            try {
                                val client = OAuthTokenClient.forProvider(context, instance)
                                // This blocks the calling thread until the refresh finishes. A
                                // failed refresh falls back to the stored credential.
                                val refreshed = runBlocking { client.refreshAccessToken() }
                                // The new token is saved only when it differs from the stored one.
                                if (refreshed != null && refreshed != credential) {
                                    providers.saveAccessToken(instance.id, refreshed)
                                    credential = refreshed
                                }
                            } catch (e: Exception) {
                                Log.e("ChatViewModel", "TitleGen OAuth refresh failed: " + e.message)
                            }
                        }
                        ProviderFactory.create(instance, credential, selection.modelName(), context)
                    } else {
                        null
                    }
                    if (titleProvider == null) {
                        AppLogger.d("TitleGen", "resolveTitleProvider=null \u2014 falling back to currentProvider")
                    }
                    // Falls back to the chat's current provider when no title-specific provider
                    // can be built.
                    val provider = titleProvider ?: viewModel.currentProvider
                    if (provider == null) {
                        AppLogger.i(
                            "TitleGen",
                            "no provider available (sub + current both null) \u2014 fallback-to-first-message path",
                        )
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.applyFallbackTitle()
                        }
                    } else {
                        // In-flight is set and the attempt counted before the user-message check,
                        // so a chat with no user message still uses up an attempt.
                        viewModel.titleInFlight = true
                        viewModel.titleAttempts++
                        val messages = viewModel.messages.value
                        val userMessages = messages.filter { it.role == "user" }
                        val firstUser = userMessages.firstOrNull()
                        if (firstUser == null) {
                            AppLogger.i("TitleGen", "skip guard=no-user-message (nothing to summarize)")
                            viewModel.titleInFlight = false
                        } else {
                            val firstUserText = firstUser.content.take(200)
                            val assistantMessages = messages.filter { it.role == "assistant" && !it.content.isBlank() }
                            val firstAssistantText = assistantMessages.firstOrNull()?.content?.take(200) ?: ""
                            // The latest exchange is sent only when there is a follow-up. With a
                            // single user message those two fields are empty strings, and each
                            // text is capped at 200 chars.
                            val hasFollowUp = userMessages.size > 1
                            val latestUserText =
                                if (hasFollowUp) userMessages.lastOrNull()?.content?.take(200) ?: "" else ""
                            val latestAssistantText =
                                if (hasFollowUp) assistantMessages.lastOrNull()?.content?.take(200) ?: "" else ""
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.generateTitle(
                                    provider,
                                    firstUserText,
                                    firstAssistantText,
                                    latestUserText,
                                    latestAssistantText,
                                )
                            }
                        }
                    }
                }
            } else {
                log.d(
                    "TitleGen",
                    "skip guard=" + (if (inFlightNow) "inFlight" else "max-attempts (${viewModel.titleAttempts}/$maxAttempts)"),
                )
            }
        }
    }

    /**
     * Uses its own cached vector, separate from the value vector, so value and velocity results do
     * not overwrite each other.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        if (third == null) {
            third = initialVelocity.newVector()
        }
        val velocityVector = third as AnimationVector
        val size = velocityVector.size()
        for (index in 0 until size) {
            velocityVector.update(
                (first as Animations).get(index).getVelocityFromNanos(
                    playTimeNanos,
                    initialValue.get(index),
                    targetValue.get(index),
                    initialVelocity.get(index),
                ),
                index,
            )
        }
        return velocityVector
    }

    /**
     * The reminder is appended with no separator to the last tool result of the most recent user
     * message that has one. The message is replaced with a copy instead of being edited in place.
     * Returns false when no such message exists.
     */
    override fun appendReminder(reminder: String): Boolean {
        val viewModel = second as ChatViewModel
        val history = viewModel.agentHistory
        val messageIndex = history.indexOfLast { message ->
            message.role == AgentRole.USER && message.parts.any { it is AgentContentPart.ToolResult }
        }
        if (messageIndex < 0) {
            return false
        }
        val message = history[messageIndex]
        val parts = message.parts.toMutableList()
        val partIndex = parts.indexOfLast { it is AgentContentPart.ToolResult }
        if (partIndex < 0) {
            return false
        }
        val toolResult = parts[partIndex] as AgentContentPart.ToolResult
        parts[partIndex] = toolResult.copy(content = toolResult.content + reminder)
        history[messageIndex] = message.copy(parts = parts)
        return true
    }

    /**
     * Tool results are sent back as a user message with empty text.
     */
    override suspend fun addToolResults(parts: List<AgentContentPart>) {
        val summary = (second as ChatViewModel).describeToolResults(parts)
        (second as ChatViewModel).agentHistory.add(
            AgentMessage(role = AgentRole.USER, text = "", parts = parts, summary = summary),
        )
    }

    override fun addMessage(message: AgentMessage) {
        (second as ChatViewModel).agentHistory.add(message)
    }

    /**
     * The pending note goes only into the returned list and never into the stored history. For
     * example, text "hi" and note "N" give "hi\n\nN", and empty text gives just "N". With no
     * messages the note is dropped.
     */
    override fun buildMessages(): List<AgentMessage> {
        val viewModel = second as ChatViewModel
        val messages = viewModel.requestMessages(viewModel.systemPrompt())
        val note = (first as AtomicReference<String?>).get() ?: return messages
        if (messages.isEmpty()) {
            return messages
        }
        val last = messages.last()
        val builder = StringBuilder()
        builder.append(last.text)
        if (builder.length > 0) {
            builder.append("\n\n")
        }
        val updated = last.copy(text = builder.append(note).toString())
        return messages.dropLast(1) + updated
    }

    /**
     * The note is reset on every turn, so a note from a previous turn never carries over. A blank
     * extra prompt is ignored, and if nothing remains the note is cleared to null.
     */
    override suspend fun prepareTurn(contextWindow: Int, tokenEstimate: Int, extraPrompt: String?): CompactionOutcome {
        val pending = first as AtomicReference<String?>
        val prompt = if (extraPrompt == null || extraPrompt.isBlank()) null else extraPrompt
        val holder = third as ReminderHolder?
        val combined = listOfNotNull(prompt, holder?.pending?.get()).joinToString("\n\n")
        pending.set(if (!combined.isBlank()) combined else null)
        return compactContext(contextWindow, tokenEstimate)
    }

    /**
     * Caches are lazy and are created again on each call, so every loader built here gets its own.
     * A missing component registry becomes an empty one.
     */
    fun buildImageLoader(): ImageLoaderImpl {
        val memoryCache = lazy(ImageLoaderInitializer(this, 0))
        val diskCache = lazy(ImageLoaderInitializer(this, 1))
        val callFactory = lazy(DefaultInitializer(3))
        val components = third as ComponentRegistry?
            ?: ComponentRegistry(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
        val options = fourth as LoaderOptions
        val context = first as Context
        val defaults = second as RequestOptions
        return ImageLoaderImpl(context, defaults, memoryCache, diskCache, callFactory, components, options)
    }

    /**
     * If any change is already consumed, the gesture is cancelled instead of forwarded.
     */
    fun dispatchToView(event: PointerEvent, consume: Boolean) {
        val changes = event.changes
        for (index in 0 until changes.size) {
            if (changes[index].isConsumed()) {
                dispatchCancel(event)
                return
            }
        }
        val coordinates = first as LayoutCoordinates? ?: throw IllegalStateException("layoutCoordinates not set")
        val filter = fourth as PointerInteropFilter
        toMotionEventScope(event, coordinates.localToRoot(0L), TouchStateUpdater(this, 23, filter), false)
        // The state is read after forwarding, so it reflects whatever the forwarded event changed.
        if (second as DispatchState? == DispatchState.Dispatching) {
            if (consume) {
                for (index in 0 until changes.size) {
                    changes[index].consume()
                }
            }
            val internalEvent = event.internalPointerEvent
            if (internalEvent != null) {
                // Movement consumption is suppressed only while the view has not asked to keep the
                // gesture from being intercepted.
                internalEvent.suppressMovementConsumption = !filter.disallowIntercept
            }
        }
    }

    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector {
        if (fourth == null) {
            fourth = initialVelocity.newVector()
        }
        val endVelocityVector = fourth as AnimationVector
        val size = endVelocityVector.size()
        for (index in 0 until size) {
            endVelocityVector.update(
                (first as Animations).get(index)
                    .getEndVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)),
                index,
            )
        }
        return endVelocityVector
    }

    fun database(): SQLiteDatabase {
        return (fourth as Lazy<*>).value as SQLiteDatabase
    }

    /**
     * The lock on the marker makes lookup, creation and replacement atomic for each store.
     */
    fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
        var viewModel: ViewModel?
        synchronized(fourth as Marker) {
            val store = first as ViewModelStore
            viewModel = store.map[key]
            // An instance of the requested class is reused under its key, and the factory is told
            // about the repeated request.
            if (modelClass.isInstance(viewModel)) {
                val factory = second as ViewModelFactory
                if (factory is OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                val extras = MutableCreationExtras(third as CreationExtras)
                extras.map[ViewModelKeys.VIEW_MODEL_KEY] = key
                val factory = second as ViewModelFactory
                // Factories compiled without the newer create overloads throw AbstractMethodError,
                // so the older overloads are tried in turn.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // A different-class instance stored under the same key is cleared once it has been
                // replaced.
                val previous = (first as ViewModelStore).map.put(key, viewModel!!)
                previous?.clear()
            }
        }
        return viewModel!!
    }

    /**
     * A per-session override row wins: 1 means enabled and any other value means disabled. With no
     * row the server's global flag applies, and an unknown server id is disabled.
     */
    fun isEnabledForSession(mcpId: String, sessionId: String): Boolean {
        val cursor = database().rawQuery(
            "SELECT is_enabled FROM mcp_session_overrides WHERE session_id=? AND mcp_id=?",
            arrayOf(sessionId, mcpId),
        )
        val override = if (cursor.moveToFirst()) cursor.getInt(0) == 1 else null
        cursor.close()
        if (override != null) {
            return override
        }
        val server = (second as MutableStateFlow<List<McpServerConfig>>).value.firstOrNull { it.id == mcpId }
        return server?.enabled ?: false
    }

    /**
     * A missing, blank, unreadable or invalid file publishes an empty list and leaves the file as
     * it is. Entries that are not JSON objects are skipped.
     */
    fun loadServers() {
        val file = File(File((first as Context).filesDir, "aether-global/mcp-servers"), "servers.json")
        var servers: List<McpServerConfig> = emptyList()
        if (file.exists()) {
            val text: String
            try {
                text = file.readText(Charsets.UTF_8)
            } catch (e: Exception) {
                Log.e("MCPRepository", "Failed to read servers.json: " + e.message)
                (second as MutableStateFlow<List<McpServerConfig>>).value = servers
                return
            }
            if (!text.isBlank()) {
                val json: JSONObject
                try {
                    json = JSONObject(text)
                } catch (e: Exception) {
                    Log.e("MCPRepository", "servers.json is not valid JSON: " + e.message)
                    (second as MutableStateFlow<List<McpServerConfig>>).value = servers
                    return
                }
                val entries = json.optJSONObject("mcpServers")
                if (entries != null) {
                    val loaded = ArrayList<McpServerConfig>()
                    val now = System.currentTimeMillis()
                    val keys = entries.keys()
                    // Entries without a timestamp get now minus their position plus one. For
                    // example, at now = 1000 the first three become 999, 998 and 997. The file is
                    // then rewritten once so the backfilled times persist.
                    var backfilled = false
                    var position = 0
                    while (keys.hasNext()) {
                        val id = keys.next()
                        val entry = entries.optJSONObject(id) ?: continue
                        val server = parseServer(id, entry)
                        if (!entry.has("createdAt")) {
                            // Older files lack timestamps; keep their file order.
                            loaded.add(server.copy(createdAt = now - (position + 1)))
                            backfilled = true
                        } else {
                            loaded.add(server)
                        }
                        position++
                    }
                    servers = loaded.sortedWith(ServerComparator(7))
                    if (backfilled) {
                        saveServers(servers)
                    }
                }
            }
        }
        (second as MutableStateFlow<List<McpServerConfig>>).value = servers
    }

    /**
     * Three shapes are accepted: an "mcpServers" wrapper, a map of names to server objects, or a
     * single server object. In the map shape, entries with neither "command" nor "url" are
     * skipped. A single server without a name is called "imported-mcp".
     */
    fun parseImport(json: JSONObject): List<McpServerConfig> {
        val servers = json.optJSONObject("mcpServers")
        if (servers != null) {
            return servers.keys().asSequence()
                .map(ServerEntryMapper(servers, 6, this))
                .filterNotNull()
                .toList()
        }
        if (!json.has("command") && !json.has("url")) {
            val imported = ArrayList<McpServerConfig>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val name = keys.next()
                val entry = json.optJSONObject(name)
                if (entry == null || !entry.has("command") && !entry.has("url")) {
                    continue
                }
                imported.add(parseServer(name, entry))
            }
            return imported
        }
        val name = json.optString("name", "")
        return listOf(parseServer(if (name.isBlank()) "imported-mcp" else name, json))
    }

    /**
     * The steps run in this order: repair tool pairing, drop orphaned results, offload large parts
     * past the threshold, then compact the history.
     */
    suspend fun compactContext(contextWindow: Int, tokenEstimate: Int): CompactionOutcome {
        val viewModel = second as ChatViewModel
        val history = viewModel.agentHistory
        // Every assistant tool_use needs a matching tool_result in the following user message.
        var index = 0
        while (index < history.size) {
            val message = history[index]
            if (message.role == AgentRole.ASSISTANT) {
                val toolUses = message.parts.filterIsInstance<AgentContentPart.ToolUse>()
                if (toolUses.isNotEmpty()) {
                    val toolUseIds = toolUses.map { it.id }.toSet()
                    val nextIndex = index + 1
                    val next = history.getOrNull(nextIndex)
                    val answeredIds = if (next != null) {
                        next.parts.filterIsInstance<AgentContentPart.ToolResult>().map { it.toolUseId }.toSet()
                    } else {
                        emptySet()
                    }
                    val missingIds = toolUseIds - answeredIds
                    if (missingIds.isNotEmpty()) {
                        val placeholders = toolUses.filter { it.id in missingIds }.map {
                            AgentContentPart.ToolResult(
                                it.id,
                                it.name,
                                "Tool execution was interrupted by an unexpected error.",
                                true,
                            )
                        }
                        Log.w(
                            "ChatViewModel",
                            "sanitize: injecting ${placeholders.size} placeholder tool_result(s) after history[$index]",
                        )
                        // Placeholders join an existing tool-result message. Otherwise a new user
                        // message is inserted right after the assistant message.
                        if (next != null && next.role == AgentRole.USER &&
                            next.parts.any { it is AgentContentPart.ToolResult }
                        ) {
                            history[nextIndex] = next.copy(parts = next.parts + placeholders)
                        } else {
                            history.add(nextIndex, AgentMessage(role = AgentRole.USER, text = "", parts = placeholders))
                        }
                    }
                    // Skips to the answering message so it is checked as an ordinary message next.
                    index = nextIndex
                    continue
                }
            }
            index++
        }

        // Drop tool_results whose tool_use no longer exists anywhere in the history.
        val knownToolUseIds = history.flatMap { it.parts }
            .filterIsInstance<AgentContentPart.ToolUse>()
            .map { it.id }
            .toSet()
        // Runs after the repair pass, so placeholders are kept because they reference existing
        // tool uses. A user message left with no parts and blank text is removed entirely.
        val iterator = history.listIterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.role == AgentRole.USER) {
                val kept = message.parts.filter {
                    !(it is AgentContentPart.ToolResult && it.toolUseId !in knownToolUseIds)
                }
                if (kept.isEmpty() && message.text.isBlank()) {
                    iterator.remove()
                    continue
                }
                if (kept.size < message.parts.size) {
                    iterator.set(message.copy(parts = kept))
                }
            }
        }

        // Offloading runs only for a known window size with a nonzero threshold.
        if (contextWindow > 0) {
            val sessionId = viewModel.offloadSessionId()
            val thresholds = contextThresholds(contextWindow)
            val threshold = thresholds.threshold
            if (threshold != 0) {
                val messages = viewModel.agentHistory
                var estimate = tokenEstimate
                if (estimate <= 0) {
                    var characters = 0
                    var imageTokens = 0
                    for (message in messages) {
                        for (part in message.parts) {
                            when (part) {
                                is AgentContentPart.Text -> characters += part.text.length
                                is AgentContentPart.ToolUse -> characters += part.input.toString().length
                                is AgentContentPart.ToolResult -> {
                                    characters += part.content.length
                                    val image = part.image
                                    if (image != null) {
                                        imageTokens += estimateImageTokens(image)
                                    }
                                }
                                is AgentContentPart.Image -> imageTokens += estimateImageTokens(part.data)
                            }
                        }
                    }
                    // A caller estimate of zero or less is replaced with about 3.5 chars per token
                    // plus image tokens. For example, 7000 chars give 2000 tokens.
                    estimate = (characters / 3.5).toInt() + imageTokens
                }
                if (estimate >= threshold) {
                    // The multiplication is done in Long because estimate * 100 can overflow Int
                    // for large estimates.
                    val percentBefore = (estimate * 100L / contextWindow.coerceAtLeast(1)).toInt()
                    val log = AppLogger
                    log.d("ChatViewModel", "\u2501\u2501\u2501 Context Offload Triggered \u2501\u2501\u2501")
                    log.d("ChatViewModel", "  Window: $contextWindow tokens")
                    log.d(
                        "ChatViewModel",
                        "  Before: $estimate tokens ($percentBefore% of window, ~${contextWindow - estimate} remaining)",
                    )
                    val target = thresholds.target
                    log.d("ChatViewModel", "  Threshold: $threshold \u2192 Target: $target")
                    log.d("ChatViewModel", "  Need to free: ~${estimate - target} tokens")
                    log.d("ChatViewModel", "  Agent history: ${messages.size} messages")
                    // The last four messages are never offloaded, or all of them if there are
                    // fewer than four.
                    val protectedCount = minOf(4, messages.size)
                    val scanEnd = messages.size - protectedCount
                    log.d("ChatViewModel", "  Scanning messages 0..<$scanEnd (last $protectedCount protected)")
                    val candidates = ArrayList<OffloadCandidate>()
                    var tooSmall = 0
                    var alreadyOffloaded = 0
                    for (messageIndex in 0 until scanEnd) {
                        for ((partIndex, part) in messages[messageIndex].parts.withIndex()) {
                            when (part) {
                                is AgentContentPart.ToolResult -> {
                                    // Parts replaced earlier start with this marker, so they are
                                    // never offloaded twice.
                                    if (part.content.startsWith("[CONTEXT OFFLOADED]")) {
                                        alreadyOffloaded++
                                    } else {
                                        val image = part.image
                                        val imageSize = image?.size ?: 0
                                        // Tool results qualify with more than 500 chars of text or
                                        // more than 1024 bytes of image. Tool uses qualify only
                                        // for file_write and file_edit with more than 500 chars of
                                        // content.
                                        if (part.content.length > 500 || imageSize > 1024) {
                                            val tokens = ChatViewModel.estimateTokens(part)
                                            val bytes = part.content.toByteArray(Charsets.UTF_8).size + (image?.size ?: 0)
                                            candidates.add(
                                                OffloadCandidate(
                                                    messageIndex,
                                                    partIndex,
                                                    tokens,
                                                    bytes,
                                                    part.toolUseId,
                                                    part.toolName,
                                                ),
                                            )
                                        } else {
                                            tooSmall++
                                        }
                                    }
                                }
                                is AgentContentPart.ToolUse -> {
                                    if (part.name == "file_write" || part.name == "file_edit") {
                                        val content = part.input.optString("content", "")
                                        if (content.length > 500) {
                                            val tokens = ChatViewModel.estimateTokens(part)
                                            val bytes = content.toByteArray(Charsets.UTF_8).size
                                            candidates.add(
                                                OffloadCandidate(messageIndex, partIndex, tokens, bytes, part.id, part.name),
                                            )
                                        }
                                    }
                                }
                                is AgentContentPart.Image -> {
                                    if (part.data.size > 1024) {
                                        val tokens = ChatViewModel.estimateTokens(part)
                                        candidates.add(
                                            OffloadCandidate(
                                                messageIndex,
                                                partIndex,
                                                tokens,
                                                part.data.size,
                                                "img${messageIndex}_$partIndex",
                                                "image",
                                            ),
                                        )
                                    } else {
                                        tooSmall++
                                    }
                                }
                                is AgentContentPart.Text -> {}
                            }
                        }
                    }
                    candidates.sortWith(CandidateComparator(13))
                    val candidateTokens = candidates.sumOf { it.tokens }
                    log.d("ChatViewModel", "  Candidates: ${candidates.size} parts (~$candidateTokens tokens total)")
                    log.d("ChatViewModel", "  Skipped: $alreadyOffloaded already offloaded, $tooSmall too small")
                    var current = estimate
                    var offloadedCount = 0
                    var freed = 0
                    for (candidate in candidates) {
                        // Stops once the running estimate reaches the target. The estimate is
                        // reduced by each candidate's estimated tokens and is not measured again.
                        if (current <= target) {
                            break
                        }
                        // The message is read again for each candidate, so earlier replacements in
                        // the same message are kept. Part indices stay valid because each
                        // replacement is one for one.
                        val message = messages[candidate.messageIndex]
                        val parts = message.parts.toMutableList()
                        val part = parts[candidate.partIndex]
                        val context = viewModel.context
                        val path: String?
                        val replacement: AgentContentPart?
                        when (part) {
                            is AgentContentPart.ToolResult -> {
                                val textPath = if (part.content.length > 500) {
                                    ContextOffload.saveText(context, sessionId, part.content, part.toolUseId, part.toolName)
                                } else {
                                    ""
                                }
                                val image = part.image
                                val imagePath = if (image != null) {
                                    (if (image.size > 1024) {
                                        ContextOffload.saveImage(
                                            context,
                                            sessionId,
                                            image,
                                            part.toolUseId,
                                            part.mimeType ?: "image/png",
                                        )
                                    } else {
                                        ""
                                    }) ?: ""
                                } else {
                                    ""
                                }
                                // The text path is preferred when both text and image were saved.
                                path = if (textPath.length == 0) imagePath else textPath
                                replacement = part.copy(
                                    content = "[CONTEXT OFFLOADED] Content (~${candidate.tokens} tokens, ${candidate.bytes} bytes) saved to: " +
                                        path + "\nUse file_read tool to retrieve if needed.",
                                    image = null,
                                    mimeType = null,
                                )
                            }
                            is AgentContentPart.ToolUse -> {
                                val content = part.input.optString("content", "")
                                path = ContextOffload.saveText(context, sessionId, content, part.id, part.name)
                                val input = JSONObject(part.input.toString())
                                input.put("content", ContextOffload.placeholder(candidate.tokens, candidate.bytes, path))
                                replacement = AgentContentPart.ToolUse(part.id, part.name, part.signature, input)
                            }
                            is AgentContentPart.Image -> {
                                path = ContextOffload.saveImage(context, sessionId, part.data, candidate.id, part.mimeType)
                                // An offloaded image becomes a text part that holds the
                                // placeholder.
                                replacement = AgentContentPart.Text(
                                    ContextOffload.placeholder(candidate.tokens, candidate.bytes, path),
                                )
                            }
                            is AgentContentPart.Text -> {
                                path = ""
                                replacement = null
                            }
                        }
                        if (replacement != null) {
                            parts[candidate.partIndex] = replacement
                            messages[candidate.messageIndex] = message.copy(parts = parts)
                            current -= candidate.tokens
                            freed += candidate.tokens
                            offloadedCount++
                            val percentNow = (current * 100L / contextWindow.coerceAtLeast(1)).toInt()
                            AppLogger.d(
                                "ChatViewModel",
                                "  \u2702 Offloaded #$offloadedCount: [${candidate.label}] id:${candidate.id.take(8)} ~" +
                                    "${candidate.tokens} tokens (${candidate.bytes} bytes) \u2192 " +
                                    "$path [now $current ($percentNow%)]",
                            )
                        }
                    }
                    if (offloadedCount > 0) {
                        val percentAfter = (current * 100L / contextWindow.coerceAtLeast(1)).toInt()
                        val summaryLog = AppLogger
                        summaryLog.d("ChatViewModel", "\u2501\u2501\u2501 Context Offload Complete \u2501\u2501\u2501")
                        summaryLog.d("ChatViewModel", "  Parts offloaded: $offloadedCount")
                        summaryLog.d("ChatViewModel", "  Tokens freed: ~$freed")
                        summaryLog.d("ChatViewModel", "  Before: $estimate/$contextWindow ($percentBefore%)")
                        summaryLog.d("ChatViewModel", "  After:  $current/$contextWindow ($percentAfter%)")
                        summaryLog.d(
                            "ChatViewModel",
                            "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
                        )
                    }
                }
            }
        }

        val attempts = (fourth as CompactionState).attempts
        val result = viewModel.compactHistory(attempts)
        // Ordinal 1 means the history was compacted and counts as an attempt, and ordinal 2 means
        // nothing more could be freed.
        return when (result.ordinal) {
            0 -> CompactionOutcome()
            1 -> {
                (fourth as CompactionState).attempts++
                CompactionOutcome(compacted = true, summary = (second as ChatViewModel).compactionSummary.value)
            }
            2 -> CompactionOutcome(
                blocked = true,
                message = "Context is full and could not be reduced further. Tap Continue to resume, or start a new chat.",
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * Writes the currently published list to disk.
         */
        @JvmStatic
        fun persistServers(repository: McpRepository) {
            repository.saveServers((repository.second as MutableStateFlow<List<McpServerConfig>>).value)
        }

        /**
         * Numbers and booleans are kept as their text form. Key order follows the JSON iteration
         * order.
         */
        @JvmStatic
        fun toStringMap(json: JSONObject): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = json.optString(key, "")
            }
            return map
        }

        /**
         * Stdio servers write command fields, and other servers write url fields. Headers and
         * OAuth are written only with a non-blank url. Empty collections and blank optional
         * strings are left out, while "enabled" and "createdAt" are always written.
         */
        @JvmStatic
        fun toJson(server: McpServerConfig): JSONObject {
            val json = JSONObject()
            if (server.isStdio()) {
                json.put("command", server.command)
                val args = server.args
                if (!args.isEmpty()) {
                    json.put("args", JSONArray(args))
                }
                val env = server.env
                if (!env.isEmpty()) {
                    json.put("env", JSONObject(env))
                }
                val startupTimeout = server.startupTimeoutSeconds
                if (startupTimeout != null) {
                    json.put("startupTimeoutSeconds", startupTimeout.toInt())
                }
            } else {
                val url = server.url
                if (url != null && !url.isBlank()) {
                    json.put("url", url)
                    val headers = server.headers
                    if (!headers.isEmpty()) {
                        json.put("headers", JSONObject(headers))
                    }
                    val oauth = server.oauth?.takeIf { it.isConfigured() }
                    if (oauth != null) {
                        val oauthJson = JSONObject()
                        oauthJson.put("mode", oauth.mode)
                        oauthJson.put("client_id", oauth.clientId)
                        oauthJson.put("authorization_endpoint", oauth.authorizationEndpoint)
                        oauthJson.put("token_endpoint", oauth.tokenEndpoint)
                        val scopes = oauth.scopes?.takeIf { !it.isBlank() }
                        if (scopes != null) {
                            oauthJson.put("scopes", scopes)
                        }
                        val redirectUri = oauth.redirectUri?.takeIf { !it.isBlank() }
                        if (redirectUri != null) {
                            oauthJson.put("redirect_uri", redirectUri)
                        }
                        json.put("oauth", oauthJson)
                    }
                }
            }
            val note = server.note?.takeIf { !it.isBlank() }
            if (note != null) {
                json.put("note", note)
            }
            json.put("enabled", server.enabled)
            json.put("createdAt", server.createdAt)
            return json
        }

        /**
         * Uses the same "mcpServers" wrapper as the saved file, so parseImport accepts the output.
         */
        @JvmStatic
        fun toConfigJson(server: McpServerConfig): String {
            val servers = JSONObject().put(server.id, toJson(server))
            return JSONObject().put("mcpServers", servers).toString(2)
        }

        /**
         * An "enabled" key takes precedence. Without it, "disabled": true disables the server, and
         * the default is enabled. A missing "createdAt" becomes the current time, and blank
         * strings become null.
         */
        @JvmStatic
        fun parseServer(id: String, json: JSONObject): McpServerConfig {
            var enabled = true
            if (json.has("enabled")) {
                enabled = json.optBoolean("enabled", true)
            } else if (json.has("disabled") && json.optBoolean("disabled", false)) {
                enabled = false
            }
            val headersJson = json.optJSONObject("headers")
            val headers: Map<String, String> = if (headersJson != null) toStringMap(headersJson) else emptyMap()
            val envJson = json.optJSONObject("env")
            val env: Map<String, String> = if (envJson != null) toStringMap(envJson) else emptyMap()
            val argsArray = json.optJSONArray("args")
            val args: List<String> = if (argsArray != null) {
                (0 until argsArray.length()).map { argsArray.optString(it) }
            } else {
                emptyList()
            }
            val noteText = json.optString("note", "")
            val note = if (noteText.isBlank()) null else noteText
            val createdAt = json.optLong("createdAt", System.currentTimeMillis())
            val urlText = json.optString("url", "")
            val url = if (urlText.isBlank()) null else urlText
            val commandText = json.optString("command", "")
            val command = if (commandText.isBlank()) null else commandText
            // Accept the timeout under any of the spellings used by other MCP clients.
            var startupTimeout: Int? = null
            // The first key holding a number or an integer string wins, and other strings fall
            // through to the next key. Numbers are truncated, so 12.7 becomes 12.
            for (key in listOf(
                "startupTimeoutSeconds",
                "startup_timeout_sec",
                "startupTimeout",
                "handshakeTimeout",
                "initializeTimeout",
            )) {
                if (!json.has(key) || json.isNull(key)) {
                    continue
                }
                val value = json.get(key)
                if (value is Number) {
                    startupTimeout = value.toInt()
                    break
                }
                if (value !is String) {
                    continue
                }
                val parsed = value.trim().toIntOrNull()
                if (parsed != null) {
                    startupTimeout = parsed
                    break
                }
            }
            var oauth: McpOAuthConfig? = null
            val oauthJson = json.optJSONObject("oauth")
            if (oauthJson != null) {
                val modeText = oauthJson.optString("mode", "static")
                val mode = if (modeText.isBlank()) "static" else modeText
                val clientId = oauthJson.optString("client_id", "")
                val authorizationEndpoint = oauthJson.optString("authorization_endpoint", "")
                val tokenEndpoint = oauthJson.optString("token_endpoint", "")
                val scopesText = oauthJson.optString("scopes", "")
                val scopes = if (scopesText.isBlank()) null else scopesText
                val redirectText = oauthJson.optString("redirect_uri", "")
                val redirectUri = if (redirectText.isBlank()) null else redirectText
                val candidate = McpOAuthConfig(mode, clientId, authorizationEndpoint, tokenEndpoint, scopes, redirectUri)
                // OAuth is kept only when a client id or either endpoint is non-blank. A blank
                // mode becomes "static".
                if (!clientId.isBlank() || !authorizationEndpoint.isBlank() || !tokenEndpoint.isBlank()) {
                    oauth = candidate
                }
            }
            return McpServerConfig(id, note, enabled, url, headers, command, args, env, startupTimeout, oauth, createdAt)
        }
    }
}
