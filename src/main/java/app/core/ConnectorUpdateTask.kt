package app.core

import com.priviren.app.data.db.ConnectorEntity

class ConnectorUpdateTask(
    private val connectorRepository: ConnectorServices,
    private val connector: ConnectorEntity,
    private val callbackA: MutableState2,
    private val callbackB: MutableState2,
    private val callbackC: MutableState2
) {
    suspend operator fun invoke() {
        // All three callbacks share one type, so a swapped order still compiles; keep A, B, C.
        ConnectorUi.loadConnectorState(connectorRepository, connector, callbackA, callbackB, callbackC)
    }
}
