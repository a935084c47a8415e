package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import llm.LlmStandInServer
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput
import com.priviren.app.data.model.ThinkingLevel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The provider page, opened from its card: the model list fetched from the stand-in, a model turned on, edit and delete, export and import back. */
@RunWith(RobolectricTestRunner::class)
class ProviderPageTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    private val server = LlmStandInServer(0, "stand-in-key", listOf("stand-in-chat", "stand-in-code"))
    /**
     * Taken from the application container; tests write to it and read it directly alongside the
     * UI.
     */
    private val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository

    @After fun stop() = server.close()

    private fun openPage(): ProviderInstance {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Stand-in gateway", "stand-in-key", server.baseUrl())
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Stand-in gateway")).fetchSemanticsNodes().isNotEmpty() }
        // Index 0 is tapped in case the label shows more than once on the list.
        compose.onAllNodes(hasText("Stand-in gateway"))[0].performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Fetch models")).fetchSemanticsNodes().isNotEmpty() }
        return provider
    }

    /** Export from the provider page (ProviderActionTask kind 9), delete it, then Import the shared file from the providers list. */
    @Test fun exportedProviderImportsBack() {
        val provider = openPage()
        // A model with a Mine display-name override is added straight to the store before export,
        // so the round trip checks models and overrides, not only the provider.
        store.addModel(ModelEntry3(provider.id, ModelConfig("stand-in-chat", "Chat", contextWindow = 8000), ModelOverrides("Mine", null, null, null, null, null, 126)))
        compose.onNodeWithText("Export").performClick()
        // Export starts a share chooser; its wrapped EXTRA_INTENT holds the exported file's Uri in
        // EXTRA_STREAM, which is kept for the import.
        val shared = shadowOf(ApplicationProvider.getApplicationContext<AetherApp>()).nextStartedActivity
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Deleting before importing leaves the imported copy as the only provider with that label,
        // so the single() lookup below is unambiguous.
        compose.onNodeWithText("Delete provider").performScrollTo().performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("No providers configured")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Import").performClick()
        val activity = shadowOf(main.controllers.single().get())
        // Answers the Import picker's request for a result with the shared Uri, as if the user had
        // picked the exported file.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(shared))
        compose.waitUntil(5000) { store.instances().any { it.label == "Stand-in gateway" } }
        val imported = store.instances().single { it.label == "Stand-in gateway" }
        // The imported copy must carry the same key and base URL as the provider that was deleted.
        assertEquals("stand-in-key" to server.baseUrl(), store.getApiKey(imported) to imported.customBaseURL)
        assertEquals(listOf("stand-in-chat" to "Mine"), store.models().filter { it.providerInstanceId == imported.id }.map { it.model.id to it.overrides.displayName })
    }

    @Test fun fetchedModelIsTurnedOnForTheChat() {
        openPage()
        compose.onNodeWithText("Fetch models").performScrollTo().performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("stand-in-code")).fetchSemanticsNodes().isNotEmpty() }
        // Fetched models start hidden: none is offered to the chat until it is turned on.
        assertEquals(emptyList<String>(), store.listAll().map { it.model.id })
        // The last switch is the last model's (stand-in-code); a tap on its row opens the model's page.
        compose.onAllNodes(isToggleable()).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollTo().performClick()
        compose.waitUntil(5000) { store.listAll().map { it.model.id } == listOf("stand-in-code") }
    }

    /** A voice service's page: its speech-to-text and text-to-speech models, and Show in voice services turned off. */
    @Test fun voiceServiceShowsItsAudioModels() {
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Voice gateway", "stand-in-key", server.baseUrl())
        // Audio in and text out is the speech-to-text shape, and the next model is the reverse for
        // text to speech; chat-1 has neither shape, so it must not show on the voice page.
        store.addModel(ModelEntry3(provider.id, ModelConfig("asr-1", "Listener", inputModalities = listOf("audio"), outputModalities = listOf("text"))))
        store.addModel(ModelEntry3(provider.id, ModelConfig("tts-1", "Speaker", inputModalities = listOf("text"), outputModalities = listOf("audio"))))
        store.addModel(ModelEntry3(provider.id, ModelConfig("chat-1", "Chatter")))
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        // The card comes first, then the row of the providers list's voice services section, which opens the page.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Voice gateway")).fetchSemanticsNodes().size == 2 }
        // Index 1 is the voice services row, which follows the card in the order noted above.
        compose.onAllNodes(hasText("Voice gateway"))[1].performScrollTo().performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("SPEECH TO TEXT")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Listener").assertExists()
        compose.onNodeWithText("TEXT TO SPEECH").assertExists()
        compose.onNodeWithText("Speaker").assertExists()
        compose.onNodeWithText("Chatter").assertDoesNotExist()
        // The voice page's toggle is Show in voice services; turning it off should set the
        // voiceShadowDisabled.<provider id> preference polled next.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.waitUntil(5000) { store.prefs.getBoolean("voiceShadowDisabled." + provider.id, false) }
    }

    /** A thinking rule added from the page's New rule dialog is stored for the provider, then deleted. */
    @Test fun thinkingRuleAddedThenDeleted() {
        val provider = openPage()
        compose.onNodeWithText("Add rule").performScrollTo().performClick()
        // Each dialog field is found by its label text and then filled in.
        mapOf("Rule name" to "Switch", "Model pattern" to "stand-in-chat", "Field path" to "reasoning.enabled", "Value when off" to "false", "Value at high" to "true")
            .forEach { (field, value) -> compose.onNodeWithText(field).performTextInput(value) }
        // Limiting the match to a Save inside a dialog keeps it from matching the page's own Save
        // button.
        compose.onNode(hasText("Save") and hasAnyAncestor(isDialog())).performClick()
        // The new rule's row summary joins the model pattern, the wire format kind and the field
        // path with middle dots.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("stand-in-chat · custom path · reasoning.enabled")).fetchSemanticsNodes().isNotEmpty() }
        val rule = runBlocking { store.thinkingRulesFor(provider.id) }.single()
        // The cast fails unless the dialog's input was stored as a CustomPath wire format.
        val format = rule.wireFormat as CustomPath
        // Value at high is expected under ThinkingLevel.HIGH in the format's values map.
        assertEquals(listOf("Switch", "reasoning.enabled", "false", "true"), listOf(rule.label, format.path, format.offValue, format.values[ThinkingLevel.HIGH]))
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        // runBlocking inside waitUntil polls the repository until the deletion is stored.
        compose.waitUntil(5000) { runBlocking { store.thinkingRulesFor(provider.id) }.isEmpty() }
    }

    @Test fun editedThenDeleted() {
        val provider = openPage()
        // The first text field on the page is taken as the label field; replacement clears the old
        // name before typing.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Renamed gateway")
        compose.onNodeWithText("Save").performClick()
        // Polls the store rather than the screen, so the rename is known to be saved.
        compose.waitUntil(5000) { store.findProvider(provider.id)?.label == "Renamed gateway" }
        compose.onNodeWithText("Delete provider").performScrollTo().performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("No providers configured")).fetchSemanticsNodes().isNotEmpty() }
        // A null lookup shows that the stored provider was removed, not only its card.
        assertEquals(null, store.findProvider(provider.id))
    }
}
