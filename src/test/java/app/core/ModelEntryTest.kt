/*
 * Drives the provider page through Compose UI tests against a local LLM server that answers for
 * one model id. Each test saves an OpenAI-kind provider pointed at that server, opens the app on
 * the providers deep link and taps into the provider. The provider repository is checked after
 * each UI action. Repository changes land asynchronously, so assertions poll the store with
 * waitUntil rather than reading it right after a click.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A custom model added from the provider page, then its page: an override saved, hidden, and the quick test against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ModelEntryTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    /**
     * Port 0 lets the server pick a free port, and the providers are saved with the same key the
     * server expects.
     */
    private val server = LlmStandInServer(0, "stand-in-key", listOf("stand-in-chat"))
    private val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository

    /**
     * Closes the server after every test so no port stays open.
     */
    @After fun stop() = server.close()

    // The main looper is idled too: the quick test's sheet starts its tests from an effect that waits for it.
    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(10000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }

    @Test fun customModelIsAddedTunedAndTested() {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Stand-in gateway", "stand-in-key", server.baseUrl())
        // The deep link opens the providers list directly and skips the main screen.
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        waitFor("Stand-in gateway")
        compose.onAllNodes(hasText("Stand-in gateway"))[0].performClick()
        waitFor("Add custom model")
        compose.onNodeWithText("Add custom model").performScrollTo().performClick()
        waitFor("Model ID")
        // The first two editable fields are, in order, the model id and its display name.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("stand-in-chat")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("My chat")
        compose.onNodeWithText("Save").performClick()
        waitFor("My chat")
        val entry = store.models().single { it.providerInstanceId == provider.id }
        // listAll reads only models that are not hidden, and the new custom model is among them at
        // once.
        assertEquals(listOf("stand-in-chat"), store.listAll().map { it.model.id })
        assertEquals(true, entry.isCustom)

        compose.onNodeWithText("My chat").performScrollTo().performClick()
        waitFor("Max output tokens")
        // The field is found by its label text, since several editable fields share the page.
        compose.onNode(hasSetTextAction() and hasText("Max output tokens")).performScrollTo().performTextInput("512")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // The override is saved asynchronously, so the test polls the store until maxOutputTokens
        // reads 512.
        compose.waitUntil(5000) { store.models().single().overrides.maxOutputTokens == 512 }
        compose.onNodeWithText("Test").performScrollTo().performClick()
        // The text test's request reaches the stand-in, whose reply quotes it back.
        waitFor("You said:", substring = true)
    }

    @Test fun hiddenModelLeavesTheChatAndDeleteRemovesIt() {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Stand-in gateway", "stand-in-key", server.baseUrl())
        val entry = ModelEntry3(provider.id, ModelConfig("stand-in-chat", "Chat model"), isCustom = true)
        store.addModel(entry)
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        waitFor("Stand-in gateway")
        compose.onAllNodes(hasText("Stand-in gateway"))[0].performClick()
        waitFor("Chat model")
        compose.onNodeWithText("Chat model").performScrollTo().performClick()
        waitFor("Hidden")
        compose.onNodeWithText("Hidden").performScrollTo().performClick()
        // Hiding takes the entry out of listAll while models() still holds it; only Delete empties
        // models().
        compose.waitUntil(5000) { store.listAll().isEmpty() }
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        compose.waitUntil(5000) { store.models().isEmpty() }
    }

    @Test fun modelsManageTurnsAModelOn() {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Stand-in gateway", "stand-in-key", server.baseUrl())
        // The entry starts hidden, so listAll stays empty until the toggle turns it on.
        store.addModel(ModelEntry3(provider.id, ModelConfig("stand-in-chat", "Chat model"), isHidden = true))
        val activity = main.start(compose)
        // The chat's model picker that opens models_manage (NavigationAction2 kind 23) is out: the nav controller stands in.
        compose.runOnUiThread { activity.navController!!.navigate("models_manage") }
        waitFor("Chat model")
        // onNode needs exactly one toggleable node on the page, and that node is this model's
        // switch.
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(5000) { store.listAll().map { it.model.id } == listOf("stand-in-chat") }
    }
}
