// Members of AppHub (app/core/AppHub.kt) that wait for classes still missing or out of the build. They belong
// to AppHub and move back there, bodies unchanged but for name joins, once what they wait for compiles; their
// callers keep calling AppHub.X and stay out until then. AppHub implements LicenseAudit, PopupPlacement,
// SnapOffsets, BitmapCache, ApproachMotion<Float> and OffsetTranslator again once the members below that
// override them move back:
// - marker, token, mergeItems: a Marker with an Int constructor, Token, MergeOptions, CoreFns, ItemStore;
// - findSessionIdForBot, findSessionIdForRoom, clearSession, constructor(dao): ChatSessionDao.java (out),
//   BoundQuery, QueryBinds, Helpers.executeQuery/executeWrite, SessionQueryCallable, SessionWriteCallable;
// - stateFor, checkSchema, forgetConnector: NoToolState, BoundToolState, SchemaUnchanged, SchemaUnknown;
// - translate, inset, rotate, scale: DrawTarget (canvas(), size(), setSize), ArgChecks;
// - get, set, trimMemory (BitmapCache): ImageKey, CachedImage, BitmapSizes, WeakImageCache;
// - calculatePosition, constructor(offsetSource, hint) (PopupPlacement): PixelRect, LayoutDirection, ValueSource,
//   PackedOffset.java (out), Helpers.placeAxis, PlacementHint;
// - add, remove: LayoutNodeRef, StateChecks, NodeTreeSet;
// - approachOffset, snapOffset (SnapOffsets): PagerSnapProvider; approach (ApproachMotion): FlingScope,
//   StepListener, MotionResult, DecayMotion, Motion, DecaySpec;
// - fontLoadedState: EmojiLoader, FixedFlag, Fns, LoadCallback, CallbackDispatch;
// - toOriginal, toTransformed (OffsetTranslator): InsertionMap;
// - recent, record (LicenseAudit): LazyValue, EventLog, EventEntry, EventActor, EventStatus, EventCategory;
// - recordToolResult: ToolContext, ToolRunResult, ToolCommands, ToolOutputRules, ToolOutcome, ToolHost;
// - constructor(context): com.priviren.app.shared.JiebaEngine; constructor(arcModes, timePoints, points):
//   ArcSegment; constructor(kind): ProviderBridge, NodeOrder, NodeTreeSet.
package app.core

import androidx.compose.runtime.State

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CancellationSignal
import android.preference.PreferenceManager
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.security.license.LicenseAudit
import com.priviren.app.security.license.LicenseAuditEvent
import com.priviren.app.security.license.LicenseAuditRecord
import com.priviren.app.shared.JiebaEngine
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock
import org.json.JSONObject
import kotlinx.serialization.json.add
import androidx.compose.ui.unit.LayoutDirection

/**
 * Each instance holds one untyped delegate, chosen by the kind number passed to this(kind,
 * delegate). Each member casts delegate to the type it needs, so calling a member on an instance
 * of another kind fails at that cast.
 */
class AppHubOther {
    companion object {
        /**
         * JvmField exposes these companion values to Java as static fields, without getters.
         */
        @JvmField
        val marker = Marker(15)

        @JvmField
        val token = Token(11)

        /**
         * Merges items into the delegate's ItemStore while holding hub's monitor, so merges on the
         * same hub run one at a time. Only the entries that CoreFns.merge reports as added are
         * appended.
         */
        @JvmStatic
        fun mergeItems(hub: AppHub, items: List<Any?>) {
            val options = MergeOptions()
            synchronized(hub) {
                val merged = CoreFns.merge(items, (hub.delegate as ItemStore).items(), options)
                if (!merged.added.isEmpty()) {
                    (hub.delegate as ItemStore).addAll(merged.added)
                }
                (hub.delegate as ItemStore).items().size
            }
        }
    }

    /**
     * Runs a bound single-row query for a session with the given bot id. It returns that session's
     * id, or null when no row matches.
     */
    suspend fun findSessionIdForBot(botId: String): String? {
        val dao = delegate as ChatSessionDao
        val query = BoundQuery.acquire(1, "SELECT * FROM sessions WHERE bot_id = ? LIMIT 1")
        query.bindString(1, botId)
        val signal = CancellationSignal()
        val entity = Helpers.executeQuery(dao.database, signal, SessionQueryCallable(dao, query, 3)) as ChatSessionEntity?
        return entity?.id
    }

