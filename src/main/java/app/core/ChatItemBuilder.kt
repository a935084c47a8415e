/*
 * Turns each emitted pair of chat messages and streaming buffer into the flat row list shown by
 * the chat screen. Messages before the first one with a buffer entry form a frozen prefix whose
 * rows are rebuilt only when that prefix length changes; the rows from the first buffered message
 * on are rebuilt on every emission. The Ref holders carry the last full build between emissions,
 * and the global AppUtils6 fields hold per-turn streaming statistics. The frozen rows and their
 * key set must be stored before the tail is built, because the tail build receives that key set.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * cachedBuffer holds the frozen-prefix length of the last full build, and itemsHolder and
 * keySetHolder hold that build's rows and their keys, so the three must always be updated
 * together.
 */
private class ChatItemBuilder(
    private val perfTrackingActive: Ref.BooleanRef,
    private val conversationIdString: String,
    private val cachedBuffer: Ref.IntRef,
    private val itemsHolder: Ref.ObjectRef<List<FlatChatItem>>,
    private val keySetHolder: Ref.ObjectRef<Set<String>>,
    private val rowBuildScope: CoroutineScope,
    private val flatItems: MutableState<List<FlatChatItem>>,
    private val rowBuilder: UnaryFunction,
    private val messages: MutableState<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value must be a pair of the message list and a map whose keys are compared with
        // message ids; any other shape fails this cast.
        val (sourceMessages, currentStreamingBufferMap) = value as Pair<List<ChatMessage>, Map<*, *>>

        val flattenStartNs = System.nanoTime()
        // The local flag makes the turn setup run once per streaming stretch; it is cleared only
        // when an emission arrives with an empty buffer.
        if (currentStreamingBufferMap.isNotEmpty() && !perfTrackingActive.element) {
            perfTrackingActive.element = true
            // Start fresh turn stats unless this conversation's turn is
            // already being tracked.
            val sameTurn = AppUtils6.perfTrackingActive && conversationIdString == AppUtils6.turnSessionId
            // If tracking is already running for this same conversation, its counters are kept;
            // otherwise an unfinished turn is logged first and all counters are reset.
            if (!sameTurn) {
                if (AppUtils6.perfTrackingActive) AppUtils6.logStreamPerf() // flush any unfinished previous turn
                AppUtils6.perfTrackingActive = true
                AppUtils6.turnSessionId = conversationIdString
                AppUtils6.turnStartNanos = System.nanoTime()
                AppUtils6.turnTickCount = 0L
                AppUtils6.flattenTotalUs = 0L
                AppUtils6.flattenMaxNanos = 0L
                AppUtils6.frozenHitCount = 0L
                AppUtils6.frozenRowCount = 0
                AppUtils6.liveRowCount = 0
                // These readings are baselines, so the turn log can report garbage-collection work
                // relative to the turn start.
                AppUtils6.gcCountBaseline = AppUtils6.readRuntimeStat("art.gc.gc-count")
                AppUtils6.gcFreedBaseline = AppUtils6.readRuntimeStat("art.gc.bytes-freed")
            }
        }

        // Count the leading messages that have no entry in the streaming
        // buffer; without a buffer every message is frozen.
        val frozenCount = if (currentStreamingBufferMap.isEmpty()) {
            sourceMessages.size
        } else {
            var fc = 0
            for (m in sourceMessages) {
                // The count stops at the first buffered message, so unbuffered messages after it
                // still belong to the tail; for messages a, b, c, d with only c buffered, the
                // result is 2.
                if (currentStreamingBufferMap.containsKey(m.id)) break
                fc++
            }
            fc
        }
        // For example, if the last full build froze 2 messages and this tick also gives 2, the
        // cached rows are reused; when streaming ends and the buffer empties, the count becomes 4
        // and a full rebuild follows.
        val isIncrementalMode = frozenCount == cachedBuffer.element

        // 1. Full rebuild when the frozen prefix changed.
        if (!isIncrementalMode) {
            val buildStart = System.nanoTime()
            // This is read before step 3 assigns flatItems, so it is true only when nothing has
            // been published yet.
            val coldFirstBuild = flatItems.value.isEmpty()
            if (coldFirstBuild && currentStreamingBufferMap.isEmpty()) {
                PerfTracker.sequence(conversationIdString, "buildFlatChatItems.start", "msgCount=${sourceMessages.size}")
            }

            val items = withContext(Dispatchers.Default) {
                buildFlatChatItems(sourceMessages, frozenCount, conversationIdString)
            }
            val buildMs = (System.nanoTime() - buildStart) / 1_000_000
            itemsHolder.element = items
            // The tail build gets this key set from the same build as the cached rows.
            keySetHolder.element = items.mapTo(HashSet()) { it.key }
            cachedBuffer.element = frozenCount

            // Hand the text of the newest rows (at most 16 rows, below
            // 96,000 chars in total) to a background prewarm.
            if (currentStreamingBufferMap.isEmpty() && items.isNotEmpty()) {
                val sampled = ArrayList<String>()
                var totalChars = 0
                // The scan runs newest first, and the limits are checked before each add, so the
                // total can pass 96,000; 95,000 chars followed by a 5,000-char row gives 100,000.
                for (it in items.asReversed()) {
                    if (sampled.size >= 16 || totalChars >= 96_000) break
                    // Rows that are not BreakpointResult are skipped and do not count toward the
                    // 16.
                    val text = (it as? BreakpointResult)?.text ?: continue
                    sampled.add(text); totalChars += text.length
                }
                if (sampled.isNotEmpty()) {
                    // The prewarm is launched without waiting, so emit continues while it runs in
                    // rowBuildScope.
                    rowBuildScope.launch(Dispatchers.Default) {
                        prewarmCopyBreakpointIndexMapping(rowBuilder, sampled, conversationIdString, totalChars, messages)
                    }
                }
            }

            // Log the first build and slow builds once no stream is active.
            val firstBuild = coldFirstBuild
            if ((firstBuild || buildMs >= 50L) && currentStreamingBufferMap.isEmpty()) {
                PerfTracker.sequence(
                    conversationIdString,
                    if (firstBuild) "buildFlatChatItems.firstBuild"
                    else "buildFlatChatItems.slow",
                    "msgCount=${sourceMessages.size} rowCount=${items.size} buildMs=$buildMs"
                )
                if (items.size > 3000) {
                    PerfTracker.sequence(
                        conversationIdString,
                        "buildFlatChatItems.highRowCount",
                        "rowCount=${items.size} threshold=3000 msgCount=${sourceMessages.size}"
                    )
                }
            }
        }
        // 2. Build the tail rows from the first buffered message on.
        val tailItems = if (frozenCount >= sourceMessages.size) emptyList() else withContext(Dispatchers.Default) {
            buildTailItems(
                sourceMessages,
                currentStreamingBufferMap,
                frozenCount,
                keySetHolder.element,
            )
        }

        // 3. Publish the frozen rows, plus the tail when there is one.
        flatItems.value = if (tailItems.isEmpty()) itemsHolder.element
        else itemsHolder.element + tailItems

        val flattenElapsedNs = System.nanoTime() - flattenStartNs
        val totalRows = itemsHolder.element.size
        val liveRows = tailItems.size
        // Record stats for every flatten tick while a turn is tracked; once
        // the buffer empties, the turn's stats are logged.
        if (AppUtils6.perfTrackingActive) {
            AppUtils6.turnTickCount++
            AppUtils6.flattenTotalUs += flattenElapsedNs
            if (flattenElapsedNs > AppUtils6.flattenMaxNanos) AppUtils6.flattenMaxNanos = flattenElapsedNs
            // This counts the ticks that reused the cached frozen rows.
            if (isIncrementalMode) AppUtils6.frozenHitCount++
            AppUtils6.frozenRowCount = totalRows
            AppUtils6.liveRowCount = liveRows
        }
        // The turn log is written on the first emission with an empty buffer after streaming, and
        // then the flag is cleared.
        if (currentStreamingBufferMap.isEmpty() && perfTrackingActive.element) {
            perfTrackingActive.element = false
            AppUtils6.logStreamPerf()
        }
    }
}
