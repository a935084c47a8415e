package app.core

import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext

internal suspend fun retryUntilDone(
    alive: Boolean,
    action: EscapeTarget,
) {
    // Returns at once without reading the frame clock when not alive.
    if (!alive) return
    // Needs a MonotonicFrameClock in the coroutine context. Runs one callback per frame until it
    // returns false.
    while (coroutineContext.monotonicFrameClock.withFrameNanos(EscapeDispatcher(action))) {
        // Keeps waiting for frames while the frame callback asks for another one.
    }
}
