/*
 * Points a SettingsStore at the local LlmStandInServer as an anthropic provider, adds one text
 * model entry and the key, seeds SOUL.md, and sends one message through ChatViewModel. The main
 * looper is then pumped until the turn ends. The "system" field of the server's last request must
 * equal the soul body. The reply reports how many words of system prompt the server received, and
 * the last assertion recounts them.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A chat turn through ChatViewModel sends the soul (SOUL.md as the soul store
 * ChatSender seeds it) to the model as the system prompt.
 */
@RunWith(RobolectricTestRunner::class)
class SystemPromptTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        // Deleting SOUL.md lets the next seedSoulFile write it afresh; both database singletons
        // are cleared so no later test reuses these instances.
        ChatSender.soulFile(context).delete()
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun aTurnSendsTheSoulAsTheSystemPrompt() {
        val store = SettingsStore(context)
        runBlocking {
            // The writes below run only after the store's loading job has finished, with a
            // 5-second bound.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        ChatSender.seedSoulFile(context)
        val soul = ChatSender.loadSoul(context)!!
        assertEquals("PriviRen", soul.metadata.name)

        // Only the session id, repository, store and context are given; every other collaborator
        // is null.
        val viewModel = ChatViewModel("__new__soul", ChatRepository(db.chatDao()), store, context, null, null, null, null, null, null, null)
        viewModel.sendMessage("hello there", false)
        val deadline = System.currentTimeMillis() + 20_000
        // Under Robolectric the main looper runs only when idled, so this loop idles it every 10
        // ms until the job is complete and streaming has stopped, for at most 20 seconds.
        while ((viewModel.activeJob?.isCompleted == false || viewModel.isStreaming.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle runs any updates posted after the loop's last check, before messages are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val system = server.lastRequest.getString("system")
        assertEquals(soul.body.trim(), system)
        assertTrue(system.startsWith("**Don't perform"))
        val reply = viewModel.messages.value.last()
        assertEquals("assistant", reply.role)
        // The count is the system prompt split on runs of whitespace; a three-word prompt, for
        // example, must end the reply with "Following a system prompt of 3 words."
        assertTrue(reply.text, reply.text.endsWith("Following a system prompt of " + system.trim().split(Regex("\\s+")).size + " words."))
    }
}
