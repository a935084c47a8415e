/*
 * Gets a chat view model for one session key through AetherSessionCache. The test checks that the
 * cache hands back the same object, and that the object uses the container's chat repository and
 * provider store. Before that, the provider store is given a provider at LlmStandInServer with the
 * key the server accepts. A sent message is then driven to completion by idling the main looper,
 * and the two stored messages are read back.
 */
package app.core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Chat, the screens' side: AetherSessionCache.sessionFor gives a session's chat view model,
 * built by ViewModelFactory3 from the app's container, and keeps it for the session. A turn through
 * it stores the user's message and the stand-in's reply in the container's chat repository.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()
    private val server = LlmStandInServer(0, "test-key", emptyList())
    private val sessionKey = "__new__vmf-1"

    /**
     * Drops the cached view model and its store for this key so no later test reuses them, then
     * stops the server.
     */
    @After fun close() {
        AetherSessionCache.sessions.remove(sessionKey)
        ChatViewModelStore.instance.releaseStore(sessionKey)
        server.close()
    }

    @Test fun theContainersChatViewModelStoresATurn() {
        // The container's provider store gets one Anthropic-format model answered by the stand-in.
        val store = app.container.providerRepository
        runBlocking {
            // Waits up to 5 s for the store's loading job before writing to it.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            // The same key the server was built with.
            store.updateApiKey("p1", "test-key")
        }

        val viewModel = AetherSessionCache.INSTANCE.sessionFor(app, sessionKey)
        assertSame(viewModel, AetherSessionCache.INSTANCE.sessionFor(app, sessionKey))
        assertSame(app.container.chatRepository, viewModel.chatRepository)
        assertSame(store, viewModel.providerStore)

        viewModel.sendMessage("one two three", false)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s while the job is running or streaming is on. Each pass idles the
        // main looper so the work posted to it runs.
        while ((viewModel.activeJob?.isCompleted == false || viewModel.isStreaming.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle runs any work posted after streaming ended.
        shadowOf(Looper.getMainLooper()).idle()

        val stored = runBlocking { app.container.chatRepository.getMessages(viewModel.activeSessionId) }
        assertEquals(listOf("user", "assistant"), stored.map { it.role })
        assertEquals("one two three", ChatRepository.summarizeParts(stored[0].partsJson))
        // The reply counts the three words and reports no earlier messages.
        assertEquals("You said: \"one two three\" (3 words, 0 earlier messages).", ChatRepository.summarizeParts(stored[1].partsJson))
    }
}
