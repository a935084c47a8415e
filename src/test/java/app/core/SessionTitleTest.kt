package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sessions list: the first commit's SessionListViewModel asks the configured model for a
 * session's title and category (a provider instance with its key in the provider store, the
 * client built by createChatProvider, the LLM stand-in answering), and falls back to a plain
 * title from the first user message when no model has a key.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTitleTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    private fun store() = SettingsStore(context).also { runBlocking { withTimeout(5000) { it.loading.join() } } }

    private fun setUp(store: SettingsStore): ChatRepository = runBlocking {
        // An Anthropic-format instance pointed at the stand-in, with one text model.
        store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
            ImageEndpointMode.auto, null, false, false, null))
        store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
        val repository = ChatRepository(db.chatDao())
        repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "New Chat", modelId = "stand-in-claude", createdAt = 1, updatedAt = 1))
        repository.insertMessage("s1", "user", """[{"type":"text","value":"Flights to Lisbon in May"}]""")
        repository.insertMessage("s1", "assistant", """[{"type":"text","value":"Here are some options."}]""")
        repository
    }

    @Test fun asksTheModelForATitle() = runBlocking {
        val store = store()
        val repository = setUp(store)
        store.updateApiKey("p1", "test-key")
        assertEquals(listOf("e1"), store.listAll().map { it.uuid })

        val viewModel = SessionListViewModel(repository, store, context)
        assertTrue(viewModel.regenerateTitle("s1", "test"))

        // The stand-in echoes the prompt, whose JSON example the view-model's parser picks up.
        val sent = server.lastRequest
        assertEquals("stand-in-claude", sent.getString("model"))
        assertTrue(sent.getString("system"), sent.getString("system").startsWith("You generate concise titles"))
        val session = repository.dao.getSessionById("s1")!!
        assertEquals("Debug Login Page Issue", session.title)
        assertEquals("code", session.category)
    }

    @Test fun withoutAKeyTheFirstMessageIsTheTitle() = runBlocking {
        val store = store()
        val repository = setUp(store)
        assertTrue(store.listAll().isEmpty())
        val viewModel = SessionListViewModel(repository, store, context)
        // No model can be asked, and no new session can start without a usable provider.
        assertEquals(null, viewModel.newSessionKey())
        assertTrue(viewModel.regenerateTitle("s1", "test"))
        assertEquals("Flights to Lisbon in May", repository.dao.getSessionById("s1")!!.title)
        // A title that is set is not replaced by the fallback.
        assertFalse(viewModel.fallbackTitle("s1", "something else", "test"))
    }
}
