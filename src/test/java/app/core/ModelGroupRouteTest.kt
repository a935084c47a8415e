package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.RoutingStrategy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The model group route's screen (Usage kind 8) switches the group's routing through ModelGroupSettingsItem. */
@RunWith(RobolectricTestRunner::class)
class ModelGroupRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun loadBalanceOptionUpdatesTheGroup() {
        val store = SettingsStore(context).also { runBlocking { withTimeout(5000) { it.loading.join() } } }
        store.saveModelGroup(ModelGroup("g1", "Coding group", arrayListOf<String>(), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ModelGroupScreen(store, rememberNavController(), "g1") }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Try models in order. If one fails, advance to the next.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Load balance")).performClick()
        compose.waitUntil(5000) { store.findGroup("g1")?.strategy == RoutingStrategy.loadBalance }
    }
}
