package app.core

import java.util.concurrent.Callable

/**
 * ConnectorDao.updateConnector's write: stores the connector's status, last error and last
 * connection time through the DAO's shared statement (QueryAdapter kind 0), in the caller's
 * transaction.
 */
class ConnectorUpdateCall(
    @JvmField val dao: ConnectorDao,
    @JvmField val status: String,
    @JvmField val lastError: String?,
    @JvmField val lastConnectedAt: Long,
    @JvmField val connectorId: String,
    @JvmField val kind: Int,
) : Callable<Int> {
    override fun call(): Int {
        val statement = dao.queryAdapterKind0.acquire()
        try {
            bindArgs(statement, status, lastError, lastConnectedAt, System.currentTimeMillis(), connectorId)
            return statement.executeUpdateDelete()
        } finally {
            dao.queryAdapterKind0.release(statement)
        }
    }
}
