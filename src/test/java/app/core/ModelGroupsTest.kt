/*
 * Covers the Model groups settings page through Compose UI tests backed by the app's provider
 * repository. Each test seeds providers, models or groups directly in the store, opens the page
 * via SettingsRouteTest.openPage and performs taps. It then waits on snapshotConfig or findGroup
 * until the saved config matches. The tests cover creating a group and setting its routing and
 * members, choosing the Default Sub group, and reordering and removing agent-loop rows.
 */
package app.core

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.RoutingStrategy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Model groups from the settings row: a group created, a model added, its routing picked; the agent loop's order, the default groups. */
@RunWith(RobolectricTestRunner::class)
class ModelGroupsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    private val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository

    /**
     * Polls for up to ten seconds for any node that shows the exact text.
     */
    private fun waitFor(text: String) = compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun createdGroupGetsAModelAndARouting() {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Gateway", "key", "http://127.0.0.1:1/v1")
        val entry = ModelEntry3(provider.id, ModelConfig("model-one", "Model One"))
        store.addModel(entry)
        main.start(compose)
        SettingsRouteTest.openPage(compose, "Model groups")
        waitFor("No groups")
        compose.onNodeWithContentDescription("New group").performClick()
        // The name is typed with surrounding spaces, and the saved group name is trimmed to
        // Coding.
        compose.onNode(hasSetTextAction()).performTextInput("  Coding  ")
        compose.onNodeWithText("Create").performClick()
        waitFor("Coding")
        val group = store.snapshotConfig().modelGroups.single() as ModelGroup
        assertEquals("Coding", group.name)
        // The first group made becomes the default primary one.
        assertEquals(group.id, store.snapshotConfig().defaultPrimaryGroupId)
        // The group's row (the Default Primary picker names it too).
        compose.onAllNodes(hasText("Coding"))[0].performClick()
        waitFor("Load balance")
        compose.onNodeWithText("Load balance").performClick()
        // Tapping the option saves it at once, and the test polls until the stored strategy reads
        // loadBalance.
        compose.waitUntil(5000) { store.findGroup(group.id)?.strategy == RoutingStrategy.loadBalance }
        // Add models sits below the first screen, so the scrollable container is scrolled until
        // that node is composed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add models"))
        compose.onNodeWithText("Add models").performClick()
        waitFor("Model One")
        compose.onNodeWithText("Model One").performClick()
        compose.onNodeWithText("Add 1").performClick()
        // The group's members become exactly the picked entry's uuid.
        compose.waitUntil(5000) { store.findGroup(group.id)?.memberEntryIds == listOf(entry.uuid) }
    }

    /** The default groups' pickers: Default Sub set to a picked group (ConfigSetter kind 5). */
    @Test fun defaultSubGroupPicked() {
        store.addModelGroup(ModelGroup("Coding"))
        val reading = ModelGroup("Reading").also { store.addModelGroup(it) }
        main.start(compose)
        SettingsRouteTest.openPage(compose, "Model groups")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Default Sub"))
        compose.onNodeWithText("Default Sub").performClick()
        // Reading can show in more than one node once the picker is open, so the last match is
        // tapped; a single-node lookup would fail.
        compose.onAllNodes(hasText("Reading")).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        compose.waitUntil(5000) { store.snapshotConfig().defaultSubGroupId == reading.id }
        // A freshly loaded SettingsStore confirms that the choice was persisted, not just held in
        // memory.
        assertEquals(reading.id, SettingsStore(ApplicationProvider.getApplicationContext()).load().defaultSubGroupId)
    }

    @Test fun agentLoopRowsMoveAndLeave() {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Gateway", "key", "http://127.0.0.1:1/v1")
        val one = ModelEntry3(provider.id, ModelConfig("model-one", "Model One"))
        val two = ModelEntry3(provider.id, ModelConfig("model-two", "Model Two"))
        store.addModel(one)
        store.addModel(two)
        store.saveAgentOrder(listOf(one.uuid, two.uuid))
        main.start(compose)
        SettingsRouteTest.openPage(compose, "Model groups")
        waitFor("Model Two")
        // Index 1 is the second row's Move up, so the order one, two becomes two, one.
        compose.onAllNodes(hasContentDescription("Move up"))[1].performClick()
        compose.waitUntil(5000) { store.snapshotConfig().agentLoopModelEntryIds == listOf(two.uuid, one.uuid) }
        // The first Remove now belongs to two, which leaves only one in the agent loop.
        compose.onAllNodes(hasText("Remove"))[0].performClick()
        compose.waitUntil(5000) { store.snapshotConfig().agentLoopModelEntryIds == listOf(one.uuid) }
    }
}
