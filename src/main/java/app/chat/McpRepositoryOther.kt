/*
 * Members of McpRepository (app/chat/McpRepository.kt, an R8-merged class whose four slots hold different state per
 * role), moved unchanged from it: the agent-loop host of an older build of the chat view model (TurnListener and
 * AgentHost: title generation on the first turn, tool results, reminders, context compaction and offload) and the
 * TaskHost constructor. They wait for that version's ChatViewModel members (agentHistory, titleAttempts, titleInFlight,
 * requestMessages, compactHistory...) and for AgentContentPart, AgentMessage, AgentRole, ContextOffload, OffloadCandidate,
 * CompactionState, ReminderHolder, TaskHost, TaskCallback and TaskOptions, which no file defines; this file stays out.
 */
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

// Members of McpRepository (the slots first, second, third and fourth are the class's), held in a class of their own
// with its slots and interfaces until they move back.
@Suppress("UNCHECKED_CAST")
class McpRepositoryOther : TurnListener, AgentHost {
    /**
     * When this object serves as TurnListener and AgentHost, buildMessages and prepareTurn read
     * this slot as an AtomicReference<String?> holding the note to attach to the last request
     * message. The TaskHost constructor stores the host here instead.
     */
    @JvmField var first: Any? = null
    /**
     * Every listener and host method casts this slot to ChatViewModel and reads or changes chat
     * state through it. The TaskHost constructor stores the primary callback here.
     */
    @JvmField var second: Any? = null
    /**
     * prepareTurn reads this slot as a nullable ReminderHolder whose pending reminder joins the
     * extra prompt. The TaskHost constructor stores the secondary callback here.
     */
    @JvmField var third: Any? = null
    /**
     * compactContext reads this slot as the CompactionState whose attempts counter is passed to
     * compactHistory and raised after each successful compaction. The TaskHost constructor stores
     * the options here.
     */
    @JvmField var fourth: Any? = null

    /**
     * Both callbacks are cast to SuspendTaskCallback when they are stored, so passing a callback
     * of any other type throws ClassCastException here rather than later.
     */
    constructor(host: TaskHost, primary: TaskCallback, secondary: TaskCallback, options: TaskOptions) {
        first = host
        second = primary as SuspendTaskCallback
        third = secondary as SuspendTaskCallback
        fourth = options
    }

