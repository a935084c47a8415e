/*
 * Runs a task built from the repository and connector id on the IO dispatcher, then calls
 * onComplete once it returns.
 */
package app.core

import com.priviren.app.data.db.ConnectorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncConnector(
    repository: ConnectorServices,
    connector: ConnectorEntity,
    onComplete: () -> Unit,
) {
    val connectorId = connector.id
    withContext(Dispatchers.IO, RevokeTokenTask(repository, connectorId, "main", "", null))
    onComplete()
}
