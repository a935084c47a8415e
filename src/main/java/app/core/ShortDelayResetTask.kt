/*
 * Waits 1.5 seconds, then clears the flag whatever its value was.
 */
package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class ShortDelayResetTask(private val flag: MutableState<Boolean>) {
    suspend fun run() {
        delay(1500L)
        flag.value = false
    }
}
