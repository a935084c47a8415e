package app.core

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * Voice input from the chat of the started app: the input's record button starts the recorder's picked engine
 * (Android's recognizer, whose results Robolectric's ShadowSpeechRecognizer delivers); a second tap stops it and the
 * text heard stands in the input, ready to send.
 */
@RunWith(RobolectricTestRunner::class)
class ChatVoiceInputTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        ShadowSpeechRecognizer.reset()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Starts the app with a stored provider, opens a new chat and taps the input's record button. */
    private fun startRecordingInANewChat(): ShadowSpeechRecognizer {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        return record()
    }

    /** Taps the record button and lets the recognizer it starts be ready for speech. */
    private fun record(): ShadowSpeechRecognizer {
        compose.onNodeWithContentDescription("Start or stop recording").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recognizer = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(Bundle())
        waitForText("Listening…")
        return recognizer
    }

    private fun results(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    /** A dictation ends with the recorder idle (its status line gone), so the next tap starts a second one, whose text joins the first's. */
    @Test fun dictatedTextLandsInTheInput() {
        startRecordingInANewChat().triggerOnResults(results("book a table for two"))
        stopAndWaitForInput("book a table for two")
        record().triggerOnResults(results("at eight"))
        stopAndWaitForInput("book a table for two at eight")
    }

    /** Taps the record button to stop the dictation, then waits for the text in the input and the recorder idle. */
    private fun stopAndWaitForInput(text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithContentDescription("Start or stop recording").performClick()
        compose.waitUntil(10000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasSetTextAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText("Listening…")).fetchSemanticsNodes().isEmpty()
        }
    }

    /** The recognizer's partial result shows above the input while it records, before the final transcript lands in the input. */
    @Test fun partialResultShowsWhileRecording() {
        val recognizer = startRecordingInANewChat()
        recognizer.triggerOnPartialResults(results("book a"))
        shadowOf(Looper.getMainLooper()).idle()
        waitForText("book a")
        assertTrue(compose.onAllNodes(hasSetTextAction() and hasText("book a")).fetchSemanticsNodes().isEmpty())
        recognizer.triggerOnResults(results("book a table"))
        stopAndWaitForInput("book a table")
    }
}
