package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import com.priviren.app.R
import java.util.WeakHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/*
 * The chat's text selection controller under the names SelectionHandles.kt calls it by. MarkdownSelector is the
 * first commit's ListController (the Java files cast the one to the other: ScreenContent kind 0 hands a
 * MarkdownSelector to SelectionMenu's ListController), ShardLayout its PlainTextPart (a laid-out text shard: its
 * layout, origin in the root and size); the members below are ListController's under SelectionHandles.kt's names,
 * and what no file holds (scrollVersion, followScroll, copySelectionToClipboard, launchSelectAll) is written from
 * those callers.
 */
typealias MarkdownSelector = ListController
typealias ShardLayout = PlainTextPart

/** The controller of the message list around a markdown text; the renderer registers its text shards in it. */
val LocalMarkdownSelector = compositionLocalOf<ListController?> { null }

/** The last tap's time and place, for the double-tap check of updateSelectionOnScroll. */
data class TapInfo(val uptimeMillis: Long, val position: Offset)

/** The labels' modifiers of the selection menu (drawSelectionMenu's Copy and Select All). */
class SelectionPlacement(val copyToClipboardAction: Modifier = Modifier, val selectAllAction: Modifier = Modifier)

fun DragIntent(point: Offset, handle: HandleAnchor) = DragIntent(point.packedValue, handle)

@Suppress("UNCHECKED_CAST")
val ListController.selectionLocked get() = selectionActive as MutableState<Boolean>
@Suppress("UNCHECKED_CAST")
val ListController.hoverRange get() = extraState as MutableState<DragIntent?>
@Suppress("UNCHECKED_CAST")
val ListController.lastRange get() = transientState as MutableState<Offset?>
@Suppress("UNCHECKED_CAST")
val ListController.activePositions get() = parts as Map<TextShardId, ShardLayout>
val ShardLayout.axis: TextLayoutResult get() = layout
val ShardLayout.position: () -> Offset get() = origin

fun ListController.getHandleRect(anchor: HandleAnchor): Offset? = handlePosition(anchor)
fun ListController.getHandleBounds(anchor: HandleAnchor): Rect? = handleBounds(anchor)
@Suppress("UNCHECKED_CAST")
fun ListController.normalize(selection: Any) = orderedSelection(selection as SelectionInfo2) as Pair<TextPosition, TextPosition>?
fun ListController.select(position: TextPosition) = selectAt(position)
fun ListController.beginSelection(position: TextPosition) = collapseSelection(position)
fun ListController.reset() = clearSelection()
fun ListController.getHandleOffset(position: Offset): TextPosition? = positionAt(position.packedValue)

private val scrollVersions = WeakHashMap<ListController, MutableSharedFlow<Int>>()

/** Ticks each time the list under the selection scrolls (followScroll counts them). */
val ListController.scrollVersion: MutableSharedFlow<Int>
    get() = synchronized(scrollVersions) { scrollVersions.getOrPut(this) { MutableSharedFlow(extraBufferCapacity = 1) } }

/**
 * Runs while the list shows: counts its scrolls into scrollVersion, and moves the dragged end of the selection
 * (hoverRange: a handle, or the End of a drag that began on text) to the text under the drag's point.
 */
suspend fun ListController.followScroll(listState: LazyListState, listRootCoordinates: () -> LayoutCoordinates?, isCodeSelectable: Boolean) = coroutineScope {
    launch {
        var version = 0
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }.drop(1).collect { scrollVersion.tryEmit(++version) }
    }
    snapshotFlow { hoverRange.value }.collect { drag ->
        val hit = drag?.let { positionAt(it.point) } ?: return@collect
        val current = selection.value as SelectionInfo2? ?: return@collect
        val (start, end) = normalize(current) ?: (current.start to current.end)
        selection.value = if (drag.handle == HandleAnchor.Start) SelectionInfo2(hit, end) else SelectionInfo2(start, hit)
    }
}