    suspend fun findSessionIdForRoom(roomId: String, botId: String): String? {
        val dao = delegate as ChatSessionDao
        // botId binds to the first placeholder and roomId to the second, in the order the SQL
        // lists them. With LIMIT 1 and no ORDER BY, the database chooses which row is returned
        // when several sessions match.
        val query = BoundQuery.acquire(2, "SELECT * FROM sessions WHERE bot_id = ? AND room_id = ? LIMIT 1")
        query.bindString(1, botId)
        val signal = QueryBinds.bindAndSignal(query, 2, roomId)
        val entity = Helpers.executeQuery(dao.database, signal, SessionQueryCallable(dao, query, 4)) as ChatSessionEntity?
        return entity?.id
    }

    @Synchronized
    fun stateFor(sessionId: String, turnId: String): ToolState {
        val state = (delegate as HashMap<*, *>)[TurnKey(sessionId, turnId)] as ToolState?
        return state ?: NoToolState
    }

    fun translate(left: Float, top: Float) {
        (delegate as DrawTarget).canvas().translate(left, top)
    }

    override fun get(key: ImageKey): CachedImage? = null

    /**
     * Places each axis separately, with x taken from the high 32 bits and y from the low 32 bits
     * of the offset, content size and window size. Only the horizontal call follows the layout
     * direction; the vertical call passes true. For example, offset (5 shl 32) or 7 with anchor
     * left 100 and top 200 asks placeAxis for 105 and 207. The two results are repacked the same
     * way.
     */
    override fun calculatePosition(anchor: PixelRect, windowSize: Long, direction: LayoutDirection, contentSize: Long): Long {
        val offset = ((delegate as ValueSource).invoke() as PackedOffset).packed
        return (Helpers.placeAxis(
            anchor.left + (offset shr 32).toInt(),
            (contentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            direction == LayoutDirection.Ltr
        ).toLong() shl 32) or
            (Helpers.placeAxis(
                anchor.top + (offset and 0xffffffffL).toInt(),
                (contentSize and 0xffffffffL).toInt(),
                (windowSize and 0xffffffffL).toInt(),
                true
            ).toLong() and 0xffffffffL)
    }

    /**
     * The node must be attached. For an unattached node, StateChecks.fail is called before the set
     * is touched.
     */
    fun add(node: LayoutNodeRef) {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (delegate as NodeTreeSet).add(node)
    }

    override fun approachOffset(velocity: Float, decayOffset: Float): Float = 0.0f

    /**
     * The bitmap's allocation size is computed with BitmapSizes and stored alongside the key,
     * bitmap and extras.
     */
    override fun set(key: ImageKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapSizes.allocationSize(bitmap)
        (delegate as WeakImageCache).set(key, bitmap, extras, size)
    }

    override fun snapOffset(velocity: Float): Float = (delegate as PagerSnapProvider).snapOffset(velocity)

    override fun trimMemory(level: Int) {}

    /**
     * The hashes are compared only when the turn is bound to the same toolRef: a different hash
     * gives SchemaChanged with the old hash then the new one, and an equal hash gives
     * SchemaUnchanged. No state, another kind of state, or another toolRef all give SchemaUnknown.
     * The call to stateFor re-enters the same monitor, which Java monitors allow.
     */
    @Synchronized
    fun checkSchema(sessionId: String, turnId: String, toolRef: String, schemaHash: String): SchemaCheck {
        val state = stateFor(sessionId, turnId)
        if (state is BoundToolState && state.toolRef == toolRef) {
            if (state.schemaHash != schemaHash) {
                return SchemaChanged(state.schemaHash, schemaHash)
            }
            return SchemaUnchanged
        }
        return SchemaUnknown
    }

    /**
     * Runs two write transactions for the session in sequence, passing 5 and then 0 to
     * SessionWriteCallable. The second starts only after the first suspending call returns.
     */
    suspend fun clearSession(sessionId: String) {
        val dao = delegate as ChatSessionDao
        Helpers.executeWrite(dao.database, SessionWriteCallable(dao, sessionId, 5))
        val again = delegate as ChatSessionDao
        Helpers.executeWrite(again.database, SessionWriteCallable(again, sessionId, 0))
    }

    /**
     * Returns a fixed true state when the loader reports state 1. Otherwise it returns a false
     * mutable state and arranges for LoadCallback to receive the result.
     */
    fun fontLoadedState(): State<Any?> {
        val loader = EmojiLoader.get()
        val state: State<Any?>
        if (loader.loadState() == 1) {
            state = FixedFlag(true)
        } else {
            val flag = Fns.mutableState(false)
            val callback = LoadCallback(flag, this)
            (loader.lock as ReadWriteLock).writeLock().lock()
            try {
                if (loader.state != 1 && loader.state != 2) {
                    loader.callbacks.add(callback)
                } else {
                    val handler = loader.mainHandler
                    val loadState = loader.state
                    val list = Arrays.asList(callback)
                    handler.post(CallbackDispatch(list, loadState, null))
                }
            } finally {
                (loader.lock as ReadWriteLock).writeLock().unlock()
            }
            state = flag
        }
        return state
    }

    /**
     * For example, with start 3, middle 6 and end 10, offsets 0 to 2 are unchanged, 3 to 5 drop by
     * one (4 becomes 3), 6 to 11 drop by two (8 becomes 6), and anything above 11 maps to 10.
     */
    override fun toOriginal(offset: Int): Int {
        val map = delegate as InsertionMap
        var result = offset
        if (result > map.start - 1) {
            if (result <= map.middle - 1) {
                result--
            } else {
                val end = map.end
                result = if (result <= end + 1) result - 2 else end
            }
        }
        return result
    }

    /**
     * Shrinks the stored size by the insets and moves the canvas origin to left and top. The size
     * packs width and height as float bit patterns in the high and low 32 bits, so a 100 by 50
     * target inset by 10 on every side becomes 80 by 30. A negative or NaN width or height fails
     * the test below before setSize is called.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val target = delegate as DrawTarget
        val canvas = target.canvas()
        val width = Float.fromBits((target.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((target.size() and 0xffffffffL).toInt()) - (bottom + top)
        val newSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f &&
                Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            ArgChecks.fail("Width and height must be greater than or equal to zero")
        }
        target.setSize(newSize)
        canvas.translate(left, top)
    }

    /**
     * For example, with start 3, middle 6 and end 10, offsets 0 to 2 are unchanged, 3 to 5 gain
     * one (3 becomes 4), 6 to 10 gain two (10 becomes 12), and every offset past 10 maps to 12.
     */
    override fun toTransformed(offset: Int): Int {
        val map = delegate as InsertionMap
        var result = offset
        if (result >= map.start) {
            if (result < map.middle) {
                result++
            } else {
                val end = map.end
                result = if (result <= end) result + 2 else end + 2
            }
        }
        return result
    }

    /**
     * Reads up to limit LICENSE entries from the EventLog the delegate yields, and gives an empty
     * list when that log is null. Entries whose action matches no LicenseAuditEvent wire value are
     * dropped, so the list can be shorter than what the log returned.
     */
    override fun recent(limit: Int): List<LicenseAuditRecord> {
        val log = (delegate as LazyValue).invoke() as EventLog?
        val records = log?.entries(limit, category = EventCategory.LICENSE)?.mapNotNull { entry ->
            val event = LicenseAuditEvent.values().firstOrNull { it.wire == entry.action }
            if (event == null) null else LicenseAuditRecord(event, entry.timestamp, entry.payload)
        }
        return records ?: emptyList()
    }

    /**
     * Appends one LICENSE entry whose id joins the event's wire value with a random UUID, so
     * repeated events get distinct ids. When details is null, an empty JSON object is stored
     * instead. The entry carries actor USER and status APPLIED, and nothing is written when the
     * log is null.
     */
    override fun record(event: LicenseAuditEvent, timestamp: Long, details: String?) {
        val log = (delegate as LazyValue).invoke() as EventLog?
        log?.append(
            EventEntry(
                "license:" + event.wire + ":" + UUID.randomUUID(), timestamp, EventActor.USER, null, "license",
                event.wire, "null", details ?: "{}", null, EventStatus.APPLIED, null, null, EventCategory.LICENSE
            )
        )
    }

    /**
     * Animates from offset with velocity as the starting speed, using the delegate as the decay
     * spec, and reports each step to onStep.
     */
    override suspend fun approach(scope: FlingScope, offset: Float, velocity: Float, onStep: StepListener): MotionResult {
        return DecayMotion.animate(scope, offset, Motion.floatState(0.0f, velocity), delegate as DecaySpec, onStep)
    }

    /**
     * Drops every bound tool state whose connectorId matches, and leaves other states in place.
     * Removal goes through the iterator, because removing through the map during iteration would
     * throw ConcurrentModificationException.
     */
    @Synchronized
    fun forgetConnector(connectorId: String) {
        val iterator = (delegate as HashMap<*, *>).entries.iterator()
        while (iterator.hasNext()) {
            val (_, state) = iterator.next()
            if (state is BoundToolState && state.connectorId == connectorId) {
                iterator.remove()
            }
        }
    }

    /**
     * Sums up one tool run as an optional ToolOutcome and records it for the session, turn and
     * call. It then records the command whenever argsJson parses as one. The outcome is null only
     * for a successful run whose excerpt has no error word and whose output shows no test count.
     */
    suspend fun recordToolResult(context: ToolContext, toolName: String, argsJson: String, result: ToolRunResult) {
        var label = toolName
        val output = result.output
        val rawCommand = runCatching { JSONObject(argsJson).optString("command") }.getOrDefault("")
        // The label is the command's first line with whitespace runs collapsed. A line longer than
        // 40 characters is cut to 39, trailing spaces trimmed, plus one ellipsis. Without a
        // command, the tool name stays the label.
        if (!rawCommand.isBlank()) {
            val firstLine = rawCommand.lines().firstOrNull() ?: ""
            val collapsed = Regex("\\s+").replace(firstLine, " ").trim()
            label = if (collapsed.length > 40) collapsed.take(39).trimEnd() + "\u2026" else collapsed
        }

        val command = ToolCommands.parse(toolName, argsJson)
        // The target comes from the parsed command with any cmd: prefix removed. Failing that, it
        // is the first non-blank of path, url, target, node or package, sanitised and cut to 120.
        // Failing that, it is the program on the command's first line without its directories, so
        // /usr/bin/git status gives git.
        val target: String? = command?.command?.removePrefix("cmd:") ?: run {
            val json = runCatching { JSONObject(argsJson) }.getOrNull()
            var found: String? = null
            if (json != null) {
                val value = listOf("path", "url", "target", "node", "package")
                    .firstNotNullOfOrNull { key -> json.optString(key).takeIf { !it.isBlank() } }
                found = value?.let { ToolOutputRules.sanitize(it).take(120) }
            }
            found ?: run {
                // Fall back to the program name of the command's first line
                val commandText = runCatching { JSONObject(argsJson).optString("command") }.getOrDefault("")
                val head = commandText.trim().lines().firstOrNull()
                if (head != null) {
                    val program = head.trim().takeWhile { !it.isWhitespace() }
                    program.substringAfterLast('/', program).takeIf { !it.isBlank() }
                } else {
                    null
                }
            }
        }

        // The excerpt is the first line of output that is non-empty after noise is removed and
        // whitespace is collapsed. A line over 120 characters is cut to 119 plus an ellipsis.
        var excerpt = ToolOutputRules.noise.replace(output, "").lines()
            .asSequence()
            .map { Regex("\\s+").replace(it, " ").trim() }
            .firstOrNull { it.isNotEmpty() } ?: ""
        if (excerpt.length > 120) {
            excerpt = excerpt.take(119).trimEnd() + "\u2026"
        }

        val exitCode = result.exitCode
        // The checks run in this order and the first match wins: timeout, denied, UI-target
        // failure, success, then a generic failure with rc set to "?" when there is no exit code.
        // Denied and UI-target are searched only in the first 4000 output characters. An output
        // that matches denied but has exit code 124 is therefore reported as a timeout.
        val outcome: ToolOutcome? =
            if (result.timedOut || exitCode == 124 || ToolOutputRules.timeoutHint.containsMatchIn(excerpt)) {
                ToolOutcome(ToolOutputRules.sanitize("$label timeout: $excerpt"), target, command?.key(), true)
            } else if (ToolOutputRules.denied.containsMatchIn(output.take(4000))) {
                ToolOutcome(ToolOutputRules.sanitize("$label denied: $excerpt"), target, command?.key(), true)
            } else if (ToolOutputRules.uiTargetFailed.containsMatchIn(output.take(4000))) {
                ToolOutcome(ToolOutputRules.sanitize("$label ui-target failed: $excerpt"), target, command?.key(), true)
            } else if (result.success && (exitCode == null || exitCode == 0)) {
                if (excerpt.isNotEmpty() &&
                    Regex("(?i)\\b(error|failed|failure|denied|refused|not found|exception)\\b").containsMatchIn(excerpt)
                ) {
                    ToolOutcome(ToolOutputRules.sanitize("$label failed: $excerpt"), target, command?.key(), true)
                } else {
                    val head = output.take(8000)
                    // The count comes from capture group 1 of the first of the three patterns that
                    // matches within the first 8000 characters.
                    val count = listOf(ToolOutputRules.testsPassed, ToolOutputRules.testsOk, ToolOutputRules.testsSummary)
                        .firstNotNullOfOrNull { it.find(head, 0)?.groupValues?.get(1)?.toIntOrNull() }
                    if (count != null) {
                        ToolOutcome("\u2705 tests passed ($count)", target, command?.key(), false)
                    } else {
                        null
                    }
                }
            } else {
                val rc = exitCode?.toString() ?: "?"
                ToolOutcome(ToolOutputRules.sanitize("$label failed (rc=$rc): $excerpt"), target, command?.key(), true)
            }

        val tracker = (delegate as ToolHost).tracker()
        // The outcome is recorded even when it is null, and before the command is recorded.
        tracker.recordOutcome(context.sessionId, context.turnId, context.toolCallId, outcome)

        val parsed = ToolCommands.parse(toolName, argsJson)
        if (parsed != null) {
            (delegate as ToolHost).tracker().recordCommand(
                context.sessionId, context.turnId, context.toolCallId,
                parsed.key(), parsed.command, "$toolName ${parsed.command}"
            )
        }
    }

    /**
     * Uses the same attached-node precondition as add, and returns whatever NodeTreeSet reports
     * for the removal.
     */
    fun remove(node: LayoutNodeRef): Boolean {
        if (!node.isAttached()) {
            StateChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (delegate as NodeTreeSet).remove(node)
    }

    /**
     * The pivot packs x and y as float bit patterns in the high and low 32 bits. The code moves
     * the origin to the pivot, rotates, and moves back, so the turn happens about the pivot rather
     * than the canvas origin.
     */
    fun rotate(pivot: Long, degrees: Float) {
        val canvas = (delegate as DrawTarget).canvas()
        val x = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(x)
        val y = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(y))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(x), -Float.fromBits(y))
    }

