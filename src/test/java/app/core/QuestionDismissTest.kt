/*
 * Saves a provider whose base URL points at LlmStandInServer, with a model entry and key, into the
 * app container's repository, then starts the main activity. The test opens a new chat and sends a
 * "/tool question" message whose JSON asks one question with two options. Once the question
 * appears it taps Cancel and waits for the dismissal result text in the chat.
 */
package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A model's question (the `question` tool) that the user cancels: the turn goes on and the model hears it was dismissed. */
@RunWith(RobolectricTestRunner::class)
class QuestionDismissTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    /**
     * The server is built with "test-key", the same key given to the provider below.
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * Polls the semantics tree for up to 20 seconds. With substring true, the text may be part of
     * a longer node text.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aDismissedQuestionTellsTheModelSo() {
        // This uses the repository the running app reads through its container, not a separate
        // SettingsStore.
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        // The activity starts only after the provider, model and key are saved, so the UI finds
        // them.
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        // The JSON after "/tool question" gives a tool_title and one question with options
        // "Postgres" and "SQLite".
        compose.onNode(hasSetTextAction()).performTextInput("""/tool question {"tool_title":"Pick a database","questions":[{"question":"Which database?","options":["Postgres","SQLite"]}]}""")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("Which database?")
        compose.onNodeWithText("Cancel").performClick()
        // The result text sits inside a longer message, so a substring match is used.
        waitForText("The tool returned: The user dismissed the question without answering.", substring = true)
    }
}
