/*
 * Builds a SettingsStore directly, waits for its initial load, and saves one provider, two model
 * entries and two groups. It then hands the resulting config snapshot to the group card, which is
 * composed inside a LazyColumn item of a bare ComponentActivity. The selection is a plain mutable
 * state shared with the card, so the test reads the effect of the tap straight from it.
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
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.ImageEndpointMode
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
 * The agent loop's model groups: the card of selectable groups (AgentGroupsContent kind 0) over the groups
 * and models saved in the provider store names each group's models (or says it has none), and a tap on a group
 * adds it to the selection.
 */
@RunWith(RobolectricTestRunner::class)
class AgentGroupsCardTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Clears both database singletons so the next test's store opens fresh databases instead of
     * reusing this test's.
     */
    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun cardListsGroupModelsAndSelectsOnTap() {
        val store = SettingsStore(context)
        runBlocking {
            // The saves wait until the store's load job finishes, for at most five seconds.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Local", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, "http://127.0.0.1:9", false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("m-a", "Alpha"), uuid = "e1"))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("m-b", "Beta"), uuid = "e2"))
            store.saveModelGroup(ModelGroup("g1", "Fast", listOf("e1", "e2"), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
            store.saveModelGroup(ModelGroup("g2", "Spare", emptyList<String>(), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
        }
        // This is read after the blocking saves, so the snapshot already holds both groups and
        // their models.
        val config = store.configState.value
        val selected = mutableStateOf<Set<String>>(emptySet())
        val card = AgentGroupsContent(config.modelGroups, selected, mutableStateOf(config), 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The card is called with the item scope as its receiver, so it has to sit inside a
        // LazyColumn item.
        activity.setContent { LazyColumn { item { card.invoke(this, currentComposer, 0) } } }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Fast")).fetchSemanticsNodes().isNotEmpty() }
        // Fast names its entries e1 and e2 by model name, joined with a comma, as "Alpha, Beta".
        // Spare has no entries, so it shows the empty text instead.
        compose.onNodeWithText("Alpha, Beta").assertExists()
        compose.onNodeWithText("This group has no models").assertExists()
        compose.onNodeWithText("Fast").performClick()
        // Lets the click's state write settle before the selection is read.
        compose.waitForIdle()
        assertEquals(setOf("g1"), selected.value)
    }
}
