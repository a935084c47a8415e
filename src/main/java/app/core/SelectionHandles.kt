/*
 * Draws the text-selection overlay for a lazy list of text shards and turns pointer input into
 * selection changes on a MarkdownSelector. drawHandles places the start and end handles as popups.
 * drawSelectionMenu floats a Copy / Select All menu near a tap point, the dragged handle or the
 * selected text. Both recompose every frame so they re-query controller geometry. A handle drag or
 * a text drag writes a DragIntent into controller.hoverRange; drawHandles freezes handle positions
 * while it is set, and the menu uses its handle to choose an anchor. updateSelectionOnScroll
 * handles one pointer-down and returns a TapInfo with the release time and position, which has the
 * same shape as the last-tap arguments it uses to detect double taps.
 */
@file:JvmName("SelectionHandles")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Zero uptime marks "no previous tap": updateSelectionOnScroll only counts a double tap when
 * lastTapUptimeMillis is non-zero, so a caller that passes this back cannot trigger a double tap
 * on the next press.
 */
val EmptyTap = TapInfo(0L, Offset.Zero)
/**
 * Side of the square popup box each handle occupies; the drawn dot is smaller and sits at its top.
 */
val HandleSize = 56.dp
/**
 * Half of this value is the radius of the drawn handle dot.
 */
val HandlePadding = 14.dp

/**
 * Nothing is drawn when there is no selection or the selection is locked. Secondary clicks, double
 * taps and text drags set that lock in updateSelectionOnScroll.
 */
@Composable
fun drawHandles(
    controller: MarkdownSelector,
    listState: LazyListState,
    isCodeSelectable: Boolean
) {
    val selection = controller.selection.value ?: return
    val isLocked = controller.selectionLocked.value
    if (isLocked) return

    // The frame loop bumps this counter once per frame, and reading it below subscribes this
    // composable to it. The handles therefore recompose each frame and re-read getHandleRect,
    // which follows scrolling and layout that are not snapshot state. Because the early returns
    // come first, the loop only runs while handles are shown.
    val scrollTick = remember { mutableStateOf(0) }
    LaunchedEffect(controller) {
        while (true) {
            withFrameNanos { }
            scrollTick.value = scrollTick.value + 1
        }
    }
    scrollTick.value

    // While a drag is in progress, the first non-null handle positions are kept and reused. This
    // holds the handles still under the finger instead of following live layout. Once hoverRange
    // is cleared, the caches empty and live positions apply again on the same pass.
    val isHovering = controller.hoverRange.value != null
    val cachedStart = remember { mutableStateOf<Offset?>(null) }
    val cachedEnd = remember { mutableStateOf<Offset?>(null) }
    val startHandle = controller.getHandleRect(HandleAnchor.Start)
    val endHandle = controller.getHandleRect(HandleAnchor.End)
    if (isHovering) {
        if (cachedStart.value == null && startHandle != null) {
            cachedStart.value = startHandle
        }
        if (cachedEnd.value == null && endHandle != null) {
            cachedEnd.value = endHandle
        }
    } else {
        cachedStart.value = null
        cachedEnd.value = null
    }
    val startFinal = cachedStart.value ?: startHandle
    val endFinal = cachedEnd.value ?: endHandle

    if (startFinal != null) {
        drawHandle(startFinal, true, controller, listState, isCodeSelectable)
    }
    if (endFinal != null) {
        drawHandle(endFinal, false, controller, listState, isCodeSelectable)
    }
}

/**
 * Shows the menu whenever a selection exists, even when it is locked. The popup has no dismiss
 * behaviour, so it leaves only when the selection becomes null.
 */
