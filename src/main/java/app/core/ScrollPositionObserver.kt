/*
 * Runs a press down at the packed offset, then suspends until the press is released or cancelled,
 * then launches a result runner with that outcome, sharing atBottom and action.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.PressGestureScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollPositionObserver(
    private val scope: CoroutineScope,
    private val atBottom: MutableState<Any?>,
    private val action: CacheTask,
) {
    suspend operator fun invoke(delegating: PressGestureScope, offset: Offset) {
        scope.launch(block = PressDownRunner(atBottom, offset.packedValue, action))
        val value = delegating.tryAwaitRelease()
        scope.launch(block = ResultDispatchRunner(atBottom, value, action))
    }
}
