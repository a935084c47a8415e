/*
 * Saves two custom providers at the same LlmStandInServer: one with the key it accepts, one with
 * another key. Both are handed, in that order, as speech candidates to VoiceInputTranscriber.
 * After one second of silence is sent, the test checks three things. Only the accepted candidate's
 * text reached the callback, the session records that candidate, and the locale went out as a
 * language tag.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** VoiceInputTranscriber's candidate order: a refused candidate falls through to the next, which is then tried first. */
@RunWith(RobolectricTestRunner::class)
class VoiceInputTranscriberTest {
    private val server = LlmStandInServer(0, "speech-key", emptyList())

    /**
     * Stops the server and clears both database singletons after the test.
     */
    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun aRefusedCandidateFallsThroughAndTheOneThatAnsweredGoesFirst() = runBlocking {
        val store = SettingsStore(ApplicationProvider.getApplicationContext()).also { withTimeout(5000) { it.loading.join() } }
        val wrong = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Wrong key", "other-key", server.baseUrl())
        val right = saveNewProvider(store, PresetChoice.custom, ProviderKind.openAI, ProviderType.apiKey, "Right key", "speech-key", server.baseUrl())
        // Each candidate's model entry uses its provider's id as uuid, which is the value
        // lastCandidateKey is compared with.
        val candidates = listOf(wrong, right).map { it to AsrCandidate(ModelEntry3(it.id, ModelConfig("whisper-1", "Whisper"), uuid = it.id)) }
        val heard = ArrayList<String>()
        val callback = object : SpeechCallback {
            override fun onResult(text: String) { heard += text }
            override fun onError(error: SpeechError, message: String?) { heard += "$error $message" }
        }
        val session = AsrSession()
        // One second of 16 kHz 16-bit silence.
        VoiceInputTranscriber(session, candidates, store, Locale.US, callback, ByteArray(32000)).transcribe()
        // The first candidate's refusal never reaches onError; only the answer from the second
        // does.
        assertEquals(listOf("heard 1.0 seconds"), heard)
        assertEquals(right.id, session.lastCandidateKey)
        assertEquals("en-US", server.lastRequest.getString("language"))
    }
}
