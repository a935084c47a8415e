/*
 * Follows the pointer that went down through events in the Initial pass and names the gesture. It
 * returns "tap" if the pointer lifts before moving touchSlop away from downPosition, "scroll" once
 * it has moved that far, and "lost" if the pointer stops appearing in an event.
 */
package app.core

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.classifyTouchGesture(
    viewportOffset: OffsetState,
    density: Callback,
    selectionManager: SelectionManager,
    downPosition: Offset,
    touchSlop: Float,
    down: PointerInputChange,
): String {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // An event without this pointer's id ends the loop, which leads to "lost".
        val change = event.changes.firstOrNull { it.id == down.id } ?: break
        viewportOffset.value = change.position.offsetByScroll(density)

        if (!change.pressed) {
            // A release resets the selection only when one exists and a node lies at the release
            // position.
            if (selectionManager.state.value != null &&
                selectionManager.findNodeAt(viewportOffset.value) != null
            ) selectionManager.reset()
            return "tap"
        }

        val drift = change.position - downPosition
        // For example, with touchSlop 8 a move of (6, 8) from downPosition has distance 10 and
        // counts as a scroll.
        if (drift.getDistance() >= touchSlop) {
            return "scroll"
        }
    }

    return "lost"
}
