/*
 * Wraps loading one connector's state as a suspendable callable that passes the repository, the
 * connector and three Compose states to ConnectorUi.loadConnectorState.
 */
package app.core

import androidx.compose.runtime.MutableState

import com.priviren.app.data.db.ConnectorEntity

class ConnectorUpdateTask(
    private val connectorRepository: ConnectorServices,
    private val connector: ConnectorEntity,
    private val callbackA: MutableState<Any?>,
    private val callbackB: MutableState<Any?>,
    private val callbackC: MutableState<Any?>
) {
    suspend operator fun invoke() {
        ConnectorUi.loadConnectorState(connectorRepository, connector, callbackA, callbackB, callbackC)
    }
}
