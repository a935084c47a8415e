/*
 * Turns one array of fifteen combined values into a single emitted SettingsState, casting each
 * slot to its expected type and mapping most of them straight onto fields. The slot order is
 * fixed, so any change to how the array is built must keep these indices in step. A slot holding
 * the wrong type throws a ClassCastException before anything is emitted.
 */
package app.core

import com.priviren.app.service.ToolOutcome
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SettingsState>.buildSettingsState(values: Array<Any?>) {
    // Slot 13 is only checked for emptiness; for example, an empty set gives agentTaskActive
    // false.
    val agentFlagPid = values[13] as Set<String>
    val running = values[0] as Boolean
    val lastRunJson = values[1] as String?
    val workflowsJson = values[2] as String
    val screencapReady = values[3] as Boolean
    val shizukuAvailable = values[4] as Boolean
    val shizukuStatus = values[5] as ToolOutcome
    val shellTaskId = values[6] as String?
    val shellOutput = values[7] as String?
    val agentTaskId = values[8] as String?
    val agentScreencapReady = values[9] as Boolean
    val shellStatus = values[10] as String?
    val agentStatus = values[11] as String?
    val agentSteps = values[12] as String?
    val agentFlagEnabled = values[14] as Boolean

    // Exactly one state is emitted on each call, after every slot has been cast.
    emit(
        SettingsState(
            isRunning = running,
            lastRunJson = lastRunJson,
            workflowsJson = workflowsJson,
            screencapReady = screencapReady,
            shizukuAvailable = shizukuAvailable,
            shizukuStatus = shizukuStatus,
            shellTaskId = shellTaskId,
            shellOutput = shellOutput,
            agentTaskId = agentTaskId,
            agentTaskActive = agentFlagPid.isNotEmpty(),
            agentHasScreencap = agentScreencapReady,
            shellStatus = shellStatus,
            agentStatus = agentStatus,
            agentSteps = agentSteps,
            isAgentEnabled = agentFlagEnabled,
        ),
    )
}

// Passes the holder's current value on to the handler.
internal suspend fun forwardHeldValue(holder: ValueHolder, handler: ValueHandler) {
    handler.invoke(holder.value)
}
