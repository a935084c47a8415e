/*
 * Keeps elapsedState at the whole seconds since timer.startedAtMs, refreshing it once per second
 * until the coroutine is cancelled.
 */
package app.core
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

private suspend fun ElapsedTimerContinuation(timer: CompactProgress, elapsedState: MutableState<Int>) {
    while (true) {
        // Integer division truncates, so 2,999 ms reads as 2.
        elapsedState.value = ((System.currentTimeMillis() - timer.startedAtMs) / 1000).toInt()
        delay(1_000)
    }
}
