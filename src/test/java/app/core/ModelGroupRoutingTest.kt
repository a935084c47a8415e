package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.ImageEndpointMode
import com.priviren.app.data.model.RoutingStrategy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Model groups: the first commit's SessionListViewModel sends its side task (the session
 * title) to the default sub group's first usable member, skipping member ids that resolve to no
 * entry and members of a disabled provider; when no sub group member is usable it falls back to the
 * default primary group. The LLM stand-in records which model was asked.
 */
@RunWith(RobolectricTestRunner::class)
class ModelGroupRoutingTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    private fun instance(id: String, enabled: Boolean) = ProviderInstance(id, id, ProviderKind.anthropic, ProviderType.apiKey, enabled, 1L,
        server.baseUrl(), false, null, false, ImageEndpointMode.auto, null, false, false, null)

    private fun entry(providerId: String, uuid: String, modelId: String) =
        ModelEntry3(providerId, ModelConfig(modelId, modelId, inputModalities = listOf("text")), uuid = uuid)

    private fun group(id: String, members: List<String>) =
        ModelGroup(id, id, members.toMutableList(), RoutingStrategy.fallback, FallbackStrategy.onFailure, null, null, null)

    @Test fun titleGoesToTheGroupsFirstUsableMember() = runBlocking {
        val store = SettingsStore(context).also { withTimeout(5000) { it.loading.join() } }
        // e1 comes first in store order; e2 belongs to a disabled provider.
        val entries = listOf(entry("p1", "e1", "claude-one"), entry("p2", "e2", "claude-two"),
            entry("p1", "e3", "claude-three"), entry("p1", "e4", "claude-four"))
        store.saveConfig(ProviderConfig(mutableListOf(instance("p1", true), instance("p2", false)), entries.toMutableList(),
            mutableListOf(group("sub", listOf("missing", "e2", "e3")), group("main", listOf("e4"))),
            "main", "sub", null, null, null, mutableListOf<String>(), mutableListOf<String>(), 0L))
        store.updateApiKey("p1", "test-key")
        store.updateApiKey("p2", "test-key")

        val repository = ChatRepository(db.chatDao())
        repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "New Chat", modelId = "not-configured", createdAt = 1, updatedAt = 1))
        repository.insertMessage("s1", "user", """[{"type":"text","value":"Flights to Lisbon in May"}]""")
        val viewModel = SessionListViewModel(repository, store, context)

        assertTrue(viewModel.regenerateTitle("s1", "test"))
        assertEquals("claude-three", server.lastRequest.getString("model"))

        // No usable member left in the sub group: the primary group's member is asked.
        store.saveModelGroup(group("sub", listOf("e2")))
        assertTrue(viewModel.regenerateTitle("s1", "test"))
        assertEquals("claude-four", server.lastRequest.getString("model"))
    }
}
