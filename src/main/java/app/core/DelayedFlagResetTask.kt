/*
 * Clears the flag ten seconds later, but only if it was set when run started.
 */
package app.core

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class DelayedFlagResetTask(private val flag: MutableState<Boolean>) {
    suspend fun run() {
        if (!flag.value) return
        delay(10000L)
        flag.value = false
    }
}
