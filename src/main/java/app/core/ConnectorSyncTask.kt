/*
 * Probes a connector with its stored config on the IO dispatcher, turns the outcome into a summary
 * or a step error for the UI, then refreshes the connector's status states.
 */
package app.core

import androidx.compose.runtime.MutableState

import com.priviren.app.data.db.ConnectorEntity

class ConnectorSyncTask(private val repository: ConnectorRepository, private val connector: ConnectorEntity, private val onComplete: Thunk, private val resultState: MutableState<Any?>, private val loadingState: MutableState<Boolean>, private val statusState: MutableState<String>, private val errorState: MutableState<StepError?>, private val retryState: MutableState<Int?>) {
    suspend fun run() {
        val result = CoroutineLauncher.runOn(DispatcherHolder.io) { ConnectorProbeRunner(repository = repository, connectorId = connector.id, useStoredConfig = true).run() }
        // On success, servers is the number of probed items, e.g. three items give servers = 3,
        // and the three timings are copied across.
        val payload = when (result) {
            is ProbeSuccess -> ProbeSummary(servers = result.result.items.size, requestMs = result.totalMs, tokenMs = result.latencyMs, totalMs = result.durationMs)
            is ErrorStepResult -> StepError(step = result.step, code = result.error.code, token = result.error.token)
        }
        resultState.value = payload
        loadingState.value = false
        // Runs after the result is published and loading is cleared, and onComplete fires last,
        // once every state is updated.
        ConnectorUi.loadConnectorState(repository, connector, statusState, errorState, retryState)
        onComplete.invoke()
    }
}
