/*
 * Runs a workflow request through the connector repository and publishes the outcome into Compose
 * state. Status is cleared once execute returns, a success bumps the counter and stores the
 * payload, and a failure is stored as the error.
 */
package app.core

import androidx.compose.runtime.MutableState

import a.LP0
import kotlinx.coroutines.CoroutineScope

class RunStateCollectJob(
    val runner: ConnectorRepository,
    val request: RunRequestBase,
    val statusState: MutableState<Any?>,
    val counter: LP0,
    val outputState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any request that is not a RunRequest throws ClassCastException before execute is called.
        val req = request as RunRequest
        val result = runner.execute(
            req.workflowId,
            req.params,
            null,
            ResumeMode.NONE,
            req.budget,
            RunOrigin.USER,
        )
        statusState.value = null
        // Any other result type leaves output and error untouched.
        when (result) {
            is RunSuccess -> {
                // For example, a counter at 2 becomes 3.
                counter.h(counter.g() + 1)
                outputState.value = result.payload.value
            }
            is RunFailure -> {
                errorState.value = result
            }
        }
    }
}
