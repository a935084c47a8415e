package app.core

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Paste into the chat's input from the started app (ChatCallback variant 5): a long paste stands in the input as a
 * [Pasted#1] token and the model gets its whole text; a very long one becomes an attached text file.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPasteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Opens a new chat from the sessions screen and waits for the input's placeholder, which shows
     * the chat screen is ready for input.
     */
    private fun newChat() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
    }

    /**
     * Sets the primary clip first, and PasteText on the input node then pastes whatever the
     * clipboard holds.
     */
    private fun paste(text: String) {
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("text", text))
        compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.PasteText)
    }

    @Test fun aLongPasteStandsAsATokenAndGoesWhole() {
        newChat()
        // The words word1 to word300 joined by spaces make 2291 characters: 45 for words 1 to 9,
        // 540 for 10 to 99, 1407 for 100 to 300, plus 299 spaces.
        val pasted = (1..300).joinToString(" ") { "word$it" }
        paste(pasted)
        waitForText("[Pasted#1]")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("You said:", substring = true)
        // Both the first and the last word must reach the server, which shows the token was
        // expanded into the whole paste rather than sent as typed.
        assertTrue(server.lastRequest.toString().contains("word1 word2") && server.lastRequest.toString().contains("word300"))
    }

    @Test fun aVeryLongPasteIsAttachedAsAFile() {
        newChat()
        paste("x".repeat(16000))
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Pasted_", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The 16000 characters went into the attachment, so the input's editable text is empty.
        assertEquals("", compose.onNode(hasSetTextAction()).fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.EditableText].text)
    }
}
