package app.core

import java.util.concurrent.Callable

/**
 * The ConnectorDao writes ConnectorRepository runs through DbExecutor.write, chosen by [kind]:
 * 7 inserts (or replaces) a connector row, 9 a grant row. Each runs in Room's transaction.
 */
class ConnectorWriteCallable(
    @JvmField val dao: ConnectorDao,
    @JvmField val kind: Int,
    @JvmField val row: Any,
) : Callable<Unit> {
    override fun call() {
        when (kind) {
            7 -> dao.__insertAdapterOfConnector.insert(row)
            // The DAO's third adapter (AppEntityInsertAdapter kind 8) writes connector_grants.
            9 -> dao.__deleteAdapterOfConnector.insert(row)
            else -> throw IllegalArgumentException("ConnectorWriteCallable kind $kind")
        }
    }
}

/**
 * Removes the grant of [principal] on [connectorId] (QueryAdapter kind 3) and returns how many
 * rows went; [kind] 0 is the only one ConnectorRepository builds.
 */
class DaoArgsCallable(
    @JvmField val dao: ConnectorDao,
    @JvmField val connectorId: String,
    @JvmField val principal: String,
    @JvmField val kind: Int,
) : Callable<Int> {
    override fun call(): Int {
        val statement = QueryAdapter(dao.__db, 3)
        val stmt = statement.acquire()
        try {
            stmt.bindString(1, connectorId)
            stmt.bindString(2, principal)
            return stmt.executeUpdateDelete()
        } finally {
            statement.release(stmt)
        }
    }
}
