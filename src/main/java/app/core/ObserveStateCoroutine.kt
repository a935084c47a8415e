/*
 * Builds a snapshot flow from what ObserveStateLambda reads from the states and the scroll
 * position, and sends every value it emits to FabEventHandler.
 */
package app.core

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

class ObserveStateCoroutine(
    private val stateA: State<*>,
    private val stateB: State<*>,
    private val scrollState: ScrollableState,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>
) {
    suspend fun run() {
        val flow = snapshotFlow(
            ObserveStateLambda(stateA, stateB, scrollState, first, second, third, 2)
        )
        flow.collect(FabEventHandler)
    }
}
