/*
 * Turns one horizontal pointer gesture into value changes on a DismissCallback. Once the
 * first-down pointer moves past touchSlop from its down point, each move sends its x delta since
 * the last event to adjustValue in a new coroutine. On release it may call onComplete, then always
 * settles the value.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

private class ProgressSyncJob(private val controller: DismissCallback, private val threshold: Float, private val scope: CoroutineScope, private val onComplete: () -> Unit, private val touchSlop: Float) {
    suspend fun AwaitPointerEventScope.run() {
        val down = awaitFirstDown()
        var previous = down.position.x; var dragged = false
        while (true) {
            val progress = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull { it.id == down.id } ?: break
            if (progress.pressed) {
                val x = progress.position.x
                if (!dragged && abs(x - down.position.x) > touchSlop) dragged = true
                if (dragged) { val delta = x - previous; scope.launch { controller.adjustValue(delta, threshold) }; progress.consume() }
                previous = x
            } else {
                // A tap with no drag also completes; with threshold 100, a drag completes only if
                // the value is above 86.
                if (!dragged || controller.currentValue() > threshold * 0.86f) onComplete()
                scope.launch { controller.settleValue(false) }; progress.consume(); break
            }
        }
    }
}
