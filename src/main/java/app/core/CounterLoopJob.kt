/*
 * Increments a Compose counter state forever, suspending on the coroutine context's monotonic
 * frame clock between increments so the count advances once per frame.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.ExperimentalComposeApi

/**
 * Infinite animation loop that ticks [counter] every frame.
 */
@OptIn(ExperimentalComposeApi::class)
class CounterLoopJob(
    private val counter: MutableState<Int>,
) {
    suspend fun run(): Nothing {
        // Waiting one frame first means the first increment lands on the frame after the job
        // starts.
        coroutineContext.monotonicFrameClock.withFrameNanos { }
        while (true) {
            counter.value++
            coroutineContext.monotonicFrameClock.withFrameNanos { }
        }
    }
}
