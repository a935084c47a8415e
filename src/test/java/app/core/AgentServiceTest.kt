package app.core

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import com.priviren.app.service.AgentForegroundService
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import llm.LlmStandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The agent's foreground service: while a chat session is on screen (MainActivityActions case 0, fed by
 * ActivityInitializer from the nav back stack) AgentServiceLauncher starts AgentForegroundService, which goes to the
 * foreground with its ongoing notice; leaving the chat stops it.
 */
@RunWith(RobolectricTestRunner::class)
class AgentServiceTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    @Test fun aChatOnScreenKeepsTheServiceInTheForegroundUntilItIsLeft() {
        // A chat needs a model: a provider with one (the LLM stand-in; no request reaches it here).
        val store = (app as AetherApp).container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        // On this screen size the New chat button opens the chat beside the list, within "sessions"; the new-chat link
        // opens the chat route itself.
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("aether://action/new_chat")))
        compose.waitUntil(20000) { activity.trackedSessionId != null }
        compose.waitForIdle()

        val started = shadowOf(app).nextStartedService
        assertEquals(AgentForegroundService::class.java.name, started.component!!.className)
        assertEquals("1 session active", started.getStringExtra(AgentForegroundService.EXTRA_NOTIFICATION_TEXT))
        val service = Robolectric.buildService(AgentForegroundService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(AgentForegroundService.running)
        val notice = shadowOf(service).lastForegroundNotification
        assertEquals(AgentForegroundService.CHANNEL_ID, notice.channelId)
        assertEquals("1 session active", shadowOf(notice).contentText)
        assertEquals(started.getIntExtra(AgentForegroundService.EXTRA_NOTIFICATION_ID, -1), shadowOf(service).lastForegroundNotificationId)

        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(5000) { activity.navController?.currentDestination?.route == "sessions" }
        val stopped = shadowOf(app).nextStoppedService
        assertEquals(AgentForegroundService::class.java.name, stopped.component!!.className)
        service.onDestroy()
        assertFalse(AgentForegroundService.running)
    }
}
