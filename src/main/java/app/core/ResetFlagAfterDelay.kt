package app.core
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

/** Clears the flag two seconds after it has been set. */
suspend fun resetFlagAfterDelay(
    flag: MutableState<Boolean>
) {
    // If the flag is already false, nothing happens and there is no delay.
    if (flag.value) {
        delay(2000L)
        // The flag is cleared even if it was set again during the wait.
        flag.value = false
    }
}
