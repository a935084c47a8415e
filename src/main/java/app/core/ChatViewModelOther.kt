// Also moved (chat, session 14): ChatViewModelRoles' role as the voice-activity detector's listener (VoiceSegmentListener:
// setSpacing, onAudioError, onVoiceStart, onSessionLimit, onAudioSegment), whose segment handling launches TranscribeJob and
// SegmentJob (R8 coroutine lambdas in no file: the provider transcription and the short-segment hold); no file builds
// ChatViewModelRoles as a listener.
/*
 * Members of ChatViewModelRoles (app/core/ChatViewModel.kt, an R8-merged class whose five fields hold different state
 * per role), moved unchanged from it: its role as the agent loop's host (AgentLoopHost: the history kept paired and
 * offloaded before each request, the task reminder, title generation on the first turn, the request messages with
 * their context). They wait for AgentLoopHost and the agent loop that calls it (no file defines or calls them) and for
 * the chat view model's agent members (ChatController: history, titleAttempts, titleInFlight, buildRequestMessages,
 * describeParts...), which the written ChatViewModel lacks, and OffloadStore, ContinueDecision, SkillContext, BillingEngine;
 * this file stays out. Also moved here unchanged: interpolate (a seek between two value slots through a target-based
 * animation: AnimatedValue, ValueSlot, TargetAnimation, AnimSpec, ValueConverters, AnimatedValueDefaults) and
 * addBinding/addAlternateBinding (PrimaryHandler, FallbackHandler, HandlerEntry): no file defines those classes or calls
 * these members.
 */
package app.core
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.AnnotatedString

import com.priviren.app.data.model.ContentPart
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import com.priviren.app.R
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.Bidi
import java.util.Arrays
import java.util.Base64
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import kotlinx.serialization.json.add
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.runBlocking
import app.core.SegmentEndReason as SpeechState
import app.core.SpeechCallback as ResultCallback
import app.core.SpeechError as VoiceErrorType
import app.core.SettingsStore as ProviderStore

// Members of ChatViewModelRoles (the fields context, buffer, listeners, observers and pending are the class's), held in a
// class of their own with its fields and interface until they move back.
class ChatViewModelRolesOther : AgentLoopHost, VoiceSegmentListener {
    @JvmField var context: Any? = null
    @JvmField var buffer: Any? = null
    @JvmField var listeners: Any? = null
    @JvmField var observers: Any? = null
    @JvmField var pending: Any? = null

