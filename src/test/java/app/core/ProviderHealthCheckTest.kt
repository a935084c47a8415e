package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import llm.LlmStandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The providers list checks its providers against the stand-in's model list: one card's check, then all. */
@RunWith(RobolectricTestRunner::class)
class ProviderHealthCheckTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    private val server = LlmStandInServer(0, "stand-in-key", listOf("stand-in-chat"))

    @After fun stop() = server.close()

    private fun openProviders() {
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Right key", "stand-in-key", server.baseUrl())
        saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Wrong key", "not-the-key", server.baseUrl())
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        // Waiting for the Wrong key label makes sure the list is drawn before any Check button is
        // tapped.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Wrong key")).fetchSemanticsNodes().isNotEmpty() }
    }

    // Longer than the check's client waits for a connection (OkHttp's 10 s), so a slow machine still sees the outcome.
    private fun waitFor(text: String) =
        compose.waitUntil(30000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun oneCardsCheckShowsTheRefusedKey() {
        openProviders()
        // Index 1 is taken as the Wrong key card's button, with cards in save order; that card
        // should then show the refused key and its HTTP 401 detail.
        compose.onAllNodesWithText("Check")[1].performClick()
        waitFor("Key refused")
        waitFor("HTTP 401")
        compose.onNodeWithText("2 providers, 1 abnormal").assertExists()
    }

    @Test fun checkAllMarksEachProvider() {
        openProviders()
        compose.onNodeWithText("Check all").performClick()
        // The substring "OK ·" matches the right-key card's success line; both outcomes must show
        // before the summary is checked.
        waitFor("OK ·")
        waitFor("Key refused")
        compose.onNodeWithText("2 providers, 1 abnormal").assertExists()
    }

    @Test fun providerThatCannotBeReachedIsMarkedSo() {
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        // A port held by a socket that does not listen: nothing can answer there, also while other processes run.
        val held = java.net.Socket().apply { bind(java.net.InetSocketAddress("127.0.0.1", 0)) }
        // The port comes from the held socket, so the URL stays unreachable until held.close() at
        // the end of the test.
        saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Gone", "stand-in-key", "http://127.0.0.1:${held.localPort}/v1")
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Gone")).fetchSemanticsNodes().isNotEmpty() }
        // Only one provider is saved here, so only one Check node exists and onNodeWithText finds
        // it without ambiguity.
        compose.onNodeWithText("Check").performClick()
        waitFor("Unreachable")
        // The detail line is expected to start with network: beside the Unreachable label for a
        // failed connection.
        waitFor("network:")
        held.close()
    }
}
