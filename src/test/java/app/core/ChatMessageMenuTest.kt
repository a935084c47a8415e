package app.core

import android.content.ClipboardManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The chat's message actions from the started app: a long press on a message of a stored session
 * opens its menu (ChatScreenPane, with ChatActionLambda's labels): Copy puts its text on the clipboard, Read aloud
 * hands it to the read-aloud sink (the system engine), Retry cuts the session after the user turn and has the model
 * (the LLM stand-in) answer it again (RetryFromMessageJob), Edit puts the text in the input and the text sent takes
 * the message's place (SendMessage.kt's edit path), Delete from here removes it and every later message
 * (deleteFromMessageCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageMenuTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())
    /**
     * A getter, so app.container is read each time it is used, not once when the field is
     * initialised.
     */
    private val repository get() = app.container.chatRepository

    @After fun close() = server.close()

    /** Opens the stored session "Trip planning" (two exchanges) from the sessions screen. */
    private fun openSession() {
        val store = app.container.providerRepository
        runBlocking {
            // Waits up to five seconds for the store's initial load to finish before any write.
            // Past that, withTimeout fails the test instead of letting it hang.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
            repository.insertMessage("s1", "assistant", ChatViewModel.textParts("The 9:04 from Paris Gare de Lyon."))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("And back?"))
            repository.insertMessage("s1", "assistant", ChatViewModel.textParts("The 18:00 from Lyon Part-Dieu."))
        }
        main.start(compose)
        waitForText("Trip planning")
        compose.onNodeWithText("Trip planning").performClick()
        waitForText("The 18:00 from Lyon Part-Dieu.")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The long press lands on the text node itself. The action label is awaited before it is
     * clicked, and waitForIdle lets the action's work settle before the test checks the result.
     */
    private fun menu(message: String, action: String) {
        compose.onNodeWithText(message).performTouchInput { longClick() }
        waitForText(action)
        compose.onNodeWithText(action).performClick()
        compose.waitForIdle()
    }

    private fun stored() = runBlocking { repository.getMessages("s1") }.map { ChatRepository.summarizeParts(it.partsJson) }

    /**
     * Idles the main looper on each poll so that work posted there can run while waitUntil keeps
     * checking the stored rows.
     */
    private fun waitForStored(expected: List<String>) = compose.waitUntil(20000) {
        shadowOf(Looper.getMainLooper()).idle()
        stored() == expected
    }

    @Test fun copyPutsTheMessageOnTheClipboard() {
        openSession()
        menu("The 9:04 from Paris Gare de Lyon.", "Copy")
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("The 9:04 from Paris Gare de Lyon.", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test fun readAloudSpeaksTheMessage() {
        openSession()
        menu("The 9:04 from Paris Gare de Lyon.", "Read aloud")
        shadowOf(Looper.getMainLooper()).idle()
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The synthesis result is set before init fires, so the call made once the engine reports
        // success completes with SUCCESS. The asserted text is what was handed to
        // synthesizeToFile.
        shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("The 9:04 from Paris Gare de Lyon.", shadowOf(engine).lastSynthesizeToFileText)
    }

    @Test fun retryAnswersTheFirstTurnAgain() {
        openSession()
        menu("The 9:04 from Paris Gare de Lyon.", "Retry")
        val again = "You said: \"Which train to Lyon?\" (4 words, 0 earlier messages)."
        waitForStored(listOf("Which train to Lyon?", again))
        waitForText(again)
        // The second exchange went with the cut, so its user message must be gone from the screen
        // as well.
        compose.onNodeWithText("And back?").assertDoesNotExist()
    }

    @Test fun anEditedMessageTakesItsPlace() {
        openSession()
        menu("Which train to Lyon?", "Edit")
        val input = compose.onNode(hasSetTextAction())
        input.performTextClearance()
        input.performTextInput("Which bus to Lyon?")
        compose.onNodeWithContentDescription("Send").performClick()
        val reply = "You said: \"Which bus to Lyon?\" (4 words, 0 earlier messages)."
        // The edited text replaces the first user message and the rest of the session is dropped.
        // Two rows remain, and the reply counts 4 words and 0 earlier messages.
        waitForStored(listOf("Which bus to Lyon?", reply))
        waitForText(reply)
    }

    @Test fun deleteFromHereRemovesTheLaterMessages() {
        openSession()
        menu("And back?", "Delete from here")
        waitForStored(listOf("Which train to Lyon?", "The 9:04 from Paris Gare de Lyon."))
        // Deleting from And back? removes that message and its reply, leaving the first exchange.
        // The later reply must also vanish from the screen.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("The 18:00 from Lyon Part-Dieu.")).fetchSemanticsNodes().isEmpty() }
    }
}