    // Title generation is attempted on the first turn only.
    override fun onTurnStarted(turn: Int) {
        // Any turn number other than 0 returns without doing anything.
        if (turn == 0) {
            val viewModel = second as ChatViewModel
            val log = AppLogger
            val activeSession = viewModel.activeSessionId
            // The active session id is used when it is non-empty, otherwise the view model's
            // sessionId; the label appears only in the log line.
            val sessionLabel = if (activeSession.length == 0) viewModel.sessionId else activeSession
            val attempts = viewModel.titleAttempts
            val inFlight = viewModel.titleInFlight
            val title = viewModel.title
            // Only the first 200 characters of the title are logged, so a long title cannot flood
            // the log.
            val currentTitle = title.value.take(200)
            val maxAttempts = viewModel.maxTitleAttempts
            log.d(
                "TitleGen",
                "enter session=$sessionLabel attempts=$attempts/$maxAttempts inFlight=$inFlight currentTitle='$currentTitle'",
            )
            // The in-flight flag is read again here, and that fresh value drives both the guard
            // and the skip message below.
            val inFlightNow = viewModel.titleInFlight
            // Generation goes ahead only when no title request is running and attempts are below
            // the limit. For example, with maxTitleAttempts 3 and titleAttempts 3 it skips and
            // logs "max-attempts (3/3)". When both conditions fail, the log names inFlight.
            if (!inFlightNow && viewModel.titleAttempts < maxAttempts) {
                // A title counts as unset only when it equals "New Chat" or is empty; any other
                // existing title stops generation.
                if (title.value != "New Chat" && title.value.length > 0) {
                    log.d("TitleGen", "skip guard=title-already-set title='" + title.value.take(200) + "'")
                } else {
                    // A dedicated title provider is built only when a current selection, its
                    // provider instance and a stored credential all exist. Otherwise the code
                    // falls back to the view model's current provider.
                    val providers = viewModel.providerRepository
                    val selection = providers.currentSelection()
                    val instance = if (selection != null) providers.instance(selection.providerId) else null
                    val storedCredential = if (instance != null) providers.credentialFor(instance) else null
                    val titleProvider = if (selection != null && instance != null && storedCredential != null) {
                        var credential: String = storedCredential
                        val context = viewModel.context
                        // For OAuth providers, runBlocking holds the calling thread until the
                        // token refresh returns. A refreshed token is saved and used only when it
                        // is non-null and differs from the stored one. If the refresh throws, the
                        // error is logged and the stored credential is still used.
                        if (instance.authType == ProviderAuthType.oauth) {
                            try {
                                val client = OAuthTokenClient.forProvider(context, instance)
                                val refreshed = runBlocking { client.refreshAccessToken() }
                                if (refreshed != null && refreshed != credential) {
                                    providers.saveAccessToken(instance.id, refreshed)
                                    credential = refreshed
                                }
                            } catch (e: Exception) {
                                Log.e("ChatViewModel", "TitleGen OAuth refresh failed: " + e.message)
                            }
                        }
                        // The provider is created from the instance, the possibly refreshed
                        // credential and the selected model name.
                        ProviderFactory.create(instance, credential, selection.modelName(), context)
                    } else {
                        null
                    }
                    if (titleProvider == null) {
                        AppLogger.d("TitleGen", "resolveTitleProvider=null \u2014 falling back to currentProvider")
                    }
                    // If no title provider could be built, the view model's currentProvider is
                    // used instead.
                    val provider = titleProvider ?: viewModel.currentProvider
                    if (provider == null) {
                        AppLogger.i(
                            "TitleGen",
                            "no provider available (sub + current both null) \u2014 fallback-to-first-message path",
                        )
                        // The fallback title is applied on the IO dispatcher. In this path neither
                        // titleInFlight nor titleAttempts changes, so a later turn-0 call can try
                        // real generation again.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.applyFallbackTitle()
                        }
                    } else {
                        // The request is marked in flight and the attempt counted before checking
                        // for a user message. If there is no user message, the flag is reset but
                        // the attempt stays used.
                        viewModel.titleInFlight = true
                        viewModel.titleAttempts++
                        val messages = viewModel.messages.value
                        // The first user message is the main input; with no user message there is
                        // nothing to summarize.
                        val userMessages = messages.filter { it.role == "user" }
                        val firstUser = userMessages.firstOrNull()
                        if (firstUser == null) {
                            AppLogger.i("TitleGen", "skip guard=no-user-message (nothing to summarize)")
                            viewModel.titleInFlight = false
                        } else {
                            val firstUserText = firstUser.content.take(200)
                            // Blank assistant replies are excluded. For messages [user "A",
                            // assistant "", assistant "B", user "C"], the first assistant text is
                            // "B", the follow-up pair is "C" and "B", and each text is cut to 200
                            // characters.
                            val assistantMessages = messages.filter { it.role == "assistant" && !it.content.isBlank() }
                            val firstAssistantText = assistantMessages.firstOrNull()?.content?.take(200) ?: ""
                            // The latest user and assistant texts are sent only when there is more
                            // than one user message; otherwise both are empty strings.
                            val hasFollowUp = userMessages.size > 1
                            val latestUserText =
                                if (hasFollowUp) userMessages.lastOrNull()?.content?.take(200) ?: "" else ""
                            val latestAssistantText =
                                if (hasFollowUp) assistantMessages.lastOrNull()?.content?.take(200) ?: "" else ""
                            // generateTitle runs on the IO dispatcher. This method does not clear
                            // titleInFlight on this path.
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
                // The log names which guard blocked generation: inFlight, or max-attempts with the
                // current count.
                log.d(
                    "TitleGen",
                    "skip guard=" + (if (inFlightNow) "inFlight" else "max-attempts (${viewModel.titleAttempts}/$maxAttempts)"),
                )
            }
        }
    }

    /**
     * The method finds the last user message that holds a ToolResult and appends the reminder to
     * that message's last ToolResult content. It returns false when the history has no such
     * message. The reminder is appended directly with no separator, so the caller must supply any
     * spacing it needs.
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
        // The parts are copied into a new list, and the message is replaced through copy, so the
        // original message object is left unchanged.
        val parts = message.parts.toMutableList()
        val partIndex = parts.indexOfLast { it is AgentContentPart.ToolResult }
        if (partIndex < 0) {
            return false
        }
        val toolResult = parts[partIndex] as AgentContentPart.ToolResult
        parts[partIndex] = toolResult.copy(content = toolResult.content + reminder)
        // Writing back at the same index keeps the history's order and length the same.
        history[messageIndex] = message.copy(parts = parts)
        return true
    }

    /**
     * Tool results go in as a USER message with empty text, carrying a summary built by
     * describeToolResults from the same parts.
     */
    override suspend fun addToolResults(parts: List<AgentContentPart>) {
        val summary = (second as ChatViewModel).describeToolResults(parts)
        (second as ChatViewModel).agentHistory.add(
            AgentMessage(role = AgentRole.USER, text = "", parts = parts, summary = summary),
        )
    }

    /**
     * The message is appended as given, with no pairing or ordering checks.
     */
    override fun addMessage(message: AgentMessage) {
        (second as ChatViewModel).agentHistory.add(message)
    }

    /**
     * The method builds the request list from requestMessages with the current system prompt. When
     * a pending note is set, it is added to the text of the last message, after a blank line if
     * that text is non-empty. For example, last text "hi" and note "N" give "hi\n\nN", while an
     * empty last text gives just "N".
     */
    override fun buildMessages(): List<AgentMessage> {
        val viewModel = second as ChatViewModel
        val messages = viewModel.requestMessages(viewModel.systemPrompt())
        // With no pending note, the list from requestMessages is returned unchanged. The note is
        // not cleared here, because prepareTurn sets it again every turn.
        val note = (first as AtomicReference<String?>).get() ?: return messages
        // An empty list is returned as is, since there is no last message to attach the note to.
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
     * A blank extraPrompt is treated as null and joined with the holder's pending reminder,
     * separated by a blank line. For example, "A" and "B" give "A\n\nB". If both are null the
     * joined string is empty, so the stored note becomes null. Compaction then runs for this turn.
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
     * The method works in four steps on the live agentHistory. It adds placeholder results for
     * unanswered tool uses, drops results whose tool use is gone, and offloads large parts to
     * files when the estimate reaches the threshold. Finally it calls compactHistory and maps the
     * result to an outcome.
     */
    suspend fun compactContext(contextWindow: Int, tokenEstimate: Int): CompactionOutcome {
        val viewModel = second as ChatViewModel
        val history = viewModel.agentHistory
        // Every assistant tool_use needs a matching tool_result in the following user message.
        var index = 0
        // The bound is read again on each pass because placeholder messages can be inserted while
        // the loop runs.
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
                    // For example, tool uses {a, b} followed by a message answering only {a} leave
                    // {b} missing, so one placeholder is created for b and marked as an error.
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
                        // Placeholders are merged into the next message when it is a user message
                        // that already holds tool results. Otherwise a new user message is
                        // inserted directly after the assistant message, including when the
                        // history ends there.
                        if (next != null && next.role == AgentRole.USER &&
                            next.parts.any { it is AgentContentPart.ToolResult }
                        ) {
                            history[nextIndex] = next.copy(parts = next.parts + placeholders)
                        } else {
                            history.add(nextIndex, AgentMessage(role = AgentRole.USER, text = "", parts = placeholders))
                        }
                    }
                    // The loop goes on from the next message, which now holds the results. Because
                    // that message is a USER message, the next pass just steps over it.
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
        val iterator = history.listIterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.role == AgentRole.USER) {
                // Only ToolResult parts whose toolUseId matches no ToolUse anywhere in the history
                // are removed; all other parts are kept.
                val kept = message.parts.filter {
                    !(it is AgentContentPart.ToolResult && it.toolUseId !in knownToolUseIds)
                }
                // A user message is removed when it has no parts left and blank text. This also
                // removes a user message that had no parts to begin with.
                if (kept.isEmpty() && message.text.isBlank()) {
                    iterator.remove()
                    continue
                }
                // The message is rewritten only when something was actually removed.
                if (kept.size < message.parts.size) {
                    iterator.set(message.copy(parts = kept))
                }
            }
        }

        // Offloading runs only for a positive context window. It is also skipped when
        // contextThresholds returns a threshold of 0.
        if (contextWindow > 0) {
            // The offload session id is passed to every ContextOffload save, so files written this
            // turn are tied to that session.
            val sessionId = viewModel.offloadSessionId()
            val thresholds = contextThresholds(contextWindow)
            val threshold = thresholds.threshold
            if (threshold != 0) {
                val messages = viewModel.agentHistory
                var estimate = tokenEstimate
                // Without a caller-supplied estimate, tokens are estimated as characters divided
                // by 3.5 plus estimateImageTokens for each image. For example, 7000 characters and
                // no images give 2000.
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
                    estimate = (characters / 3.5).toInt() + imageTokens
                }
                if (estimate >= threshold) {
                    // The multiplication uses Long so that a large estimate times 100 cannot
                    // overflow Int.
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
                    // The last four messages are never offloaded. With three or fewer messages
                    // scanEnd is 0, so nothing is scanned.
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
                                    // A result that already starts with the offload marker is
                                    // counted and skipped, so a part is never offloaded twice.
                                    if (part.content.startsWith("[CONTEXT OFFLOADED]")) {
                                        alreadyOffloaded++
                                    } else {
                                        val image = part.image
                                        val imageSize = image?.size ?: 0
                                        // A tool result becomes a candidate when its text is
                                        // longer than 500 characters or its image is larger than
                                        // 1024 bytes. Its byte count is the UTF-8 size of the text
                                        // plus the image size.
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
                                    // Only file_write and file_edit calls are candidates, and only
                                    // when their "content" argument is longer than 500 characters.
                                    // Other tool uses are not counted as too small.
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
                                    // Images over 1024 bytes become candidates under a made-up id
                                    // such as "img3_1", built from the message and part indexes.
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
                    // Candidates are offloaded in the order CandidateComparator(13) gives them.
                    candidates.sortWith(CandidateComparator(13))
                    val candidateTokens = candidates.sumOf { it.tokens }
                    log.d("ChatViewModel", "  Candidates: ${candidates.size} parts (~$candidateTokens tokens total)")
                    log.d("ChatViewModel", "  Skipped: $alreadyOffloaded already offloaded, $tooSmall too small")
                    var current = estimate
                    var offloadedCount = 0
                    var freed = 0
                    // Offloading stops as soon as the running estimate reaches the target. For
                    // example, with an estimate of 9000, a target of 6000 and candidates of 2000
                    // and 1500 tokens, the estimate goes to 7000, then 5500, and then the loop
                    // stops.
                    for (candidate in candidates) {
                        if (current <= target) {
                            break
                        }
                        // Candidate indexes stay valid because each replacement swaps one part for
                        // one part and never changes the number of messages or parts.
                        val message = messages[candidate.messageIndex]
                        val parts = message.parts.toMutableList()
                        val part = parts[candidate.partIndex]
                        val context = viewModel.context
                        val path: String?
                        val replacement: AgentContentPart?
                        when (part) {
                            is AgentContentPart.ToolResult -> {
                                // The text is saved only when longer than 500 characters, and the
                                // image only when larger than 1024 bytes. The placeholder points
                                // to the text file if one was written, otherwise to the image
                                // file. A null image path becomes an empty string.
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
                                path = if (textPath.length == 0) imagePath else textPath
                                // The new content starts with the offload marker, so later scans
                                // count this part as already offloaded. The image and its MIME
                                // type are dropped from the context.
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
                                // The input is copied through its JSON string, so the original
                                // ToolUse input is not modified. Only "content" is replaced; the
                                // id, name and signature are kept.
                                val input = JSONObject(part.input.toString())
                                input.put("content", ContextOffload.placeholder(candidate.tokens, candidate.bytes, path))
                                replacement = AgentContentPart.ToolUse(part.id, part.name, part.signature, input)
                            }
                            is AgentContentPart.Image -> {
                                // An offloaded image becomes a Text placeholder part, which no
                                // later scan treats as a candidate.
                                path = ContextOffload.saveImage(context, sessionId, part.data, candidate.id, part.mimeType)
                                replacement = AgentContentPart.Text(
                                    ContextOffload.placeholder(candidate.tokens, candidate.bytes, path),
                                )
                            }
                            is AgentContentPart.Text -> {
                                // Text parts never become candidates, so this branch leaves the
                                // part as it is.
                                path = ""
                                replacement = null
                            }
                        }
                        // The running total is lowered by the candidate's earlier estimate, not by
                        // measuring the history again.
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
                    // The summary is logged only when at least one part was offloaded.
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

        // compactHistory runs every turn, whether or not anything was offloaded. The result's
        // ordinal chooses the outcome: 0 means nothing to do, 1 means compacted (the attempts
        // counter is raised and the summary returned), and 2 means blocked with a message to the
        // user. This mapping depends on the declaration order of that result type's constants.
        val attempts = (fourth as CompactionState).attempts
        val result = viewModel.compactHistory(attempts)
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
}