    /**
     * Uses the same translate, transform, translate-back order, so the pivot stays fixed. For
     * example, scaling by 2 about (10, 10) leaves (10, 10) in place and moves (20, 10) to (30,
     * 10).
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (delegate as DrawTarget).canvas()
        val x = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(x)
        val y = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(y))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(x), -Float.fromBits(y))
    }

    constructor(context: Context) : this(4, null) {
        delegate = JiebaEngine(context)
    }

    /**
     * Builds one row per pair of neighbouring time points. points therefore needs as many entries
     * as timePoints, and arcModes needs one per row. Each row pairs coordinates as x, y from the
     * start and end arrays, so four coordinates give two segments. A 3 alternates between 1 and 2,
     * continuing from the last explicit 1 or 2, and any other value keeps the previous mode.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) : this(10, null) {
        var last = 1
        var mode = 1
        delegate = Array(timePoints.size - 1) { i ->
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    last = 1
                    mode = last
                }
                2 -> {
                    last = 2
                    mode = last
                }
                3 -> {
                    // Flip between the two start directions
                    last = if (last != 1) 1 else 2
                    mode = last
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val from = points[i]
            val to = points[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            Array(from.size / 2 + from.size % 2) { j ->
                val k = j * 2
                ArcSegment(mode, startTime, endTime, from[k], from[k + 1], to[k], to[k + 1])
            }
        }
    }

    constructor(dao: ChatSessionDao) : this(23, dao)

    /**
     * hint is accepted, but only offsetSource is kept as the delegate.
     */
    constructor(offsetSource: ValueSource, hint: PlacementHint) : this(20, offsetSource)

    /**
     * Only kinds 6, 11, 18 and 26 get a delegate here. Any other kind keeps whatever this(kind,
     * null) set.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            6 -> delegate = ProviderBridge(this)
            11 -> delegate = AtomicReference<Any?>(null)
            // This is the TurnKey-to-ToolState map that stateFor, checkSchema and forgetConnector
            // read under the instance monitor.
            18 -> delegate = HashMap<TurnKey, ToolState>()
            26 -> {
                val order = NodeOrder.depthOrder
                delegate = NodeTreeSet(order)
            }
        }
    }
}
