package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ConnectorEntity
import kotlinx.coroutines.runBlocking
import mcp.McpStandInServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.security.Security

/**
 * Connectors: a bearer connector registered through the first commit's
 * ConnectorRepository against the MCP stand-in (stubs/mcp) has its credential sealed, its row stored
 * active, and its tools listed over MCP into the registry's catalog; a second connector of the same
 * name is refused, and grants are stored and revoked. A connector whose credential cannot be stored
 * leaves no row behind.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorRepositoryTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val server = McpStandInServer(0, "secret-token", 1)

    @Before fun keystore() { if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider()) }

    @After fun close() { server.close(); AppDatabase.INSTANCE = null }

    /** The registered origin of a connector: the one of its stored endpoint. */
    private val originOf: suspend (String) -> Origin? = { id ->
        (db.grantDao().getById(id) as ConnectorEntity?)?.let { URI(it.endpointUrl).let { u -> Origin(u.scheme, u.host, u.port) } }
    }

    private fun repository(credentialOrigin: suspend (String) -> Origin? = originOf): ConnectorRepository {
        val credentials = ConnectorCredentialRepository(db.credentialDao(), ConnectorCipher(), credentialOrigin)
        val oauth = OAuthDiscovery(ConnectorCredentialStore(db.credentialDao(), ConnectorCipher(), originOf), HttpClientWrapper(OkHttpClient()))
        val registry = AppState2(credentials, UrlFactory(0), oauth, Any(), Thunk { true })
        return ConnectorRepository(registry, db.grantDao(), ConnectorGrantIndex(db.grantDao()) { emptySet() },
            AuditSink(db.auditDao()), UnaryFunction { it }, oauth)
    }

    @Test fun registeredConnectorListsItsToolsAndIsStored() = runBlocking {
        val repo = repository()
        val result = repo.createConnector(" Stand-in ", server.endpoint(), "secret-token", AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER)
        val connector = (result as RegistrationSuccess).connector
        assertEquals("Stand-in", connector.name)
        assertEquals(listOf("add", "reverse"), repo.getCachedTools(connector.id).map { it.name })
        assertEquals(1, server.initializeCount.get())

        val row = db.grantDao().getById(connector.id) as ConnectorEntity
        assertEquals("active", row.status)
        assertEquals("bearer", row.authMode)
        assertEquals(listOf(connector.id), repo.getConnectorsByOrigin(ConnectorOrigin.USER).map { it.id })
        // The name is compared trimmed and exactly.
        val again = repo.createConnector("Stand-in", server.endpoint(), "secret-token", AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER)
        assertEquals(DuplicateName, (again as RegistrationFailure).reason)

        repo.addGrant(connector.id, "bot:alpha")
        assertEquals(setOf("bot:alpha"), repo.getGrantPrincipals(connector.id))
        assertTrue(repo.revokeGrant(connector.id, "bot:alpha"))
        assertEquals(emptySet<String>(), repo.getGrantPrincipals(connector.id))
    }

    @Test fun failedCredentialStoreLeavesNoConnectorRow() = runBlocking {
        val repo = repository { null }
        val result = repo.createConnector("Stand-in", server.endpoint(), "secret-token", AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER)
        assertEquals(CredentialStoreFailed, (result as RegistrationFailure).reason)
        assertEquals(emptyList<String>(), repo.getConnectorsByOrigin(ConnectorOrigin.USER).map { it.id })
    }
}