    @Throws(JSONException::class)
    suspend fun offloadContext(run: Int, totalRuns: Int): ContinueDecision {
        var tokensUsed = totalRuns
        val chat = buffer as ChatController
        val requestMessages = chat.history

        // Every tool_use must be answered by a tool_result in the following user message.
        var i = 0
        // First pass: every tool_use in an assistant message needs a matching tool_result in the
        // very next message. Unanswered ids get an error tool_result so the request history stays
        // paired.
        while (i < requestMessages.size) {
            val nextCtx = requestMessages[i]
            if (nextCtx.role == MessageRole.ASSISTANT) {
                val nextRun = nextCtx.contentParts.filterIsInstance<ToolUsePart>()
                if (nextRun.isNotEmpty()) {
                    val missing = nextRun.map { it.id }.toSet()
                    val next = requestMessages.getOrNull(i + 1)
                    val present = next?.contentParts?.filterIsInstance<ToolResult2>()?.map { it.id }?.toSet()
                        ?: emptySet<String>()
                    val orphan = missing.minus(present)

                    if (orphan.isNotEmpty()) {
                        val placeholders = nextRun
                            .filter { orphan.contains(it.id) }
                            .map {
                                ToolResult2(
                                    id = it.id,
                                    name = it.name,
                                    content = "Tool execution was interrupted by an unexpected error.",
                                    isError = true,
                                )
                            }

                        Log.w("ChatViewModel", "sanitize: injecting ${placeholders.size} placeholder tool_result(s) after history[$i]")

                        // Placeholders join the next message only if it is a user message that
                        // already holds tool results. Otherwise a new user message is inserted at
                        // i + 1, and the loop visits that message next without changing it.
                        if (next != null && next.role == MessageRole.USER &&
                            next.contentParts.any { it is ToolResult2 }
                        ) {
                            requestMessages[i + 1] = next.copy(
                                contentParts = next.contentParts + placeholders,
                            )
                        } else {
                            requestMessages.add(
                                i + 1,
                                LLMMessage(
                                    role = MessageRole.USER,
                                    content = "",
                                    contentParts = placeholders,
                                ),
                            )
                        }
                    }
                }
            }

            i += 1
        }

        // Drop tool_results whose tool_use is no longer in the history.
        val toolUseIds = requestMessages
            .flatMap { it.contentParts }
            .filterIsInstance<ToolUsePart>()
            .map { it.id }
            .toSet()
        // Second pass: the first pass may have added ids, so tool_use ids are collected from the
        // whole history before orphan results are stripped.
        val iterator = requestMessages.listIterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.role == MessageRole.USER) {
                val parts = message.contentParts
                val kept = parts.filterNot { it is ToolResult2 && !toolUseIds.contains(it.id) }
                // A user message left with no parts and blank text is removed entirely rather than
                // kept as an empty message.
                if (kept.isEmpty() && message.content.isBlank()) {
                    iterator.remove()
                    continue
                }
                if (kept.size < parts.size) {
                    iterator.set(message.copy(contentParts = kept))
                }
            }
        }

        // Offloading runs only for a positive window size, and a zero threshold turns it off.
        // Sanitizing above and compaction below always run.
        if (run > 0) {
            val sessionKey = chat.sessionKey()
            val budget = ContextBudget.forWindow(run)
            val threshold = budget.threshold
            if (threshold != 0) {
                val history = chat.history
                // A non-positive count means no measured usage was passed in, so usage is
                // estimated as characters / 3.5 plus image estimates. For example, 7000 characters
                // and no images gives 2000 tokens.
                if (tokensUsed <= 0) {
                    var textChars = 0
                    var imageTokens = 0
                    for (message in history) {
                        for (part in message.contentParts) {
                            when (part) {
                                is TextPart -> textChars += part.text.length
                                is ToolUsePart -> textChars += part.input.toString().length
                                is ToolResult2 -> {
                                    textChars += part.content.length
                                    val image = part.imageData
                                    if (image != null) {
                                        imageTokens += ImageTokens.estimate(image)
                                    }
                                }
                                is ImagePart -> imageTokens += ImageTokens.estimate(part.data)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    tokensUsed = (textChars / 3.5).toInt() + imageTokens
                }

                if (tokensUsed >= threshold) {
                    // The percentage is computed in Long so tokensUsed * 100 cannot overflow Int.
                    // For example, 150000 of a 200000 window gives 75.
                    val beforePercent = (tokensUsed * 100L / (if (run < 1) 1 else run)).toInt()
                    AppLog.d("ChatViewModel", "\u2501\u2501\u2501 Context Offload Triggered \u2501\u2501\u2501")
                    AppLog.d("ChatViewModel", "  Window: $run tokens")
                    AppLog.d("ChatViewModel", "  Before: $tokensUsed tokens ($beforePercent% of window, ~${run - tokensUsed} remaining)")
                    val target = budget.target
                    AppLog.d("ChatViewModel", "  Threshold: $threshold \u2192 Target: $target")
                    AppLog.d("ChatViewModel", "  Need to free: ~${tokensUsed - target} tokens")
                    AppLog.d("ChatViewModel", "  Agent history: ${history.size} messages")
                    // The last four messages, or all of them if fewer, are never offloaded. For
                    // example, with 10 messages only indices 0 to 5 are scanned.
                    val protectedCount = Math.min(4, history.size)
                    val scanEnd = history.size - protectedCount
                    AppLog.d("ChatViewModel", "  Scanning messages 0..<$scanEnd (last $protectedCount protected)")

                    val candidates = ArrayList<OffloadCandidate>()
                    var tooSmall = 0
                    var alreadyOffloaded = 0
                    for (messageIndex in 0 until scanEnd) {
                        for ((partIndex, part) in history[messageIndex].contentParts.withIndex()) {
                            if (part is ToolResult2) {
                                // Parts that already carry the offload marker are skipped, so
                                // repeated passes never save a placeholder to disk.
                                if (part.content.startsWith("[CONTEXT OFFLOADED]")) {
                                    alreadyOffloaded++
                                    continue
                                }
                                val content = part.content
                                val image = part.imageData
                                val imageSize = image?.size ?: 0
                                // A tool result qualifies when its text exceeds 500 characters or
                                // its image exceeds 1024 bytes; either one alone is enough.
                                if (content.length > 500 || imageSize > 1024) {
                                    val tokens = ChatController.estimateTokens(part)
                                    val size = content.toByteArray(Charsets.UTF_8).size + (image?.size ?: 0)
                                    candidates.add(OffloadCandidate(messageIndex, partIndex, tokens, size, part.id, part.name))
                                } else {
                                    tooSmall++
                                }
                            } else if (part is ToolUsePart) {
                                // Only file_write and file_edit inputs are offloaded, and only
                                // when their content field is over 500 characters.
                                if (part.name == "file_write" || part.name == "file_edit") {
                                    val content = part.input.optString("content", "")
                                    if (content.length > 500) {
                                        val tokens = ChatController.estimateTokens(part)
                                        val size = content.toByteArray(Charsets.UTF_8).size
                                        candidates.add(OffloadCandidate(messageIndex, partIndex, tokens, size, part.id, part.name))
                                    }
                                }
                            } else if (part !is ImagePart) {
                                if (part !is TextPart) {
                                    throw NoWhenBranchMatchedException()
                                }
                            } else {
                                if (part.data.size > 1024) {
                                    val tokens = ChatController.estimateTokens(part)
                                    // Images have no id of their own, so one is built from their
                                    // message and part indices.
                                    candidates.add(OffloadCandidate(messageIndex, partIndex, tokens, part.data.size, "img${messageIndex}_$partIndex", "image"))
                                } else {
                                    tooSmall++
                                }
                            }
                        }
                    }
                    // This order decides which parts go first, because the loop below stops as
                    // soon as the target is reached.
                    if (candidates.size > 1) {
                        candidates.sortWith(IndexedComparator(16))
                    }
                    var candidateTokens = 0
                    for (candidate in candidates) {
                        candidateTokens += candidate.tokens
                    }
                    AppLog.d("ChatViewModel", "  Candidates: ${candidates.size} parts (~$candidateTokens tokens total)")
                    AppLog.d("ChatViewModel", "  Skipped: $alreadyOffloaded already offloaded, $tooSmall too small")

                    var remaining = tokensUsed
                    var offloadedCount = 0
                    var freed = 0
                    for (candidate in candidates) {
                        // Stopping here means candidates after the target is met stay in the
                        // history untouched.
                        if (remaining <= target) {
                            break
                        }
                        // Stored indices stay valid because each replacement keeps the message
                        // count and the part positions unchanged.
                        val message = history[candidate.messageIndex]
                        val parts = message.contentParts.toMutableList()
                        val partIndex = candidate.partIndex
                        val part = parts[partIndex]
                        val appContext = chat.context
                        val candidateId = candidate.id
                        val bytes = candidate.bytes
                        val tokens = candidate.tokens
                        val savedPath: String?
                        val replacement: ContentPart?
                        if (part is ToolResult2) {
                            // Text is saved only when it is over 500 characters, since a part can
                            // qualify by its image alone.
                            var textPath = if (part.content.length > 500) {
                                OffloadStore.saveText(appContext, sessionKey, part.content, part.id, part.name)
                            } else {
                                ""
                            }
                            val image = part.imageData
                            val imagePath: String = if (image != null) {
                                (if (image.size > 1024) {
                                    OffloadStore.saveImage(appContext, sessionKey, image, part.id, part.mimeType ?: "image/png")
                                } else {
                                    ""
                                }) ?: ""
                            } else {
                                ""
                            }
                            // The placeholder names the text file when one was saved and otherwise
                            // the image file. When both were saved, only the text path is shown.
                            if (textPath.length == 0) {
                                textPath = imagePath
                            }
                            savedPath = textPath
                            replacement = part.copy(
                                content = "[CONTEXT OFFLOADED] Content (~$tokens tokens, $bytes bytes) saved to: $savedPath" +
                                    "\nUse file_read tool to retrieve if needed.",
                            )
                        } else if (part is ToolUsePart) {
                            val content = part.input.optString("content", "")
                            savedPath = OffloadStore.saveText(appContext, sessionKey, content, part.id, part.name)
                            // The input is rebuilt from its JSON text so that put changes a new
                            // object and not the original part's input.
                            val input = JSONObject(part.input.toString())
                            input.put("content", OffloadStore.placeholder(tokens, bytes, savedPath))
                            replacement = ToolUsePart(part.id, part.name, part.signature, input)
                        } else if (part is ImagePart) {
                            savedPath = OffloadStore.saveImage(appContext, sessionKey, part.data, candidateId, part.mimeType)
                            replacement = TextPart(OffloadStore.placeholder(tokens, bytes, savedPath))
                        } else {
                            if (part !is TextPart) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Text parts are never candidates, so this branch leaves the part in
                            // place and changes no counters.
                            savedPath = ""
                            replacement = null
                        }

                        if (replacement != null) {
                            parts[partIndex] = replacement
                            history[candidate.messageIndex] = message.copy(contentParts = parts)
                            // The count drops by the part's estimated tokens; the placeholder text
                            // that replaces it is not counted.
                            remaining -= tokens
                            freed += tokens
                            offloadedCount++
                            val nowPercent = (remaining * 100L / (if (run < 1) 1 else run)).toInt()
                            AppLog.d(
                                "ChatViewModel",
                                "  \u2702 Offloaded #$offloadedCount: [${candidate.name}] id:${candidateId.take(8)} ~$tokens tokens ($bytes bytes) \u2192 $savedPath [now $remaining ($nowPercent%)]",
                            )
                        }
                    }

                    if (offloadedCount > 0) {
                        val afterPercent = (remaining * 100L / (if (run < 1) 1 else run)).toInt()
                        AppLog.d("ChatViewModel", "\u2501\u2501\u2501 Context Offload Complete \u2501\u2501\u2501")
                        AppLog.d("ChatViewModel", "  Parts offloaded: $offloadedCount")
                        AppLog.d("ChatViewModel", "  Tokens freed: ~$freed")
                        AppLog.d("ChatViewModel", "  Before: $tokensUsed/$run ($beforePercent%)")
                        AppLog.d("ChatViewModel", "  After:  $remaining/$run ($afterPercent%)")
                        AppLog.d(
                            "ChatViewModel",
                            "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501",
                        )
                    }
                }
            }
        }

        // Compaction runs after every offload attempt. Ordinal 1 means retry and counts another
        // attempt, and ordinal 2 stops the loop with a message shown to the user.
        val attempts = (pending as LoopState).compactionAttempts
        val result = chat.compactHistory(attempts)
        return when (result.ordinal) {
            0 -> ContinueDecision()
            1 -> {
                (pending as LoopState).compactionAttempts++
                ContinueDecision(retry = true, resumeText = chat.streamingText.value as String)
            }
            2 -> ContinueDecision(
                stopped = true,
                message = "Context is full and could not be reduced further. Tap Continue to resume, or start a new chat.",
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun appendTaskReminder(): Boolean {
        if ("<system-reminder>TASK NOT COMPLETE. Required success criteria are still unmet and the plan still has unfinished steps. Continue now: call the next tools, make real progress, and verify the result. Do not reply with a conclusion, summary, or claim of completion until every required criterion passes.</system-reminder>".isBlank()) {
            return false
        }

        (buffer as ChatController).history.add(
            LLMMessage(
                role = MessageRole.USER,
                content = "<system-reminder>TASK NOT COMPLETE. Required success criteria are still unmet and the plan still has unfinished steps. Continue now: call the next tools, make real progress, and verify the result. Do not reply with a conclusion, summary, or claim of completion until every required criterion passes.</system-reminder>",
                contentParts = emptyList(),
            ),
        )
        return true
    }

    override fun generateTitle(timeoutMs: Int) {
        // Only a timeout of 0 triggers title generation; any other value does nothing.
        if (timeoutMs == 0) {
            val chat = buffer as ChatController
            val sessionId = chat.sessionId.ifEmpty { chat.localId }
            val attempts = chat.titleAttempts
            val inFlight = chat.titleInFlight
            val titleState = chat.title
            val existing = (titleState.value as String).take(200)
            val maxAttempts = chat.maxTitleAttempts
            AppLog.d("TitleGen", "enter session=$sessionId attempts=$attempts/$maxAttempts inFlight=$inFlight currentTitle='$existing'")
            val inFlightNow = chat.titleInFlight
            if (!inFlightNow && chat.titleAttempts < maxAttempts) {
                // An existing title other than "New Chat" or empty is never replaced.
                if (titleState.value != "New Chat" &&
                    (titleState.value as CharSequence).length > 0
                ) {
                    BillingEngine.logTriple("skip guard=title-already-set title='", (titleState.value as String).take(200), "'", AppLog, "TitleGen")
                } else {
                    val providerStore = chat.providerStore
                    val providerConfig = providerStore.titleModelSelection()
                    var modelInfo: LlmProvider? = null
                    if (providerConfig != null) {
                        val provider = providerStore.findProvider(providerConfig.providerId)
                        if (provider != null) {
                            var token = providerStore.apiKeyFor(provider)
                            if (token != null) {
                                val appContext = chat.context
                                // OAuth tokens are refreshed before use. A failed refresh is
                                // logged and the stored token is used.
                                if (provider.authType == AuthType.oauth) {
                                    try {
                                        val store = CredentialFactory.create(appContext, provider)
                                        val refreshed = CoroutineLauncher.runBlocking(CoroutineContextHolder.EMPTY, FetchTokenCoroutine(store, null)) as String?
                                        if (refreshed != null && refreshed != token) {
                                            providerStore.updateToken(provider.id, refreshed)
                                            token = refreshed
                                        }
                                    } catch (error: Exception) {
                                        BillingEngine.logPair("TitleGen OAuth refresh failed: ", error.message, "ChatViewModel")
                                    }
                                }
                                modelInfo = ComposeSupport.createProvider(provider, token, providerConfig.modelId(), appContext)
                            }
                        }
                    }

                    if (modelInfo == null) {
                        AppLog.d("TitleGen", "resolveTitleProvider=null — falling back to currentProvider")
                    }

                    val provider = modelInfo ?: chat.currentProvider
                    if (provider == null) {
                        AppLog.i("TitleGen", "no provider available (sub + current both null) — fallback-to-first-message path")
                        val scope = AppStartupJob.scopeOf(chat)
                        CoroutineLauncher.launch(scope, BackgroundDispatcher.shared, null, TitleJob(chat, null), 2)
                    } else {
                        // The flag and attempt count are set before launching, so overlapping
                        // calls skip. The no-user-message path clears the flag but keeps the
                        // attempt counted.
                        chat.titleInFlight = true
                        chat.titleAttempts++
                        val allMessages = chat.messages.value as List<ChatMessage>
                        val userMessages = allMessages.filter { it.role == "user" }
                        val firstMsg = userMessages.firstOrNull()
                        if (firstMsg == null) {
                            AppLog.i("TitleGen", "skip guard=no-user-message (nothing to summarize)")
                            chat.titleInFlight = false
                        } else {
                            // Each snippet sent for the title is capped at 200 characters.
                            val firstMsgContent = firstMsg.content.take(200)
                            val firstAssistContent = allMessages.filter { it.role == "assistant" && !it.content.isBlank() }
                            val firstAssist = firstAssistContent.firstOrNull()
                            val firstResponseContent = firstAssist?.content?.let { it.take(200) } ?: ""
                            val hasMultipleUsers = userMessages.size > 1
                            // The latest exchange is included only when there is more than one
                            // user message; otherwise it is empty.
                            val lastMsgContent = if (hasMultipleUsers) {
                                userMessages.lastOrNull()?.content?.let { it.take(200) } ?: ""
                            } else {
                                ""
                            }
                            val lastResponseContent = if (hasMultipleUsers) {
                                firstAssistContent.lastOrNull()?.content?.let { it.take(200) } ?: ""
                            } else {
                                ""
                            }
                            val scope = AppStartupJob.scopeOf(chat)
                            CoroutineLauncher.launch(scope, BackgroundDispatcher.shared, null, TitleJob2(chat, provider, firstMsgContent, firstResponseContent, lastMsgContent, lastResponseContent, null), 2)
                        }
                    }
                }
            } else {
                AppLog.d("TitleGen", "skip guard=${if (inFlightNow) "inFlight" else "max-attempts (${chat.titleAttempts}/$maxAttempts)"}")
            }
        }
    }

    /**
     * The reminder is appended to the last tool result in the latest user message that has one.
     * This returns false when no such message exists.
     */
    override fun appendReminderToLastToolResult(reminder: String): Boolean {
        val chat = buffer as ChatController
        val history = chat.history
        var idx = -1

        for (i in history.indices.reversed()) {
            val message = history[i]
            if (message.role == MessageRole.USER &&
                message.contentParts.any { it is ToolResult2 }
            ) {
                idx = i
                break
            }
        }

        if (idx < 0) return false
        val msg = history[idx]
        val existingParts = msg.contentParts.toMutableList()
        var partIdx = -1
        for (j in existingParts.indices.reversed()) {
            if (existingParts[j] is ToolResult2) {
                partIdx = j
                break
            }
        }
        if (partIdx < 0) return false

        val part = existingParts[partIdx] as ToolResult2
        existingParts[partIdx] = part.copy(content = part.content + reminder)
        history[idx] = msg.copy(contentParts = existingParts)
        return true
    }

    override fun isEnabled(): Boolean = true

    @Throws(JSONException::class)
    override suspend fun prepareRequest(run: Int, totalRuns: Int, ctx: String?): Any? {
        val reference = this.context as AtomicReference<String?>
        // A blank ctx counts as absent. Present contexts are joined with a blank line, and null is
        // stored when both are missing.
        val context = if (ctx == null || ctx.isBlank()) null else ctx
        val skill = observers as SkillContext?
        val activeSkillContext = if (skill != null) skill.activeContext.get() as String? else null
        val combined = listOfNotNull(context, activeSkillContext).joinToString("\n\n")

        reference.set(if (!combined.isBlank()) combined else null)

        return offloadContext(run, totalRuns)
    }

    override suspend fun addUserParts(parts: List<ContentPart>) {
        val description = (buffer as ChatController).describeParts(parts) as String
        (this.buffer as ChatController).history.add(
            LLMMessage(
                role = MessageRole.USER,
                content = "",
                contentParts = parts,
                partsDescription = description,
            ),
        )
    }

    override fun addMessage(message: LLMMessage) {
        (buffer as ChatController).history.add(message)
    }

    override fun getMessagesWithContext(): List<LLMMessage> {
        val chat = buffer as ChatController
        val messages = chat.buildRequestMessages(chat.trimmedHistory())
        val context = (context as AtomicReference<String?>).get()

        // Only the last message changes: system text goes before its content and context after,
        // separated by blank lines. For example, "S", "Q" and "C" give "S\n\nQ\n\nC".
        if (messages.isEmpty()) return messages
        val systemText = listeners as String?
        if (context == null && systemText == null) return messages

        val last = messages.last()
        val merged = StringBuilder()

        if (systemText != null && !systemText.isBlank()) {
            merged.append(systemText)
            // The separator is added only when something will follow it.
            if (!last.content.isBlank() || context != null) {
                merged.append("\n\n")
            }
        }

        merged.append(last.content)

        if (context != null) {
            if (merged.isNotEmpty()) {
                merged.append("\n\n")
            }
            merged.append(context)
        }

        val updated = last.copy(content = merged.toString())
        return messages.dropLast(1) + updated
    }

    fun interpolate(fraction: Float): AnimatedValue {
        val start = buffer as ValueSlot
        val result: AnimatedValue
        // The endpoints return the slot values directly and never build an animation.
        if (fraction == 0.0f) {
            result = start.current()
        } else {
            val end = listeners as ValueSlot
            if (fraction == 1.0f) {
                result = end.current()
            } else {
                // The animation is rebuilt only when both slots are settled and their values
                // changed. Otherwise the last one is reused.
                if (start.isSettled() && end.isSettled()) {
                    val animation = pending as TargetAnimation?
                    val upToDate = animation != null &&
                        animation.initialValue == start.current() &&
                        animation.targetValue == end.current()
                    if (!upToDate) {
                        pending = TargetAnimation(context as AnimSpec, ValueConverters.DEFAULT, start.current(), end.current(), null)
                    }
                }
                val animation = pending as TargetAnimation?
                result = if (animation != null) {
                    // The fraction scales the duration. For example, 0.25 of a 400 ms animation
                    // samples the value at 100 ms.
                    animation.valueAtNanos((animation.durationNanos() * fraction).toLong()) as AnimatedValue?
                        ?: AnimatedValueDefaults.EMPTY
                } else {
                    AnimatedValueDefaults.EMPTY
                }
            }
        }
        // The last interpolated value is cached in observers.
        observers = result
        return result
    }

    fun addBinding(binding: PrimaryHandler, ordinal: Class<*>) {
        (buffer as ArrayList<HandlerEntry>).add(HandlerEntry(binding, ordinal))
    }

    fun addAlternateBinding(binding: FallbackHandler, ordinal: Class<*>) {
        (observers as ArrayList<HandlerEntry>).add(HandlerEntry(binding, ordinal))
    }

    override fun setSpacing(amount: Float) {
        ResultCallback.reportLevel(amount * 12.0f)
    }

    override fun onAudioError(message: String) {
        val session = buffer as AsrSession
        AsrSession.stopCapture(session)
        session.listening.set(false)
        (context as ResultCallback).onError(VoiceErrorType.AUDIO_ERROR, message)
    }

    override fun onVoiceStart() {
        Log.i("ProviderASR", "[vad] speech start")
    }

    override fun onSessionLimit(reason: SessionLimit) {
        Log.i("ProviderASR", "[vad] session limit $reason — stopping")
        AsrSession.stopCapture(buffer as AsrSession)
    }

    override fun onAudioSegment(wav: ByteArray, reason: SpeechState, durationSec: Float) {
        val session = buffer as AsrSession
        // Segments that arrive after the session is closed are ignored and never buffered.
        if (session.closed.get()) {
            return
        }

        session.segments.add(wav)
        val totalDuration = TeamBotMapper.audioDurationSeconds(session.segments)
        val ctxCallback = context as ResultCallback

        // Segments are held back only while speech ended on silence with under 2.0 seconds
        // collected in total. Any other reason, or enough audio, flushes everything to
        // transcription.
        if (reason != SpeechState.SILENCE_DETECTED || !(totalDuration < 2.0f)) {
            session.holdJob?.cancel(null)
            session.holdJob = null

            // Concatenate the PCM payloads behind the first segment's 44-byte WAV header.
            val nonEmptySegments = session.segments.filter { it.size > 44 }
            // Segments of 44 bytes or fewer carry no PCM and are dropped. A lone remaining segment
            // is passed through unchanged, and if none remain the current wav is sent as is.
            val merged: ByteArray? = when {
                nonEmptySegments.isEmpty() -> null
                nonEmptySegments.size == 1 -> nonEmptySegments[0]
                else -> {
                    val totalMerged = nonEmptySegments.sumOf { it.size - 44 }
                    val joined = ByteArray(totalMerged + 44)
                    System.arraycopy(nonEmptySegments[0], 0, joined, 0, 44)

                    var pos = 44
                    for (segment in nonEmptySegments) {
                        val pcmSize = segment.size - 44
                        System.arraycopy(segment, 44, joined, pos, pcmSize)
                        pos += pcmSize
                    }

                    // The merged WAV header is patched at offset 4 with the payload size plus 36
                    // and at offset 40 with the payload size. For example, segments of 1044 and
                    // 2044 bytes give 3000 PCM bytes, a 3044-byte array, and header values 3036
                    // and 3000.
                    TeamBotMapper.writeLongLittleEndian(4, (totalMerged + 36).toLong(), joined)
                    TeamBotMapper.writeLongLittleEndian(40, totalMerged.toLong(), joined)
                    joined
                }
            }

            val finalWav = merged ?: wav
            if (session.segments.size > 1) {
                Log.i("ProviderASR", "[vad] merged ${session.segments.size} segments → ${String.format("%.2f", totalDuration)}s")
            }

            session.segments.clear()

            // Capture stops only when the flush was caused by silence; other reasons keep
            // listening after the transcription is launched.
            if (reason == SpeechState.SILENCE_DETECTED) {
                AsrSession.stopCapture(session)
            }

            session.transcribeJob = CoroutineLauncher.launch(
                session.scope,
                null,
                null,
                TranscribeJob(
                    null,
                    ctxCallback,
                    observers as ProviderStore,
                    session,
                    pending as List<*>,
                    listeners as Locale,
                    finalWav,
                ),
                3,
            )
            return
        }

        Log.i("ProviderASR", "[vad] holding ${String.format("%.2f", durationSec)}s segment (total ${String.format("%.2f", totalDuration)}s < 2.0s)")

        // Each held segment restarts the hold job, so the hold timer counts from the latest short
        // segment.
        session.holdJob?.cancel(null)
        session.holdJob = CoroutineLauncher.launch(
            session.scope,
            null,
            null,
            SegmentJob(session, ctxCallback, null),
            3,
        )
    }

}