@Composable
fun drawSelectionMenu(
    controller: MarkdownSelector,
    placement: SelectionPlacement,
    viewportBounds: () -> Rect
) {
    if (controller.selection.value == null) return

    // Same per-frame recomposition trick as drawHandles, so the anchor rectangles follow
    // scrolling.
    val scrollTick = remember { mutableStateOf(0) }
    LaunchedEffect(controller) {
        while (true) {
            withFrameNanos { }
            scrollTick.value = scrollTick.value + 1
        }
    }
    scrollTick.value

    // Uses the handle of the current drag if there is one. Otherwise it falls back to the handle
    // last dragged, which dragHandle remembers after the drag ends and forgets only when the
    // selection is cleared. The menu therefore stays beside the handle the user touched last.
    var handleType: HandleAnchor? = controller.hoverRange.value?.handle
    val dragHandle = remember { mutableStateOf<HandleAnchor?>(null) }
    LaunchedEffect(controller) {
        snapshotFlow { controller.hoverRange.value?.handle }.collect { handle ->
            if (handle != null) dragHandle.value = handle
        }
    }
    LaunchedEffect(controller) {
        snapshotFlow { controller.selection.value }.collect { selection ->
            if (selection == null) dragHandle.value = null
        }
    }
    handleType = handleType ?: dragHandle.value

    // A stored point, set by a secondary click, anchors the menu to a zero-size rectangle at that
    // point. Failing that, the anchor is taken in order from the dragged handle's bounds, the last
    // selected character or the last line of the lowest selected shard, and finally the union of
    // the selected text.
    val tapPosition = controller.lastRange.value
    val anchorRect: Rect? = if (tapPosition != null) {
        Rect(tapPosition.x, tapPosition.y, tapPosition.x, tapPosition.y)
    } else {
        when (handleType) {
            HandleAnchor.Start -> controller.getHandleBounds(HandleAnchor.Start)
            HandleAnchor.End -> controller.getHandleBounds(HandleAnchor.End)
            else -> null
        } ?: run {
            // Bounds of the last character of the selection, else of the last line of the lowest selected shard
            val selection = controller.selection.value ?: return@run null
            // The end offset is treated as exclusive, so endPos.charOffset - 1 is the last
            // selected character, clamped into the text. For example, offset 5 in a 10-character
            // shard gives index 4; offset 0 gives 0; offset 20 gives 9.
            val (startPos, endPos) = controller.normalize(selection) ?: return@run null
            val positions = controller.activePositions
            val endShard = positions[endPos.shard]
            if (endShard != null) {
                val position = endShard.position
                // An origin of exactly Offset.Zero is treated as a shard that has not been placed
                // yet, and it is skipped here and in both loops below.
                if (position() != Offset.Zero) {
                    val axis = endShard.axis
                    val textLen = axis.layoutInput.text.text.length
                    if (textLen > 0) {
                        val idx = (endPos.charOffset - 1).coerceIn(0, textLen - 1)
                        val r = runCatching { axis.getBoundingBox(idx) }.getOrNull()
                        if (r != null) {
                            val origin = position()
                            return@run Rect(
                                origin.x + r.left,
                                origin.y + r.top,
                                origin.x + r.right,
                                origin.y + r.bottom
                            )
                        }
                    }
                }
            }
            // Picks the selected shard (start, end or between them) whose bottom edge, origin.y
            // plus height, lies lowest on screen.
            var lowest: ShardLayout? = null
            var lowestBottom = Float.NEGATIVE_INFINITY
            for ((shard, p) in positions) {
                val origin = p.position()
                if (origin == Offset.Zero) continue
                val isStart = shard == startPos.shard
                val isEnd = shard == endPos.shard
                val between = !isStart && !isEnd &&
                        TextSelectionHelper.isBetween(controller, startPos.shard, endPos.shard, shard)
                if (isStart || isEnd || between) {
                    val bottom = origin.y + p.size().height
                    if (bottom > lowestBottom) {
                        lowestBottom = bottom
                        lowest = p
                    }
                }
            }
            // The result spans the full width of the chosen shard, vertically limited to its last
            // line.
            val chosen = lowest ?: return@run null
            if (chosen.axis.layoutInput.text.text.length <= 0) return@run null
            val paragraph = chosen.axis.multiParagraph
            val lineCount = paragraph.lineCount
            if (lineCount <= 0) return@run null
            val lastLineIdx = lineCount - 1
            val top = runCatching { paragraph.getLineTop(lastLineIdx) }.getOrNull() ?: return@run null
            val bottom = runCatching { paragraph.getLineBottom(lastLineIdx) }.getOrNull() ?: return@run null
            val origin = chosen.position()
            Rect(
                origin.x,
                origin.y + top,
                origin.x + chosen.size().width,
                origin.y + bottom
            )
        } ?: run {
            // Union of the bounds of the selected text in every selected shard
            val selection = controller.selection.value ?: return@run null
            val (s2, e2) = controller.normalize(selection) ?: return@run null
            var minX = Float.POSITIVE_INFINITY
            var minY = Float.POSITIVE_INFINITY
            var maxX = Float.NEGATIVE_INFINITY
            var maxY = Float.NEGATIVE_INFINITY
            for ((shard, p) in controller.activePositions) {
                val isStart = shard == s2.shard
                val isEnd = shard == e2.shard
                val between = !isStart && !isEnd &&
                        TextSelectionHelper.isBetween(controller, s2.shard, e2.shard, shard)
                if (!isStart && !isEnd && !between) continue
                val axis = p.axis
                val textLen = axis.layoutInput.text.text.length
                if (textLen <= 0) continue
                // Start and end shards are cut at the selection offsets; shards between them count
                // in full. For example, a 10-character start shard with offset 3 gives 3 to 10,
                // measured by the boxes of characters 3 and 9.
                val startOffset = if (isStart) s2.charOffset.coerceIn(0, textLen) else 0
                val endOffset = if (isEnd) e2.charOffset.coerceIn(0, textLen) else textLen
                val startCh = minOf(startOffset, endOffset)
                val endCh = maxOf(startOffset, endOffset)
                if (endCh <= startCh) continue
                val origin = p.position()
                if (origin == Offset.Zero) continue
                // Only the first and last selected characters' boxes are measured, so on wrapped
                // text the width comes from those two boxes alone, not from every line.
                val r1 = runCatching { axis.getBoundingBox(startCh.coerceIn(0, textLen - 1)) }.getOrNull() ?: continue
                val r2 = runCatching { axis.getBoundingBox((endCh - 1).coerceIn(0, textLen - 1)) }.getOrNull() ?: continue
                val left = minOf(r1.left, r2.left) + origin.x
                val top = minOf(r1.top, r2.top) + origin.y
                val right = maxOf(r1.right, r2.right) + origin.x
                val bottom = origin.y + maxOf(r1.bottom, r2.bottom)
                if (left < minX) minX = left
                if (top < minY) minY = top
                if (right > maxX) maxX = right
                if (bottom > maxY) maxY = bottom
            }
            // Finite bounds mean at least one shard contributed. The size checks drop collapsed
            // rectangles.
            if (minX.isFinite() && maxX.isFinite() && maxX > minX && maxY > minY) {
                Rect(minX, minY, maxX, maxY)
            } else {
                null
            }
        }
    }

    // A tap anchor is always zero-sized by construction, so only selection-based anchors with no
    // width and no height suppress the menu.
    if (tapPosition == null && anchorRect != null && anchorRect.width <= 0f && anchorRect.height <= 0f) return

    // Converts the anchor with toInt, which truncates toward zero. A missing anchor becomes an
    // empty rectangle at the origin.
    val anchorBounds = remember(anchorRect) {
        if (anchorRect != null) {
            IntRect(
                anchorRect.left.toInt(),
                anchorRect.top.toInt(),
                anchorRect.right.toInt(),
                anchorRect.bottom.toInt()
            )
        } else {
            IntRect(0, 0, 0, 0)
        }
    }
    val viewport = viewportBounds()

    // Horizontal centre for the menu: the tap x, else the dragged handle's x, else the midpoint of
    // both handles. For example, start at x 100 and end at x 300 give 200.
    var anchorCenterX: Float?
    if (tapPosition != null) {
        anchorCenterX = tapPosition.x
    } else {
        anchorCenterX = when (handleType) {
            HandleAnchor.Start -> controller.getHandleRect(HandleAnchor.Start)?.x
            HandleAnchor.End -> controller.getHandleRect(HandleAnchor.End)?.x
            else -> null
        }
        if (anchorCenterX == null) {
            val startHandle = controller.getHandleRect(HandleAnchor.Start)
            val endHandle = controller.getHandleRect(HandleAnchor.End)
            anchorCenterX = when {
                startHandle != null && endHandle != null -> (endHandle.x + startHandle.x) / 2f
                startHandle != null -> startHandle.x
                endHandle != null -> endHandle.x
                else -> null
            }
        }
    }

    // The provider is rebuilt whenever the anchor, viewport, centre or tap mode changes; a tap
    // anchor asks for placement above.
    val prefersAbove = tapPosition != null
    val provider = remember(anchorBounds, viewport, anchorCenterX, prefersAbove) {
        SelectionMenuPositionProvider(anchorBounds, viewport, anchorCenterX, tapPosition != null)
    }

    val clipboardManager = LocalClipboardManager.current
    val hapticFeedback = LocalHapticFeedback.current
    val context = LocalContext.current

    Popup(
        popupPositionProvider = provider,
        onDismissRequest = {},
        properties = PopupProperties(
            focusable = false,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            clippingEnabled = true
        )
    ) {
        val menuShape = RoundedCornerShape(12.dp)
        Surface(
            shape = menuShape,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            contentColor = MaterialTheme.colorScheme.onSurface,
            tonalElevation = 6.dp,
            shadowElevation = 6.dp
        ) {
            // The menu content reads the clipboard, haptics and context captured from the
            // enclosing composition.
            CompositionLocalProvider(
                LocalClipboardManager provides clipboardManager,
                LocalHapticFeedback provides hapticFeedback,
                LocalContext provides context
            ) {
                Column(modifier = Modifier.width(200.dp)) {
                    drawLabel("Copy", placement.copyToClipboardAction) {
                        controller.copySelectionToClipboard()
                    }
                    drawDivider()
                    drawLabel("Select All", placement.selectAllAction) {
                        controller.launchSelectAll()
                    }
                }
            }
        }
    }
}

