/*
 * Reloads the agent list from the repository into agentsState, but only while an agent id is set.
 */
package app.core

import androidx.compose.runtime.MutableState

internal class MirrorListJob(
    private val viewModel: ConnectorRepository,
    private val agentIdState: MutableState<String?>,
    private val agentsState: MutableState<List<Any?>>,
) {

    suspend fun run() {
        agentIdState.value?.let {
            agentsState.value = viewModel.loadAgents()
        }
    }
}
