package app.core
import androidx.compose.ui.text.ParagraphStyle as ParagraphStyleSpec
import androidx.compose.ui.text.AnnotatedString as StyledText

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

/**
 * Which value each of the five fields holds depends on the constructor used. Each method casts the
 * fields to the types its own constructor stored.
 */
class ChatViewModelRoles : AgentLoopHost, TextIntrinsics, VoiceSegmentListener {
    @JvmField
    var context: Any? = null

    @JvmField
    var buffer: Any? = null

    @JvmField
    var listeners: Any? = null

    @JvmField
    var observers: Any? = null

    @JvmField
    var pending: Any? = null

    /**
     * A copy of initialState is kept as the state map. listeners and observers map keys to flows
     * that putValue updates.
     */
    constructor(initialState: Map<String, Any?>) {
        context = initialState.toMutableMap()
        buffer = LinkedHashMap<Any?, Any?>()
        listeners = LinkedHashMap<Any?, Any?>()
        observers = LinkedHashMap<Any?, Any?>()
        pending = SavedStateCallback(2, this)
    }

    constructor(
        annotatedString: StyledText,
        style: TextStyleSpec,
        placeholders: List<StyleRange>,
        density: DensityInfo,
        fontFamilyResolver: FontResolver,
    ) {
        context = annotatedString
        buffer = placeholders
        listeners = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthCalculator(this, 0))
        observers = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthCalculator(this, 1))

        val paragraphStyles = annotatedString.paragraphStyles
        // The flattening below emits ranges in this order. lastIndex only moves forward, so the
        // output has no overlaps or gaps.
        val sorted: List<StyleRange> = paragraphStyles?.sortedWith(IndexedComparator(6)) ?: emptyList()

        // Flatten nested paragraph styles into consecutive, non-overlapping ranges.
        val ranges = ArrayList<StyleRange>()
        val stack = ArrayDeque<StyleRange>()
        var lastIndex = 0
        var defaultStyle: ParagraphStyleSpec = style.paragraphStyle
        for (i in 0 until sorted.size) {
            defaultStyle = style.paragraphStyle
            val original = sorted[i]
            // Each style is layered over the base paragraph style first, so nested merges below
            // only add the inner range's own attributes.
            val merged = original.copy(item = defaultStyle.merge(original.item as ParagraphStyleSpec))
            val start = merged.start
            // This closes stacked ranges that end before the new start and emits the text covered
            // so far.
            while (lastIndex < start && !stack.isEmpty()) {
                val top = stack.last()
                // If the innermost open range still covers start, only the part up to start is
                // emitted. Setting lastIndex to start then ends the loop.
                if (start < top.end) {
                    ranges.add(StyleRange(lastIndex, start, top.item))
                    lastIndex = start
                    continue
                }
                ranges.add(StyleRange(lastIndex, top.end, top.item))
                // Every stacked range ending at the same offset is popped, so ranges that close
                // together are emitted once.
                while (true) {
                    val empty = stack.isEmpty()
                    lastIndex = top.end
                    if (empty || lastIndex != stack.last().end) {
                        break
                    }
                    stack.removeLast()
                }
            }
            // Text not covered by any paragraph style gets the base style.
            if (lastIndex < start) {
                ranges.add(StyleRange(lastIndex, start, defaultStyle))
                lastIndex = start
            }
            val top = stack.lastOrNull()
            val item = merged.item
            val end = merged.end
            if (top != null) {
                // Two ranges with identical bounds collapse into one entry with merged styles.
                if (top.start == start && top.end == end) {
                    stack.removeLast()
                    stack.addLast(StyleRange(start, end, (top.item as ParagraphStyleSpec).merge(item as ParagraphStyleSpec)))
                } else if (top.start == top.end) {
                    ranges.add(StyleRange(top.start, top.end, top.item))
                    stack.removeLast()
                    stack.addLast(StyleRange(start, end, item))
                } else {
                    // A nested range must end within its parent. For example, a parent of 0 to 10
                    // with a child of 5 to 12 throws.
                    if (top.end < end) {
                        throw IllegalArgumentException()
                    }
                    // The child is pushed with the parent's style merged in, so inner text
                    // inherits outer attributes.
                    stack.addLast(StyleRange(start, end, (top.item as ParagraphStyleSpec).merge(item as ParagraphStyleSpec)))
                }
            } else {
                stack.addLast(StyleRange(start, end, item))
            }
        }
        defaultStyle = style.paragraphStyle

        val text = annotatedString.text
        // This drains the ranges still open after the last style, in order of their end offsets.
        while (lastIndex <= text.length && !stack.isEmpty()) {
            val top = stack.last()
            val end = top.end
            ranges.add(StyleRange(lastIndex, end, top.item))
            while (!stack.isEmpty() && end == stack.last().end) {
                stack.removeLast()
            }
            lastIndex = end
        }
        if (lastIndex < text.length) {
            ranges.add(StyleRange(lastIndex, text.length, defaultStyle))
        }
        // Empty text still yields one paragraph from 0 to 0, so at least one paragraph is always
        // measured.
        if (ranges.isEmpty()) {
            ranges.add(StyleRange(0, 0, defaultStyle))
        }

        val infos = ArrayList<ParagraphRange>(ranges.size)
        for (i in 0 until ranges.size) {
            val range = ranges[i]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) text.substring(start, end) else ""
            val spanStyles = StyledTextOps.rangesInside(annotatedString, start, end, RangePredicate(11)) ?: emptyList()
            val paragraph = StyledText(paragraphText, spanStyles)
            var paragraphStyle = range.item as ParagraphStyleSpec
            // Only the direction is taken from the base style here. Every other field stays the
            // paragraph's own until the merge below.
            if (TextDirectionOps.same(paragraphStyle.direction, Int.MIN_VALUE)) {
                paragraphStyle = ParagraphStyleSpec(
                    paragraphStyle.alignment,
                    defaultStyle.direction,
                    paragraphStyle.lineHeight,
                    paragraphStyle.indent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.motion,
                )
            }
            val paragraphTextStyle = TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spans = paragraph.spanStyles ?: emptyList()

            // Placeholders are re-based to the paragraph's own offsets.
            val allPlaceholders = buffer as List<StyleRange>
            val inParagraph = ArrayList<StyleRange>(allPlaceholders.size)
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j]
                // A placeholder must lie wholly inside one paragraph. For a paragraph of 10 to 20,
                // a placeholder of 8 to 12 throws, and one of 12 to 15 is re-based to 2 to 5.
                if (StyledTextOps.intersects(start, end, placeholder.start, placeholder.end)) {
                    if (start > placeholder.start || placeholder.end > end) {
                        Checks.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    inParagraph.add(StyleRange(placeholder.start - start, placeholder.end - start, placeholder.item))
                }
            }
            val intrinsics = ParagraphMeasure(paragraphText, paragraphTextStyle, spans, inParagraph, fontFamilyResolver, density)
            infos.add(ParagraphRange(intrinsics, start, end))
        }
        // The per-paragraph measurements are kept in pending, where hasAnyRunning reads them.
        pending = infos
    }

    constructor(variant: Int)

    /**
     * buffer holds run end offsets, so run i starts where run i - 1 ends. For ends [5, 12], run 1
     * starts at 5.
     */
    fun getRunStart(index: Int): Int {
        if (index == 0) {
            return 0
        }

        return ((buffer as ArrayList<*>)[index - 1] as Number).toInt()
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun computeHmacSignature(): String {
        val bytes = (context as String).toByteArray(Charsets.UTF_8)
        val mac = Mac.getInstance("HmacSHA256")
        val key: ByteArray = pending as ByteArray
        mac.init(SecretKeySpec(if (key.isEmpty()) ByteArray(32) else key, "HmacSHA256"))
        val mac2: ByteArray = mac.doFinal(bytes)
        // Only the first 16 of the 32 HMAC-SHA256 bytes are kept, which gives a 24-character
        // Base64 string with padding.
        val signature = Base64.getEncoder().encodeToString(Arrays.copyOf(mac2, 16))

        return signature
    }

    /**
     * This returns the offset just after the last non-space character in the range, or runStart if
     * the range is all spaces. Within U+2000 to U+200A, only U+2007 is not treated as space.
     */
    fun skipTrailingWhitespace(runLimit: Int, runStart: Int): Int {
        var cluster = runLimit

        while (cluster > runStart) {
            val ch: Char = (context as Layout).text[cluster - 1]
            if (ch != ' ' && ch != '\n' && ch != 5760.toChar() &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' && ch != 12288.toChar()) {
                break
            }

            cluster -= 1
        }

        return cluster
    }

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

    /**
     * The state map is written before the flows for the key are notified, so collectors reading
     * the map see the new value.
     */
    fun putValue(value: Any?, key: String) {
        (context as LinkedHashMap<String, Any?>)[key] = value

        ((listeners as LinkedHashMap<*, *>)[key] as MutableValueFlow?)?.let { (it as ValueStateFlow).emitValue(value) }
        ((observers as LinkedHashMap<*, *>)[key] as MutableValueFlow?)?.let { (it as ValueStateFlow).emitValue(value) }
    }

    fun setTag(type: Class<*>, tag: Any?) {
        // A null tag removes the entry for that type. Otherwise the tag is cast to the type, and a
        // mismatch throws.
        if (tag == null) {
            (pending as LinkedHashMap<Class<*>, Any>).remove(type)
        } else {
            if ((pending as LinkedHashMap<*, *>).isEmpty()) {
                pending = LinkedHashMap<Class<*>, Any>()
            }

            val casted = type.cast(tag)
            (pending as LinkedHashMap<Class<*>, Any>)[type] = casted!!
        }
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

    override fun getLevel(): Float = ((listeners as Lazy<*>).value as Number).toFloat()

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

    override fun hasAnyRunning(): Boolean {
        val buffered = pending as ArrayList<ParagraphRange>
        var i = 0
        while (i < buffered.size) {
            if (buffered[i].intrinsics.hasAnyRunning()) return true

            i += 1
        }
        return false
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

    override fun setSpacing(amount: Float) {
        ResultCallback.applyFactor(amount * 12.0f)
    }

    override fun addMessage(message: LLMMessage) {
        (buffer as ChatController).history.add(message)
    }

    override fun onAudioError(message: String) {
        val session = buffer as AsrSession
        AsrSession.stopCapture(session)
        session.listening.set(false)
        (context as ResultCallback).onResult(VoiceErrorType.AUDIO_ERROR, message)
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

    override fun getProgressValue(): Float = ((observers as Lazy<*>).value as Number).toFloat()

    fun addBinding(binding: PrimaryHandler, ordinal: Class<*>) {
        (buffer as ArrayList<HandlerEntry>).add(HandlerEntry(binding, ordinal))
    }

    override fun onVoiceStart() {
        Log.i("ProviderASR", "[vad] speech start")
    }

    fun addAlternateBinding(binding: FallbackHandler, ordinal: Class<*>) {
        (observers as ArrayList<HandlerEntry>).add(HandlerEntry(binding, ordinal))
    }

    fun getBidi(run: Int): Bidi? {
        var buffer = observers as BooleanArray
        // A computed flag caches each run's result, including a null for runs that need no Bidi.
        if (buffer[run]) {
            return (listeners as ArrayList<Bidi?>)[run]
        }

        val lineStart = if (run == 0) 0 else ((this.buffer as ArrayList<*>)[run - 1] as Number).toInt()
        val lineEnd = ((this.buffer as ArrayList<*>)[run] as Number).toInt()
        val lineLength = lineEnd - lineStart
        // The shared scratch array is reused when it is large enough for this run.
        var newlyBuffer: CharArray? = pending as CharArray?

        if (newlyBuffer == null || newlyBuffer.size < lineLength) {
            newlyBuffer = CharArray(lineLength)
        }

        val layout = context as Layout
        TextUtils.getChars(layout.text, lineStart, lineEnd, newlyBuffer, 0)

        var bidi: Bidi? = null

        // Pure left-to-right text gets no Bidi, and a result with a single run is also stored as
        // null.
        if (Bidi.requiresBidi(newlyBuffer, 0, lineLength)) {
            // The base level comes from the direction of the paragraph holding the run's start.
            val paraLevel = if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(run))) == Layout.DIR_RIGHT_TO_LEFT) {
                Bidi.DIRECTION_RIGHT_TO_LEFT
            } else {
                Bidi.DIRECTION_LEFT_TO_RIGHT
            }

            bidi = Bidi(newlyBuffer, 0, null, 0, lineLength, paraLevel)
            if (bidi.getRunCount() == 1) {
                bidi = null
            }
        }

        (listeners as ArrayList<Bidi?>)[run] = bidi
        buffer = observers as BooleanArray
        buffer[run] = true

        // A Bidi keeps a reference to its chars, so the shared scratch array must not be reused.
        if (bidi != null) {
            newlyBuffer = if (newlyBuffer === pending) null else pending as CharArray?
        }

        pending = newlyBuffer
        return bidi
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
        val totalDuration = TeamBotMapper.totalSeconds(session.segments)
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
                    TeamBotMapper.writeIntLE(4, totalMerged + 36, joined)
                    TeamBotMapper.writeIntLE(40, totalMerged, joined)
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

    fun recycleBuffers() {
        ArrayUtils.wipe(buffer as ByteArray)
        ArrayUtils.wipe(listeners as ByteArray)
        ArrayUtils.wipe(observers as ByteArray)
        ArrayUtils.wipe(pending as ByteArray)
    }

    fun getHorizontalOffset(offset: Int, primary: Boolean): Float {
        val layout = context as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        // Offsets past the line end are clamped to it before the layout is queried.
        val clamped = if (offset > lineEnd) lineEnd else offset
        return if (primary) layout.getPrimaryHorizontal(clamped) else layout.getSecondaryHorizontal(clamped)
    }

    fun getCursorX(offset: Int, forward: Boolean, primary: Boolean): Float {
        if (!primary) {
            return getHorizontalOffset(offset, forward)
        }

        val layout = context as Layout
        val line = LayoutHelpers.lineForOffset(layout, offset, primary)
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)

        // Offsets inside a line, and the text's first and last offsets, use the layout position
        // directly. Only inner line boundaries need the run logic below.
        if (offset != start && offset != end) {
            return getHorizontalOffset(offset, forward)
        }

        if (offset == 0 || offset == layout.text.length) {
            return getHorizontalOffset(offset, forward)
        }

        val runIndex = findRunIndex(offset, primary)
        val lineRtl = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(runIndex))) == Layout.DIR_RIGHT_TO_LEFT
        val composedEnd = skipTrailingWhitespace(end, start)
        val offset2 = start - getRunStart(runIndex)
        val limit = composedEnd - getRunStart(runIndex)
        val paragraphBidi = getBidi(runIndex)
        // The line Bidi is relative to the run start and stops before trailing whitespace.
        val lineBidi = paragraphBidi?.createLineBidi(offset2, limit)

        if (lineBidi != null && lineBidi.getRunCount() != 1) {
            val levels = Array(lineBidi.getRunCount()) { i ->
                BidiRun(
                    lineBidi.getRunStart(i) + start,
                    lineBidi.getRunLimit(i) + start,
                    lineBidi.getRunLevel(i) % 2 == 1,
                )
            }

            val levelArray = ByteArray(lineBidi.getRunCount()) { lineBidi.getRunLevel(it).toByte() }
            // After reordering, levels lists the runs in visual order from left to right.
            Bidi.reorderVisually(levelArray, 0, levels, 0, levels.size)

            val position: Int

            if (offset == start) {
                // At the line start, the neighbor on the chosen side decides the x position. The
                // outermost runs map to the line's left or right edge.
                position = levels.indexOfFirst { it.start == offset }
                val runRtl = levels[position].isRtl
                val towardLeft = if (forward || lineRtl == runRtl) !lineRtl else lineRtl
                return when {
                    position == 0 && towardLeft ->
                        layout.getLineLeft(line)

                    position == levels.size - 1 && !towardLeft ->
                        layout.getLineRight(line)

                    towardLeft ->
                        layout.getPrimaryHorizontal(levels[position - 1].start)

                    else ->
                        layout.getPrimaryHorizontal(levels[position + 1].start)
                }
            }

            // An offset inside trailing whitespace is moved back to the end of the last visible
            // character.
            val adjustedOffset = if (offset > composedEnd) {
                skipTrailingWhitespace(offset, start)
            } else {
                offset
            }

            position = levels.indexOfFirst { it.end == adjustedOffset }
            val runRtl = levels[position].isRtl
            val towardLeft = if (!forward && lineRtl != runRtl) !lineRtl else lineRtl

            return when {
                position == 0 && towardLeft ->
                    layout.getLineLeft(line)

                position == levels.size - 1 && !towardLeft ->
                    layout.getLineRight(line)

                towardLeft ->
                    layout.getPrimaryHorizontal(levels[position - 1].end)

                else ->
                    layout.getPrimaryHorizontal(levels[position + 1].end)
            }
        }

        // With a single run, the whole line has one direction, so only the line edges are
        // possible.
        val runRtl = layout.isRtlCharAt(start)
        val towardLeft = if (forward || lineRtl == runRtl) !lineRtl else lineRtl
        return if (if (offset == start) towardLeft else !towardLeft) {
            layout.getLineLeft(line)
        } else {
            layout.getLineRight(line)
        }
    }

    /**
     * An exact match on a run end normally gives the next run, but with returnEnd it gives the run
     * ending there. For ends [5, 12], offset 5 gives 1, or 0 with returnEnd, and offset 7 gives 1.
     */
    fun findRunIndex(offset: Int, returnEnd: Boolean): Int {
        val runEnds = this.buffer as ArrayList<Int>
        val index = runEnds.binarySearch(offset)
        val insertion = if (index < 0) -(index + 1) else index + 1
        return if (returnEnd && insertion > 0 && offset == (runEnds[insertion - 1] as Number).toInt()) {
            insertion - 1
        } else {
            insertion
        }
    }
}