/**
 * Clickable comes before padding in the chain, so the padded area is part of the touch target, and
 * any caller modifier is applied outside both.
 */
@Composable
fun drawLabel(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val style = MaterialTheme.typography.labelLarge
    val color = MaterialTheme.colorScheme.onSurface
    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        color = color,
        softWrap = false,
        maxLines = 1,
        style = style,
    )
}

/**
 * A thin 0.5dp rule with 8dp of space above and below.
 */
@Composable
fun drawDivider() {
    Box(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .height(0.5.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
                RectangleShape
            )
    )
}

/**
 * Draws nothing itself. Both effects restart when the controller, list state or code-selectable
 * flag changes. Each scrollVersion emission clears the tap point, so after a scroll the menu falls
 * back to selection-based anchors.
 */
@Composable
fun drawHandlePair(
    controller: MarkdownSelector,
    listState: LazyListState,
    listRootCoordinates: () -> LayoutCoordinates?,
    isCodeSelectable: Boolean
) {
    LaunchedEffect(controller, listState, isCodeSelectable) {
        controller.scrollVersion.collect {
            controller.lastRange.value = null
        }
    }
    LaunchedEffect(controller, listState, isCodeSelectable) {
        controller.followScroll(listState, listRootCoordinates, isCodeSelectable)
    }
}

