/*
 * Publishes the whole seconds elapsed since the block's start, once a second until cancelled; it
 * does nothing if disabled or the start time isn't positive.
 */
package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class ElapsedTimerTask(private val enabled: Boolean, private val timer: AssistantBlock, private val elapsedState: MutableState<Long>) {
    suspend fun run() {
        val start = timer.startTimeMs
        if (!enabled || start <= 0) return
        while (true) {
            // A start 2500 ms ago gives 2; a start in the future is clamped to 0.
            elapsedState.value = ((System.currentTimeMillis() - start) / 1000L).coerceAtLeast(0L)
            delay(1000L)
        }
    }
}
