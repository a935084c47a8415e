/*
 * Collects the view model's flow.locals and discards each value until the flow completes.
 */
package app.core
import kotlinx.coroutines.flow.flow

internal suspend fun ConnectorViewModel.observeConnector() {
    flow.locals.collect()
}
