/*
 * A provider pointing at the local LLM server is saved before the activity starts, so the
 * onboarding page can fetch and list its two models. The test picks one model, confirms, and then
 * polls the provider repository until the config holds the new group and the model list has
 * settled.
 */
package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first-run model choice: the provider's models fetched from the stand-in, one picked becomes the default group and the chat's model. */
@RunWith(RobolectricTestRunner::class)
class OnboardingModelsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    /**
     * Port 0 lets the server choose a free port, and baseUrl() reports it. The same key is saved
     * with the provider below.
     */
    private val server = LlmStandInServer(0, "stand-in-key", listOf("stand-in-chat", "stand-in-code"))
    private val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository

    @After fun stop() = server.close()

    @Test fun pickedModelBecomesTheDefaultGroup() {
        // The provider is saved before start, so the app already has it when the page loads.
        saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Stand-in gateway", "stand-in-key", server.baseUrl())
        val activity = main.start(compose)
        // The sessions screen's "choose models" callback (SessionPicker's NavigationAction2 kind 19) is drawn by no
        // button yet: the nav controller stands in.
        compose.runOnUiThread { activity.navController!!.navigate("onboarding_models") }
        compose.waitUntil(10000) { compose.onAllNodes(hasText("stand-in-code")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("stand-in-code").performClick()
        // The button label counts the selected models, so one pick shows "Done (1)".
        compose.onNodeWithText("Done (1)").performClick()
        compose.waitUntil(5000) { store.snapshotConfig().modelGroups.isNotEmpty() }
        val group = store.snapshotConfig().modelGroups.single() as ModelGroup
        assertEquals("Default Models", group.name)
        assertEquals(group.id, store.snapshotConfig().defaultPrimaryGroupId)
        // memberEntryIds hold entry uuids. Each uuid is mapped back through models() to its model
        // id.
        assertEquals(listOf("stand-in-code"), group.memberEntryIds.map { id -> store.models().single { it.uuid == id }.model.id })
        // listAll updates asynchronously, so it is polled until only the picked model remains.
        compose.waitUntil(5000) { store.listAll().map { it.model.id } == listOf("stand-in-code") }
    }
}
