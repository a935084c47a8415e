/*
 * Stores a group named "Main" with fallback routing and composes only its routing section inside a
 * LazyColumn item. The section shares a MutableState seeded from the stored strategy. The test
 * first checks the header, the options and the fallback footer. A tap on "Load balance" must then
 * both rewrite the stored group and switch the footer.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.RoutingStrategy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Model groups: the group detail's routing section (ModelGroupSettingsItem, kind 1) over a
 * group stored through SettingsStore shows the routing options with the footer of the current
 * strategy; choosing "Load balance" stores the new strategy and the footer follows it.
 */
@RunWith(RobolectricTestRunner::class)
class ProvidersScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Clears the singleton so the next test opens its own provider database.
     */
    @After fun close() { ProviderDatabase.INSTANCE = null }

    @Test fun groupRoutingSectionStoresTheChosenStrategy() {
        val store = SettingsStore(ApplicationProvider.getApplicationContext()).also { runBlocking { withTimeout(5000) { it.loading.join() } } }
        // Group "g1" has an empty model list, fallback routing and the onFailure fallback
        // strategy.
        store.saveModelGroup(ModelGroup("g1", "Main", mutableListOf<String>(), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, 4000, null))
        val group = store.findGroup("g1")!!
        // This is the state the section reads to pick its footer and updates on a click. Starting
        // it from the stored strategy makes the fallback footer show first.
        val routing = mutableStateOf<Any?>(group.strategy)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // ModelGroupSettingsItem's result is invoked by hand with the item scope, the current
            // composer and 0, which draws the section inside this single LazyColumn item.
            LazyColumn { item { ModelGroupSettingsItem(store, group, routing, 1).invoke(this, currentComposer, 0) } }
        }
        // The test waits for the first composition before checking any nodes.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Load balance")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("ROUTING STRATEGY").assertExists()
        compose.onNodeWithText("Try models in order. If one fails, advance to the next.").assertExists()
        compose.onNodeWithText("Fallback").assertExists()

        compose.onNodeWithText("Load balance").performClick()
        compose.waitForIdle()
        // The group is read back from the store, so this checks the saved strategy and not only
        // the shared state.
        assertEquals(RoutingStrategy.loadBalance, store.findGroup("g1")!!.strategy)
        compose.onNodeWithText("Distribute sessions across models in the group.").assertExists()
    }
}
