/*
 * Members of ConnectorRepository (app/core/ConnectorRepository.kt) that wait for classes or members
 * still missing. They belong to ConnectorRepository and move back there, bodies unchanged but for
 * name joins, once what they wait for exists:
 * - registerConnector: ConnectorToolDefinitionSource and ConnectorRepository.createConnectorEntry,
 *   which no file of the first commit holds or calls elsewhere (nothing calls registerConnector).
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun ConnectorRepository.registerConnector(

        toolDef: ConnectorToolDefinitionSource,
        tofuHash: String?,
        recoveryToken: String?,
    ): Result<Any?> = withContext(Dispatchers.IO) {
        createConnectorEntry(toolDef, tofuHash, recoveryToken)
    }
