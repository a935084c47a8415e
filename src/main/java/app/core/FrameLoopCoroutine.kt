package app.core

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.frameLoop(owner: ChildState) {
    // Read once from the scope's context and handed to every frame callback.
    val scale = frameScale(coroutineContext)
    // Each pass waits for one frame; cancelling the scope ends the loop.
    while (isActive) {
        withFrameNanos { frameTimeNanos ->
            owner.onFrame(frameTimeNanos, scale)
        }
    }
}