/** Copy: the selected text to the clipboard with a toast of it, then the selection is cleared (ActionLambda5 kind 1). */
fun ListController.copySelectionToClipboard() {
    val text = ListController.getSelectedText(this)
    val context = AppState.appContext
    if (text.isNotEmpty() && context != null) {
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("selection", text))
        // Text longer than 40 characters shows as its first 37 and an ellipsis.
        val display = if (text.length > 40) text.take(37) + "…" else text
        Toast.makeText(context, context.getString(R.string.selection_copied_toast, display), Toast.LENGTH_SHORT).show()
    }
    clearSelection()
}

/** Select All: from the start of the first shard of the selected message to the end of its last. */
fun ListController.launchSelectAll() {
    val current = selection.value as SelectionInfo2? ?: return
    val shards = activePositions.values.filter { it.header.messageId == current.start.shard.messageId }
        .sortedWith(compareBy({ ShardOrder.indexOf(it.header) }, { it.position().y }))
    if (shards.isEmpty()) return
    selection.value = SelectionInfo2(TextPosition(shards.first().header, 0), TextPosition(shards.last().header, shards.last().plainText.length))
}

/** The order of a shard in its message: "mdblock:<section>:<block>" by section then block, "legacy" first. */
object ShardOrder {
    @JvmStatic
    fun indexOf(shard: TextShardId): Int? = when {
        shard.shardId == "legacy" -> 0
        shard.shardId.startsWith("mdblock:") -> shard.shardId.split(':').let { it.getOrNull(1)?.toIntOrNull()?.times(100000)?.plus(it.getOrNull(2)?.toIntOrNull() ?: return null) }
        else -> null
    }
}

object TextSelectionHelper {
    /** Whether [shard] lies between the two ends' shards: by its order in one message, else by its height. */
    @JvmStatic
    fun isBetween(controller: ListController, start: TextShardId, end: TextShardId, shard: TextShardId): Boolean {
        val index = ShardOrder.indexOf(shard)
        val from = ShardOrder.indexOf(start)
        val to = ShardOrder.indexOf(end)
        if (index != null && from != null && to != null && shard.messageId == start.messageId && shard.messageId == end.messageId) {
            return index in minOf(from, to)..maxOf(from, to)
        }
        val parts = controller.activePositions
        val y = parts[shard]?.position?.invoke()?.y ?: return false
        val top = parts[start]?.position?.invoke()?.y ?: return false
        val bottom = parts[end]?.position?.invoke()?.y ?: return false
        return y in minOf(top, bottom)..maxOf(top, bottom)
    }
}

/** Offset's members for the Java callers, which cannot call its mangled ones. */
object PackedOffsets {
    private fun of(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    /** The boxed Offset (a nullable Offset is the boxed class on the JVM). */
    @JvmStatic @JvmName("box") fun box(packed: Long): Offset? = of(packed)
    @JvmStatic fun minus(a: Long, b: Long) = (of(a) - of(b)).packedValue
    @JvmStatic fun contains(origin: Long, size: Long, point: Long) =
        Rect(of(origin), Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))).contains(of(point))
    @JvmStatic fun offsetAt(layout: TextLayoutResult, point: Long) = layout.getOffsetForPosition(of(point))
}

/**
 * Places the selection menu centred on [anchorCenterX] (else the anchor's centre), above the anchor when
 * [preferAbove] (a tap) and it fits, else below it, kept inside [viewport].
 */
class SelectionMenuPositionProvider(
    private val anchor: IntRect,
    private val viewport: Rect,
    private val anchorCenterX: Float?,
    private val preferAbove: Boolean,
) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val centerX = anchorCenterX ?: anchor.center.x.toFloat()
        val x = (centerX - popupContentSize.width / 2f).coerceIn(viewport.left, maxOf(viewport.left, viewport.right - popupContentSize.width))
        val above = anchor.top - popupContentSize.height
        val below = anchor.bottom
        val y = if ((preferAbove && above >= viewport.top) || below + popupContentSize.height > viewport.bottom) maxOf(above.toFloat(), viewport.top) else below.toFloat()
        return IntOffset(x.toInt(), y.toInt())
    }
}

/** Places a selection handle's box with its top centre at [position]. */
class OffsetCarrier(private val position: Offset) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) =
        IntOffset((position.x - popupContentSize.width / 2f).toInt(), position.y.toInt())
}
