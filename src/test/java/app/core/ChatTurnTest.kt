package app.core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Chat: a turn through the chat view model. The user's message is stored in a new
 * session, sent to the session's model (an Anthropic-format provider with its key in the provider
 * store, answered by the LLM stand-in) and the streamed reply lands in the session's messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTurnTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    /** Runs the main looper (viewModelScope's dispatcher) until the turn's job has finished and streaming is off. */
    private fun awaitTurn(viewModel: ChatViewModel) {
        val deadline = System.currentTimeMillis() + 20_000
        while ((viewModel.activeJob?.isCompleted == false || viewModel.isStreaming.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A provider store with one Anthropic-format model answered by the stand-in. */
    private fun standInStore(): SettingsStore {
        val store = SettingsStore(context)
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        return store
    }

    @Test fun aTurnStoresTheStreamedReplyInTheSession() {
        val store = standInStore()
        val repository = ChatRepository(db.chatDao())
        val viewModel = ChatViewModel("__new__chat-1", repository, store, context, null, null, null, null, null, null, null)

        viewModel.sendMessage("How many words are in this question", false)
        awaitTurn(viewModel)

        val sessionId = viewModel.activeSessionId
        val stored = runBlocking { repository.getMessages(sessionId) }
        assertEquals(listOf("user", "assistant"), stored.map { it.role })
        val reply = ChatRepository.summarizeParts(stored[1].partsJson)
        assertEquals("You said: \"How many words are in this question\" (7 words, 0 earlier messages).", reply)
        assertEquals("stand-in-claude", stored[1].modelId)
        assertEquals(stored.map { it.id }, viewModel.messages.value.map { it.id })
        assertFalse(viewModel.isStreaming.value)
        assertEquals(true, server.lastRequest.getBoolean("stream"))

        // The next turn carries the earlier messages.
        viewModel.sendMessage("and now", false)
        awaitTurn(viewModel)
        val second = runBlocking { repository.getMessages(sessionId) }
        assertEquals(4, second.size)
        assertEquals("You said: \"and now\" (2 words, 2 earlier messages).", ChatRepository.summarizeParts(second[3].partsJson))
    }

    /**
     * The view model's stop paths on a finished turn: a full context (CompactCompletion) writes the
     * draft back into its entry, drops the entry's tool calls, posts the fixed notice and sets busy;
     * an entry that RemoveItemCoroutine leaves with no text and no attachments is dropped.
     */
    @Test fun contextFullRestoresTheDraftAndAnEmptiedEntryIsRemoved() {
        val viewModel = ChatViewModel("__new__chat-2", ChatRepository(db.chatDao()), standInStore(), context, null, null, null, null, null, null, null)
        viewModel.sendMessage("one two three", false)
        awaitTurn(viewModel)
        val (user, reply) = viewModel.messages.value
        val scope = CoroutineScope(EmptyCoroutineContext)
        viewModel.activeToolCalls.value = mapOf(reply.id to "read_file", "other" to "search")

        CompactCompletion(viewModel, MessageDraft(reply.id, "partial answer", "", arrayListOf("a.png")), ContextExhausted(null), null).invoke(scope, null)
        val restored = viewModel.messages.value.single { it.id == reply.id }
        assertEquals("partial answer", restored.text)
        assertEquals(listOf("a.png"), restored.attachments)
        assertEquals(setOf("other"), viewModel.activeToolCalls.value.keys)
        assertEquals("Context is full and could not be reduced further. Tap Continue to resume, or start a new chat.", viewModel.systemInfo.value.last().text)
        assertEquals("compact", viewModel.systemInfo.value.last().kind)
        assertEquals(true, viewModel.busy.value)

        RemoveItemCoroutine(MessageDraft(reply.id, "", "", arrayListOf<String>()), viewModel, null, reply.id).invoke(scope, null)
        assertEquals(listOf(user.id), viewModel.messages.value.map { it.id })
    }
}
