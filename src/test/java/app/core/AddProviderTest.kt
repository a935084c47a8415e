package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.priviren.app.AetherApp
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the started app, the providers route's add action adds an OpenAI-compatible provider. */
@RunWith(RobolectricTestRunner::class)
class AddProviderTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    /**
     * The local server's base URL becomes the custom provider's endpoint, and the server is closed
     * after each test.
     */
    private val server = LlmStandInServer(0, "stand-in-key", listOf("stand-in-chat"))

    @After fun stop() = server.close()

    @Test fun customProviderIsStoredAndListed() {
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Add a provider to get started.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Add provider").performClick()
        compose.onNodeWithText("Custom Provider").performScrollTo().performClick()
        // The nav controller reports the route pattern with its {choice} placeholder, not the
        // filled-in value.
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "add_provider?choice={choice}" }
        // The custom preset speaks OpenAI's format and may sign in, so the credential is asked for.
        compose.onNodeWithText("API key").performClick()
        // The fields are taken in on-screen order: name, then API key, then base URL. The name
        // field is replaced rather than appended to, so any text the form put there is
        // overwritten.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Stand-in gateway")
        fields[1].performTextInput("stand-in-key")
        fields[2].performTextInput(server.baseUrl())
        compose.onNodeWithText("Save provider").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Stand-in gateway")).fetchSemanticsNodes().isNotEmpty() }
        val store = (activity.application as AetherApp).container.providerRepository
        // single() fails the test unless exactly one provider was stored.
        val stored = store.instances().single()
        assertEquals(ProviderKind.openAI, stored.providerType)
        assertEquals(server.baseUrl(), stored.customBaseURL)
        assertEquals("stand-in-key", store.getApiKey(stored))
    }

    @Test fun switchTurnsTheProviderOff() {
        val store = (androidx.test.core.app.ApplicationProvider.getApplicationContext<AetherApp>()).container.providerRepository
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Stand-in gateway", "stand-in-key", server.baseUrl())
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Stand-in gateway")).fetchSemanticsNodes().isNotEmpty() }
        // onNode expects one match, so this also checks that the row shows exactly one toggle.
        compose.onNode(androidx.compose.ui.test.isToggleable()).performClick()
        // The test waits on the store rather than the UI, because the switch must persist the
        // disabled state.
        compose.waitUntil(5000) { !store.isProviderEnabled(provider.id) }
    }

    @Test fun presetWithOneCredentialGoesStraightToItsForm() {
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        compose.waitUntil(10000) { activity.navController?.currentDestination?.route == "providers" }
        compose.runOnUiThread { activity.navController!!.navigate("add_provider?choice=gemini") }
        // Gemini takes an API key only (TemplateSelector preselects it), so the form opens with the preset's name.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Save provider")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Gemini").assertExists()
        // The form is saved with no key typed in. The stored instance keeps the Gemini kind, the
        // API-key credential and no custom base URL.
        compose.onNodeWithText("Save provider").performClick()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "providers" }
        val stored = (activity.application as AetherApp).container.providerRepository.instances().single()
        assertEquals(ProviderKind.gemini, stored.providerType)
        assertEquals(ProviderType.apiKey, stored.credentialType)
        assertEquals(null, stored.customBaseURL)
    }
}
