package app.core

import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ConnectorToolCacheEntity
import java.security.Security
import java.util.concurrent.Callable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import mcp.McpStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The connectors' start work: a connector stored by an earlier run, with its tool cache
 * and a grant, is registered by the next start of the app (AetherApp.onCreate -> loadConnectors -> the
 * container's connectorLoader): its tools come from the stored cache while the server is gone, and the
 * grant reaches the new grant index.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectorStartLoadTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    @Before fun keystore() { if (Security.getProvider(TestKeyStoreProvider.NAME) == null) Security.addProvider(TestKeyStoreProvider()) }

    @Test fun nextStartLoadsTheStoredConnector() = runBlocking<Unit> {
        val connectors = app.connectorLoader.value
        val id = McpStandInServer(0, "secret-token", 1).use { server ->
            val created = connectors.createConnector(
                "Stand-in", server.endpoint(), "secret-token", AuthMode.BEARER, ConnectorRoute.DIRECT, ConnectorOrigin.USER,
            )
            (created as RegistrationSuccess).connector.id
        }
        connectors.addGrant(id, "bot:alpha")
        // The tool cache rows a tool sync stored for it.
        val dao = connectors.dao
        DbExecutor.write(dao.db, Callable {
            for (tool in listOf("reverse", "add")) {
                dao.__updateAdapterOfConnector.insert(ConnectorToolCacheEntity(id, tool, null, tool, "{}", true, false, "h-$tool", 1L))
            }
        })

        // The next start of the app, on the same files and database.
        val next = AetherApp()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(next, app.baseContext)
        next.onCreate()
        try {
            val deadline = System.currentTimeMillis() + 10_000
            while (next.grantIndex.value.grants["bot:alpha"] == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertNotSame(app.appState.value, next.appState.value)
            assertEquals("Stand-in", next.appState.value.connectors[id]!!.name)
            assertEquals(listOf("add", "reverse"), next.appState.value.toolCatalog(id)!!.tools.map { it.name })
            assertEquals(setOf(id), next.grantIndex.value.grants["bot:alpha"])
        } finally {
            next.appScope.cancel()
        }
    }
}
