package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the connector's DAO transaction and then probes
 * the connector, returning the probe's outcome as a [Result].
 */
internal fun connectionProbeCoroutine(
    repository: ConnectorServices,
    connectionHolder: Tagged,
): suspend CoroutineScope.() -> Result<Boolean> = {
    val connectorId = (connectionHolder as ConnectorTag).connector.id

    val dao = repository.dao
    val query = QueryCallable2(dao, connectorId, 0)
    AppHelpers2.performSuspendingTransaction(dao.database, query)

    runCatching { repository.connectorService.probe(connectorId) }
}
