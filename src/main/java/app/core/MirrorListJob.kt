package app.core

import androidx.compose.runtime.MutableState as NG0

internal class MirrorListJob(
    private val viewModel: ConnectorRepository,
    private val agentIdState: NG0<String?>,
    private val agentsState: NG0<List<Any?>>,
) {

    suspend fun run() {
        // Agents reload only while an agent id is set; otherwise agentsState keeps its previous
        // value.
        agentIdState.value?.let {
            agentsState.value = viewModel.loadAgents()
        }
    }
}
