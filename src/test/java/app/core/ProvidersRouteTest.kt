/*
 * Saves one provider through a SettingsStore after its initial load, composes ProvidersScreen in a
 * Robolectric activity, and passes once the provider's name appears on screen.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The providers route's screen (Usage kind 3) lists the configured providers through ConnectorsScreenLambda case 2. */
@RunWith(RobolectricTestRunner::class)
class ProvidersRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Clearing both database singletons makes the next test open its own databases rather than
     * reuse this test's.
     */
    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun listShowsTheConfiguredProvider() {
        // withTimeout fails the test if the store's loading job takes longer than 5 seconds. The
        // provider is saved only after that load.
        val store = SettingsStore(context).also { runBlocking { withTimeout(5000) { it.loading.join() } } }
        // The second argument, "Lab Gateway", is the text the screen is expected to show.
        store.saveProvider(ProviderInstance("p1", "Lab Gateway", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, null, false, null, false,
            ImageEndpointMode.auto, null, false, false, null))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProvidersScreen(store, rememberNavController()) }
        // The list may fill after the first composition, so the semantics tree is polled for up to
        // 5 seconds.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Lab Gateway")).fetchSemanticsNodes().isNotEmpty() }
    }
}
