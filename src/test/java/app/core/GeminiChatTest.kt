/*
 * Builds a SettingsStore holding a Gemini-kind provider aimed at the LlmStandInServer, then sends
 * one message through a ChatViewModel with none of its optional collaborators. The test pumps the
 * Robolectric main looper until the reply has finished. It then reads the stored rows back by the
 * view model's active session id and inspects the last request the server received for the
 * generation settings the client sent.
 */
package app.core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Chat with a Gemini-kind provider: the chat view model's client comes from createChatProvider
 * as the first commit's GeminiProvider, whose streamed reply (streamGenerateContent, read by
 * GeminiStream) from the LLM stand-in is stored as the session's assistant row with its usage.
 */
@RunWith(RobolectricTestRunner::class)
class GeminiChatTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    /**
     * The key given here matches the one stored for g1 below.
     */
    private val server = LlmStandInServer(0, "gemini-key", emptyList())

    /**
     * Clearing both database singletons makes the next test open new ones.
     */
    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun aChatTurnGetsTheGeminiReply() {
        val store = SettingsStore(context)
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("g1", "Gemini stand-in", ProviderKind.gemini, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("g1", ModelConfig("gemini-2.5-flash", "Gemini 2.5 Flash"), uuid = "e1"))
            store.updateApiKey("g1", "gemini-key")
        }
        val repository = ChatRepository(db.chatDao())
        // The session id is read back from activeSessionId afterwards rather than taken from this
        // string.
        val viewModel = ChatViewModel("__new__gemini-1", repository, store, context, null, null, null, null, null, null, null)

        viewModel.sendMessage("Hello Gemini friend", false)
        // Work posted to the main thread runs only when the looper is idled. The loop therefore
        // idles it every 10 ms until the job is done and streaming has stopped. Reaching the
        // 20-second deadline does not fail the test here; the assertions below do.
        val deadline = System.currentTimeMillis() + 20_000
        while ((viewModel.activeJob?.isCompleted != true || viewModel.isStreaming.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Runs anything posted as the job ended.
        shadowOf(Looper.getMainLooper()).idle()

        val stored = runBlocking { repository.getMessages(viewModel.activeSessionId) }
        assertEquals(listOf("user", "assistant"), stored.map { it.role })
        // The reply echoes the message, counting its 3 words and the 0 messages before it.
        assertEquals("You said: \"Hello Gemini friend\" (3 words, 0 earlier messages).", ChatRepository.summarizeParts(stored[1].partsJson))
        assertEquals("gemini-2.5-flash", stored[1].modelId)
        // A 2.5 Flash model with thinking off is sent a thinking budget of 0.
        assertEquals(0, server.lastRequest.getJSONObject("generationConfig").getJSONObject("thinkingConfig").getInt("thinkingBudget"))
    }
}
