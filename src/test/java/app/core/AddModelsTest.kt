/*
 * Checks the add-models pickers from end to end. open() saves a provider with two models straight
 * into the app's provider repository, starts MainActivity and navigates to a picker route. Each
 * test then picks a model, taps the confirm button and waits until the store shows the pick. The
 * test and the running app share one repository, so a write made while a picker is open, as in the
 * agent-loop test, reaches the screen without a restart.
 */
package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.RoutingStrategy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The add-models routes of a model group and of the agent loop add the picked models. */
@RunWith(RobolectricTestRunner::class)
class AddModelsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    /**
     * This is the same repository the started activity reads, so whatever is saved here is what
     * the screens list.
     */
    private val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository

    /** A provider with two models, and the app open on [route] (opened from screens that draw nothing yet). */
    private fun open(route: String): List<ModelEntry3> {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Gateway", "key", "")
        // Model ids come from the labels: "Alpha chat" becomes "alpha-chat" and "Beta coder"
        // becomes "beta-coder". Each entry is added to the store before the app starts.
        val models = listOf("Alpha chat", "Beta coder").map { ModelEntry3(provider.id, ModelConfig(it.lowercase().replace(' ', '-'), it)).also(store::addModel) }
        val activity = main.start(compose)
        compose.runOnUiThread { activity.navController!!.navigate(route) }
        compose.waitUntil(10000) { compose.onAllNodes(hasText(models[0].details().label)).fetchSemanticsNodes().isNotEmpty() }
        return models
    }

    @Test fun pickedModelJoinsTheGroup() {
        store.saveModelGroup(ModelGroup("g1", "Coding group", arrayListOf<String>(), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null))
        val models = open("add_models_to_group/g1")
        compose.onNodeWithText(models[1].details().label).performClick()
        compose.onNodeWithText("Add 1").performClick()
        // The group starts empty, so after one pick its members are exactly the second model's
        // entry id.
        compose.waitUntil(5000) { store.findGroup("g1")?.memberEntryIds == listOf(models[1].uuid) }
    }

    @Test fun searchNarrowsTheAgentLoopsPicker() {
        val models = open("add_models_to_agent_loop")
        compose.onNode(hasSetTextAction()).performTextInput("no such model")
        compose.waitUntil(5000) { compose.onAllNodes(hasText("No matching models")).fetchSemanticsNodes().isNotEmpty() }
        // The first model goes into the loop while the picker is open. Once the search is cleared
        // the list leaves that model out, and the pick is appended after it, giving first then
        // second.
        store.saveAgentOrder(listOf(models[0].uuid))
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        compose.waitUntil(5000) { compose.onAllNodes(hasText(models[0].details().label)).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(models[1].details().label).performClick()
        compose.onNodeWithText("Add 1").performClick()
        compose.waitUntil(5000) { store.snapshotConfig().agentLoopModelEntryIds == listOf(models[0].uuid, models[1].uuid) }
    }
}
