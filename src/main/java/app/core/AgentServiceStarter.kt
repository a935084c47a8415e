/*
 * Keeps the agent foreground service in step with background work by merging fifteen busy flags
 * into one value, and entering or leaving the foreground only when that value changes.
 */
package app.core

import com.priviren.app.AetherApp
import com.priviren.app.service.AgentForegroundService
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun AetherApp.startAgentServiceIfNeeded(jobs: JobStateHolder, service: AgentForegroundService) {
    combine(
        agentBusy, StreamJobRegistry.titleStreaming, StreamJobRegistry.agentStreaming, StreamJobRegistry.translationStreaming,
        jobs.queuedState, StreamJobRegistry.searchStreaming, StreamJobRegistry.skillStreaming,
        StreamJobRegistry.workflowStreaming, StreamJobRegistry.summaryStreaming,
        StreamJobRegistry.importStreaming, StreamJobRegistry.imageStreaming,
        StreamJobRegistry.voiceStreaming, StreamJobRegistry.memoryStreaming,
        StreamJobRegistry.chatStreaming, jobs.runningState,
    ) { args: Array<Boolean?> ->
        val active = args.any { it == true }
        // A null flag counts as idle, so a single true flag makes the value true.
        active
    }.distinctUntilChanged().collect { active ->
        if (active) {
            service.enterForeground()
        } else {
            // The first value is also collected, so an all-idle start calls this once.
            service.exitForeground()
        }
    }
}
