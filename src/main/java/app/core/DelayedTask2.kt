/*
 * Waits delayMillis, then completes the QuestionGate for the state's handle with TimeoutReached.
 */
package app.core

import kotlinx.coroutines.delay

internal class DelayedTask2(private val delayMillis: Long, private val stateRef: ViewModelState) {

    suspend fun run() {
        delay(delayMillis)
        QuestionGate.complete(stateRef.handle, TimeoutReached)
    }
}
