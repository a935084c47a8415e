package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ConnectorEntity
import kotlinx.coroutines.runBlocking
import mcp.McpStandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A connector probe: probing a connector whose MCP server no longer answers fails at the
 * handshake with ENDPOINT_UNREACHABLE, and the saved probe leaves the connector degraded with that code.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorProbeRunnerTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    @Test fun probeOfAnUnreachableConnectorStoresItsErrorState() = runBlocking<Unit> {
        val endpoint = McpStandInServer(0, null, 1).use { it.endpoint() }
        val connectors = app.connectorLoader.value
        val id = (connectors.createConnector("Gone", endpoint, null, AuthMode.NONE, ConnectorRoute.DIRECT, ConnectorOrigin.USER) as RegistrationSuccess).connector.id

        val failed = ConnectorProbeRunner(connectors, id, true).run() as ConnectorProbeOutcome.Failed
        assertEquals(ConnectorProbeStep.CONNECT, failed.step)
        assertEquals(DenialCode.ENDPOINT_UNREACHABLE, failed.error.code)
        val row = connectors.dao.getById(id) as ConnectorEntity
        assertEquals("degraded", row.status)
        assertEquals("ENDPOINT_UNREACHABLE", row.lastError)
    }
}
