package app.core

import android.content.Context

/**
 * Collects the view model's events into a [ForegroundBlock]; never returns.
 */
class RunForegroundJob(
    private val service: ChatViewModel,
    private val state: ForegroundState,
    private val context: Context,
) {
    suspend fun run(): Nothing {
        // collect returns Nothing here, so this ends only by cancellation or exception.
        service.eventBus.events.collect(ForegroundBlock(state, context, 1))
    }
}
