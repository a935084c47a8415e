package app.core

import android.Manifest
import android.content.Intent
import android.os.Looper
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
import org.robolectric.shadows.ShadowAudioRecord

/** A voice service (an OpenAI-compatible speech server) added from the providers list, opened, and used. */
@RunWith(RobolectricTestRunner::class)
class VoiceServiceTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()
    private val server = LlmStandInServer(0, "speech-key", listOf("tts-1"))

    @After fun stop() {
        server.close()
        ShadowAudioRecord.clearSource()
        ContextHolder2.setState(RecordingState.IDLE)
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun addedServiceIsListedUnderVoiceServicesAndOpens() {
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        waitFor("Add a provider to get started.")
        compose.onNodeWithContentDescription("Add provider").performClick()
        compose.onNodeWithText("Custom Provider").performScrollTo().performClick()
        compose.onNodeWithText("API key").performClick()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Speech server")
        fields[1].performTextInput("speech-key")
        fields[2].performTextInput(server.baseUrl())
        compose.onNodeWithText("Save provider").performClick()
        // The card and the voice services section both name the new service; the section's row opens its page.
        waitFor("VOICE SERVICES")
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Speech server")).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText("Speech server"))[1].performScrollTo().performClick()
        val id = (activity.application as AetherApp).container.providerRepository.instances().single().id
        compose.waitUntil(5000) { activity.navController?.currentBackStackEntry?.arguments?.getString("instanceId") == id }
        waitFor("Show in voice services")
    }

    @Test fun servicesSharingABaseUrlShowOnceWithTheHint() {
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "First copy", "speech-key", server.baseUrl())
        val second = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Second copy", "speech-key", server.baseUrl() + "/")
        store.addModel(ModelEntry3(second.id, ModelConfig("tts-1", "Speech model", outputModalities = listOf("audio"))))
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        // One row for the shared base URL: the provider with more shown models, with the duplicate hint under the section.
        waitFor("This service is already added.")
        assertEquals(2, compose.onAllNodes(hasText("Second copy")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("First copy")).fetchSemanticsNodes().size)
    }

    @Test fun speechQuickTestGetsTheServicesAudio() {
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Speech server", "speech-key", server.baseUrl())
        store.addModel(ModelEntry3(provider.id, ModelConfig("tts-1", "Speech model", inputModalities = listOf("text"), outputModalities = listOf("audio"))))
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        waitFor("Speech server")
        compose.onAllNodes(hasText("Speech server"))[0].performClick()
        waitFor("Speech model")
        compose.onNodeWithText("Speech model").performScrollTo().performClick()
        waitFor("Test")
        compose.onNodeWithText("Test").performScrollTo().performClick()
        // The voice service createVoiceProvider builds for the instance asks the stand-in's speech endpoint.
        // The audio it answers is shown with its size.
        compose.waitUntil(20000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(" KB", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals("Hi! This is PriviRen testing text to speech.", server.lastRequest.getString("input"))
        assertEquals("tts-1", server.lastRequest.getString("voice"))
    }

    /** A fetched model (its id as its name, no modalities) marked on its page as giving audio out: the voice service lists it. */
    @Test fun audioOutputMarkedOnTheModelPageMakesASpeechModel() {
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Speech server", "speech-key", server.baseUrl())
        store.addModel(ModelEntry3(provider.id, ModelConfig("tts-1", "tts-1")))
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        waitFor("Speech server")
        compose.onAllNodes(hasText("Speech server"))[0].performClick()
        waitFor("tts-1")
        compose.onAllNodes(hasText("tts-1"))[0].performScrollTo().performClick()
        waitFor("Audio output")
        compose.onNodeWithText("Audio output").performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntil(5000) { store.models().single().overrides.outputModalities == listOf("audio") }
        // On the providers list, the voice services row opens the service, which lists the model under Text to speech.
        repeat(2) { compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        waitFor("Speech server")
        compose.onAllNodes(hasText("Speech server"))[1].performScrollTo().performClick()
        waitFor("TEXT TO SPEECH")
        compose.onNodeWithText("tts-1").assertExists()
    }

    /**
     * The same model marked as giving audio out: its quick test, run from its page, is the speech test alone, its
     * request reaches the stand-in and the sheet shows the audio's size. Under the test host the sheet's coroutine
     * resumes on the IO thread (the test's effect dispatcher is unconfined) and, after the JVM's first quick test, its
     * result is drawn only once the main looper is idled; on a device it resumes on the main thread.
     */
    @Test fun audioOutputMarkedOnTheModelPageIsQuickTestedAsSpeech() {
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Speech server", "speech-key", server.baseUrl())
        store.addModel(ModelEntry3(provider.id, ModelConfig("tts-1", "tts-1")))
        main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/providers")))
        waitFor("Speech server")
        compose.onAllNodes(hasText("Speech server"))[0].performClick()
        waitFor("tts-1")
        compose.onAllNodes(hasText("tts-1"))[0].performScrollTo().performClick()
        waitFor("Audio output")
        compose.onNodeWithText("Audio output").performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntil(5000) { store.models().single().overrides.outputModalities == listOf("audio") }
        compose.waitForIdle()
        compose.onNodeWithText("Test").performScrollTo().performClick()
        waitFor("Speech")
        assertEquals(0, compose.onAllNodes(hasText("Text")).fetchSemanticsNodes().size)
        compose.waitUntil(30000) {
            shadowOf(Looper.getMainLooper()).idle()
            server.lastRequest?.optString("input") == "Hi! This is PriviRen testing text to speech."
        }
        assertEquals("tts-1", server.lastRequest.getString("voice"))
        // The audio it answers is shown with its size.
        compose.waitUntil(20000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText(" KB", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test fun dictationIsTranscribedByTheVoiceService() {
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        val store = app.container.providerRepository
        val provider = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Speech server", "speech-key", server.baseUrl())
        store.addModel(ModelEntry3(provider.id, ModelConfig("whisper-1", "Whisper", inputModalities = listOf("audio"), outputModalities = listOf("text"))))
        // The engine picked for voice input (the voice panel's engine picker is out): the provider engine.
        ContextHolder2.selectedEngine.value = "provider"
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone hears 0.5 s of faint noise, 1 s of a tone (the speech), then faint noise.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var n = 0L
            val rnd = java.util.Random(7)
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                for (i in 0 until sizeInShorts) {
                    val t = n++ / 48000.0
                    val v = if (t >= 0.5 && t < 1.5) 0.3 * Math.sin(2 * Math.PI * 440 * t) else (rnd.nextDouble() - 0.5) * 0.002
                    audioData[offsetInShorts + i] = (v * 32767).toInt().toShort()
                }
                return sizeInShorts
            }
        })
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitFor("Message PriviRen")
        compose.onNodeWithContentDescription("Start or stop recording").performClick()
        // The detector cuts the tone at the silence after it; the stand-in's transcript of it joins the input.
        compose.waitUntil(20000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasSetTextAction() and hasText("heard 1.5 seconds")).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals("whisper-1", server.lastRequest.getString("model"))
    }
}
