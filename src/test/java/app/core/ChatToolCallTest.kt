package app.core

import android.os.Looper
import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.model.ImageEndpointMode
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The agent loop with tools: in a team bot's session the chat turn offers the tools, the
 * model (the LLM stand-in, which calls a tool when the user's text is "/tool NAME {json}") calls
 * bot_memory_write, MemoryToolExecutor writes the bot's memory through the container's writer, the
 * result goes back in the next request, and the model's answer built from it is the stored reply;
 * memory_write and memory_get run on the container's global memory store (AppHelpers3).
 */
@RunWith(RobolectricTestRunner::class)
class ChatToolCallTest {
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun theModelsToolCallRunsAndItsResultIsAnswered() {
        val db = app.container.database
        val store = SettingsStore(app)
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            db.teamBotDao().upsert(TeamBotEntity(id = "bot-1", handle = "writer", name = "Writer", role = "docs", createdAt = 1, updatedAt = 1))
            db.chatDao().insertSession(ChatSessionEntity(id = "s1", modelId = "stand-in-claude", createdAt = 1, updatedAt = 1, botId = "bot-1"))
        }
        val repository = ChatRepository(db.chatDao())
        val viewModel = ChatViewModel("s1", repository, store, app, null, null, null, null, null, null, null)
        GeneratedToolStore.toolsState.value = emptyList<GeneratedTool>() // no forged tool left by another test

        turn(viewModel, """/tool bot_memory_write {"tool_title":"Remember units","text":"The user wants metric units.","reason":"asked twice"}""")
        // The tool ran: the bot's memory holds the conclusion.
        assertEquals("The user wants metric units.", runBlocking { app.container.teamMemoryRepository.loadBotEntries("bot-1") }.single().text)
        // The second request carried the tools and the call's result; the stored reply is built from that result.
        val tools = server.lastRequest.getJSONArray("tools")
        assertEquals(listOf("shell_execute", "file_read", "file_write", "file_edit", "question", "tool_forge", "memory_write", "memory_get", "bot_memory_write"), (0 until tools.length()).map { tools.getJSONObject(it).getString("name") })
        // The session holds the call (toolUse) and its result (toolResult) as rows before the reply.
        val stored = runBlocking { repository.getMessages("s1") }
        assertEquals(listOf("user", "assistant", "user", "assistant"), stored.map { it.role })
        assertEquals("bot_memory_write", ChatRepository.summarizeParts(stored[1].partsJson))
        assertTrue(ChatRepository.summarizeParts(stored[3].partsJson).startsWith("The tool returned: 已写入你的私有记忆"))

        // The global memory: memory_write appends to today's daily log, which memory_get then finds.
        turn(viewModel, """/tool memory_write {"tool_title":"Note","content":"Deploys run on Fridays."}""")
        assertTrue(lastReply(repository).startsWith("The tool returned: Memory saved to "))
        turn(viewModel, """/tool memory_get {"tool_title":"Recall","keywords":"fridays"}""")
        val found = lastReply(repository)
        assertTrue(found, found.startsWith("The tool returned: ## ") && found.endsWith("Deploys run on Fridays."))
    }

    private fun lastReply(repository: ChatRepository) = ChatRepository.summarizeParts(runBlocking { repository.getMessages("s1") }.last().partsJson)

    /** Sends [text] and runs the main looper (viewModelScope's dispatcher) until the turn has finished. */
    private fun turn(viewModel: ChatViewModel, text: String) {
        viewModel.sendMessage(text, false)
        val deadline = System.currentTimeMillis() + 20_000
        while ((viewModel.activeJob?.isCompleted != true || viewModel.isStreaming.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
