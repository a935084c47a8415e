package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ConnectorEntity
import java.security.Security
import kotlinx.coroutines.runBlocking
import mcp.McpStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A connector's tool list sync: a bearer connector saved without its token is given one, and
 * ToolListSync lists its tools from the MCP stand-in into connector_tool_cache, which the next load
 * of the stored connectors reads back into the registry; a sync against an endpoint that no longer
 * answers leaves the connector degraded with the denial's code.
 */
@RunWith(RobolectricTestRunner::class)
class ToolListSyncTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()
    private val server = McpStandInServer(0, "secret-token", 1)

    @Before fun keystore() { if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider()) }

    @After fun close() { server.close() }

    @Test fun syncWritesTheToolCacheAndAFailedSyncMarksTheConnector() = runBlocking<Unit> {
        val connectors = app.connectorLoader.value
        val id = (connectors.createConnector("Stand-in", server.endpoint(), null, AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER) as RegistrationSuccess).connector.id
        assertTrue(connectors.registry.storeCredential(id, "secret-token"))

        assertTrue(ToolListSync(connectors, id).run() is OkResult)
        assertEquals(2, (connectors.dao.getById(id) as ConnectorEntity).toolCount)
        connectors.registry.unregister(id)
        assertEquals(1, connectors.loadConnectors().caches)
        assertEquals(listOf("add", "reverse"), connectors.registry.toolCatalog(id)!!.tools.map { it.name })

        server.close()
        val failed = ToolListSync(connectors, id).run() as FailResult
        assertEquals(DenialCode.ENDPOINT_UNREACHABLE, failed.denial.code)
        val row = connectors.dao.getById(id) as ConnectorEntity
        assertEquals("degraded", row.status)
        assertEquals("ENDPOINT_UNREACHABLE", row.lastError)
    }
}
