/*
 * Forwards its fields unchanged to ConnectorUi.applyGrantChange. Note that authRequest holds the
 * repository, gateway is passed as gatewayClient, and connectorRequest is passed as request.
 */
package app.core

import androidx.compose.runtime.MutableState

import com.priviren.app.data.db.ConnectorEntity

class SyncConnectorRoutine(
    val connectorRequest: ConnectorRequest,
    val enabled: Boolean,
    val authRequest: ConnectorRepository,
    val connector: ConnectorEntity,
    val target: Thunk,
    val gateway: MutableState<Any?>,
) {
    suspend fun execute() {
        ConnectorUi.applyGrantChange(
            authRequest = authRequest,
            connector = connector,
            target = target,
            gatewayClient = gateway,
            request = connectorRequest,
            enabled = enabled,
        )
    }
}
