package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import java.net.URI
import java.net.UnknownHostException
import java.security.Security
import kotlinx.coroutines.runBlocking
import mcp.McpStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Connectors through the container: the started app's lazy connector services, built by
 * AppServiceFactory, register a bearer connector against the MCP stand-in; its token is read back
 * through the lazily built credential repository (bound to the endpoint's origin), and a grant reaches
 * the app's grant index. The connector HTTP client's DNS refuses a loopback name.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorContainerTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()
    private val server = McpStandInServer(0, "secret-token", 1)

    @Before fun keystore() { if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider()) }

    @After fun close() { server.close() }

    @Test fun connectorJobRunsThroughTheAppsLazyServices() = runBlocking<Unit> {
        val connectors = app.connectorLoader.value
        assertSame(app.appState.value, connectors.registry)
        val result = connectors.createConnector("Stand-in", server.endpoint(), "secret-token", AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER)
        val id = (result as RegistrationSuccess).connector.id
        assertEquals(listOf("add", "reverse"), connectors.getCachedTools(id).map { it.name })

        val endpoint = URI(server.endpoint())
        val origin = Origin(endpoint.scheme, endpoint.host, endpoint.port)
        assertEquals(CredentialState.ACTIVE, app.credentialRepository.value.getCredentialStatus(id).state)
        assertEquals("secret-token", app.credentialRepository.value.resolveBearerToken(id, origin)!!.value)

        connectors.addGrant(id, "bot:alpha")
        assertEquals(setOf(id), app.grantIndex.value.grants["bot:alpha"])

        assertThrows(UnknownHostException::class.java) { app.httpClient.value.client.dns.lookup("localhost") }
    }
}
