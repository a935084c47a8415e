package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class AuthFlagResetJob(
    private val flag: MutableState<Boolean>,
) {
    // Clears the flag 4 seconds after it was found set.
    suspend fun reset() {
        if (flag.value) {
            delay(4000L)
            // The flag is cleared even if it was set again during the delay.
            flag.value = false
        }
    }
}
