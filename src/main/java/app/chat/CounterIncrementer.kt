/*
 * Raises the shared count by one on each frame until its coroutine is cancelled.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

private suspend fun click(countState: MutableState<Int>) {
    while (true) {
        withFrameNanos { it }
        countState.value = countState.value + 1
    }
}