/**
 * The popup provider is remembered by coordinates, so a moved handle gets a new provider.
 * rememberUpdatedState lets the pointerInput block, which restarts only for a new controller or
 * handle type, read the current position.
 */
@Composable
fun drawHandle(
    position: Offset,
    isStart: Boolean,
    controller: MarkdownSelector,
    listState: LazyListState,
    isCodeSelectable: Boolean
) {
    val color = MaterialTheme.colorScheme.primary
    val density = LocalDensity.current
    val paddingPx = with(density) { (HandlePadding / 2).toPx() }
    val sizePx = with(density) { HandleSize.toPx() }
    val x = position.x
    val y = position.y
    val positionProvider = remember(isStart, x, y, sizePx) { OffsetCarrier(position) }
    val handleType = if (isStart) HandleAnchor.Start else HandleAnchor.End
    val dragStart = remember { mutableStateOf(Offset.Zero) }
    val currentPosition = rememberUpdatedState(position)

    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(
            focusable = false,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            clippingEnabled = true
        )
    ) {
        Box(
            modifier = Modifier
                .size(HandleSize)
                .pointerInput(controller, handleType) {
                    // Each drag starts from the handle's current position and adds up the deltas.
                    // For example, a handle at (120, 400) dragged by (5, -3) twice reports (130,
                    // 394). End or cancel clears hoverRange, which also releases the positions
                    // frozen in drawHandles.
                    var dragPosition = currentPosition.value
                    detectDragGestures(
                        onDragStart = { dragPosition = currentPosition.value },
                        onDragEnd = { controller.hoverRange.value = null },
                        onDragCancel = { controller.hoverRange.value = null }
                    ) { change, dragAmount ->
                        change.consume()
                        dragPosition += dragAmount
                        controller.hoverRange.value = DragIntent(dragPosition, handleType)
                    }
                }
                .drawBehind {
                    // A dot of radius HandlePadding / 2, centred horizontally and placed so it
                    // touches the top edge of the handle box.
                    drawCircle(color = color, radius = paddingPx, center = Offset(size.width / 2f, paddingPx))
                }
        )
    }
}

