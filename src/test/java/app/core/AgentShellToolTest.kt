package app.core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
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
 * Job J26b (the agent's shell in the sandbox): the model (the LLM stand-in) calls shell_execute in a chat turn, the
 * command runs in the session's sandbox shell through proot's stand-in (stubs/proot/, the app's native library
 * folder), and the reply built from the tool's result carries the command's output.
 */
@RunWith(RobolectricTestRunner::class)
class AgentShellToolTest {
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        ExecutionCoordinator.stopShells(null)
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
        RootfsManager.instance = null
    }

    @Test fun theModelsShellCommandRunsInTheSandbox() {
        app.applicationInfo.nativeLibraryDir = File("stubs/proot").absolutePath
        val db = app.container.database
        val store = SettingsStore(app)
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            db.teamBotDao().upsert(TeamBotEntity(id = "bot-1", handle = "ops", name = "Ops", role = "shell", createdAt = 1, updatedAt = 1))
            db.chatDao().insertSession(ChatSessionEntity(id = "s1", modelId = "stand-in-claude", createdAt = 1, updatedAt = 1, botId = "bot-1"))
        }
        val repository = ChatRepository(db.chatDao())
        val viewModel = ChatViewModel("s1", repository, store, app, null, null, null, null, null, null, null)

        viewModel.sendMessage("""/tool shell_execute {"tool_title":"Add numbers","command":"echo sum=${'$'}((6*7))"}""", false)
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.activeJob?.isCompleted != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val stored = runBlocking { repository.getMessages("s1") }
        assertEquals(listOf("user", "assistant", "user", "assistant"), stored.map { it.role })
        assertEquals("shell_execute", ChatRepository.summarizeParts(stored[1].partsJson))
        val reply = ChatRepository.summarizeParts(stored[3].partsJson)
        assertTrue(reply, reply.startsWith("The tool returned: ") && reply.replace("\n", "").contains("sum=42"))
    }
}
