/*
 * Waits for the first status that passes FlowCheckLambda(2, null), then collects the controller's
 * state flow into a StateCollector for the scope.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

internal class CollectStateJob(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(scope: FlowCollector3) {
        FlowOps.firstMatching(viewModel.statusFlow, FlowCheckLambda(2, null))
        (viewModel.controller.state.flow as MutableStateFlow<*>).collect(StateCollector(viewModel, scope))
    }
}