/**
 * Handles one pointer-down in three possible ways: a secondary click, a double tap, or a press
 * that becomes a text drag or ends as a tap. Any earlier tap anchor is cleared first so the menu
 * does not stay pinned to an old point.
 */
suspend fun AwaitPointerEventScope.updateSelectionOnScroll(
    controller: MarkdownSelector,
    down: PointerInputChange,
    downPosition: Offset,
    adjustedDownPosition: Offset,
    listRootCoordinates: () -> LayoutCoordinates?,
    touchSlop: Float,
    doubleTapTimeoutMillis: Long,
    lastTapUptimeMillis: Long,
    lastTapPosition: Offset
): TapInfo {
    val pointerScope = this
    controller.lastRange.value = null

    // Secondary button: keep the selection when the click lands inside it, else select at the click
    if (pointerScope.currentEvent.buttons.isSecondaryPressed) {
        // A secondary click that misses text returns at once without consuming anything.
        val hit = controller.getHandleOffset(adjustedDownPosition) ?: return EmptyTap
        val selection = controller.selection.value
        var insideSelection = false
        if (selection != null) {
            val norm = controller.normalize(selection)
            if (norm != null) {
                val (startPos, endPos) = norm
                // Both ends are inclusive. For example, with a single-shard selection from 3 to 8,
                // a hit at 8 counts as inside. In a multi-shard selection, the start shard checks
                // from the start offset, the end shard checks up to the end offset, and shards
                // between them are inside in full.
                insideSelection = if (startPos.shard == endPos.shard) {
                    hit.shard == startPos.shard &&
                            hit.charOffset >= startPos.charOffset &&
                            hit.charOffset <= endPos.charOffset
                } else if (hit.shard == startPos.shard) {
                    hit.charOffset >= startPos.charOffset
                } else if (hit.shard != endPos.shard) {
                    TextSelectionHelper.isBetween(controller, startPos.shard, endPos.shard, hit.shard)
                } else {
                    hit.charOffset <= endPos.charOffset
                }
            }
        }
        // A click outside the selection locks selection and selects at the hit. A click inside
        // keeps the current selection. In both cases the click point becomes the menu anchor, and
        // the rest of the press is swallowed.
        if (!insideSelection) {
            controller.selectionLocked.value = true
            controller.select(hit)
        }
        controller.lastRange.value = adjustedDownPosition
        down.consume()
        emitSelectionFor(down.id)
        return EmptyTap
    }

    // A second press counts as a double tap when it comes within the timeout and within twice the
    // touch slop of the last tap. For example, a slop of 8px allows 16px. The distance uses the
    // unadjusted position, the same kind of value returned as the tap position below.
    val isDoubleTap = lastTapUptimeMillis != 0L &&
            down.uptimeMillis - lastTapUptimeMillis <= doubleTapTimeoutMillis &&
            (downPosition - lastTapPosition).getDistance() <= 2 * touchSlop
    if (isDoubleTap) {
        val hit = controller.getHandleOffset(adjustedDownPosition)
        if (hit != null) {
            controller.selectionLocked.value = true
            controller.select(hit)
            down.consume()
            emitSelectionFor(down.id)
            return EmptyTap
        }
    }

    var dragging = false
    while (true) {
        // Reading in the Initial pass lets this code see and consume moves before descendants
        // handle them. If the pointer drops out of the event, the loop stops with EmptyTap.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val ev = event.changes.firstOrNull { it.id == down.id } ?: break
        val position = ev.position
        val current = offsetByScroll(position, listRootCoordinates)
        // Releasing without dragging is a tap. It clears an existing selection if it lands on
        // text, and it returns the release time and position so the next press can be tested as a
        // double tap.
        if (!ev.pressed) {
            if (dragging) {
                controller.hoverRange.value = null
                break
            }
            if (controller.selection.value != null && controller.getHandleOffset(current) != null) {
                controller.reset()
            }
            return TapInfo(ev.uptimeMillis, position)
        }
        // Movement under touch slop is ignored. Past it, a press that did not start on text gives
        // up with EmptyTap. Otherwise a locked selection begins at the press point.
        if (!dragging) {
            val dragDistance = (position - downPosition).getDistance()
            if (dragDistance < touchSlop) continue
            val hit = controller.getHandleOffset(adjustedDownPosition) ?: break
            controller.selectionLocked.value = true
            controller.beginSelection(hit)
            down.consume()
            dragging = true
        }
        // The end handle follows the pointer, converted the same way as the press position, as a
        // drag intent.
        controller.hoverRange.value = DragIntent(current, HandleAnchor.End)
        ev.consume()
    }
    // Covers the case where the pointer vanished mid-drag, so hoverRange is not left set.
    if (dragging) controller.hoverRange.value = null
    return EmptyTap
}

// Consumes the pointer's events until it is released or gone
suspend fun AwaitPointerEventScope.emitSelectionFor(
    pointerId: PointerId
) {
    // Changes are consumed in the Initial pass, so handlers that see them later find them already
    // consumed.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val ev = event.changes.firstOrNull { it.id == pointerId } ?: return
        ev.consume()
        if (!ev.pressed) return
    }
}

/**
 * Converts a position local to the list root into root coordinates by adding that root's offset.
 * For example, an origin of (0, 120) turns (30, 50) into (30, 170). The position is returned
 * unchanged when there are no coordinates or they are detached.
 */
fun offsetByScroll(position: Offset, listRootCoordinates: () -> LayoutCoordinates?): Offset {
    val coordinates = listRootCoordinates() ?: return position
    if (!coordinates.isAttached) return position
    val origin = coordinates.localToRoot(Offset.Zero)
    val x = position.x + origin.x
    val y = position.y + origin.y
    return Offset(x, y)
}
