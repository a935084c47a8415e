package app.core

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * R8-merged helper under the name its caller (PointerGestureHandler kind 5) uses: awaitEvent is foundation's
 * `detectTapGestures$default` (onDoubleTap, onLongPress, onPress, onTap; a set bit of mask takes that parameter's
 * default), called with the caller's continuation.
 */
object PointerDefaults {
    @JvmStatic
    fun awaitEvent(
        scope: PointerInputScope,
        onDoubleTap: ((Offset) -> Unit)?,
        onLongPress: ((Offset) -> Unit)?,
        onPress: (suspend PressGestureScope.(Offset) -> Unit)?,
        onTap: ((Offset) -> Unit)?,
        continuation: Continuation<Unit>,
        mask: Int,
    ): Any? {
        val block: suspend () -> Unit = {
            val doubleTap = if (mask and 1 != 0) null else onDoubleTap
            val longPress = if (mask and 2 != 0) null else onLongPress
            val tap = if (mask and 8 != 0) null else onTap
            if (mask and 4 != 0 || onPress == null) {
                scope.detectTapGestures(onDoubleTap = doubleTap, onLongPress = longPress, onTap = tap)
            } else {
                scope.detectTapGestures(doubleTap, longPress, onPress, tap)
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
