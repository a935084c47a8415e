/*
 * Runs a memory reflection from a bot's page in the started app against a local model server. A
 * provider, its model entry and API key, and a bot named scribe are created first. An applied
 * reflection with an empty snapshot is also stored, so Undo has a run to revert. The test
 * navigates team, then member_manage, then the bot. There it turns on the Automatic switch, taps
 * Organize and waits for the manual run's row. It then checks the stored run, the request the
 * server received, and that Undo reports "Reverted".
 */
package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.priviren.app.AetherApp
import com.priviren.app.data.db.MemoryReflectionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A bot's page (member_manage -> the bot -> bot_edit?botId=) draws the first commit's editor body; its
 * "Automatic" switch turns reflection on and "Organize" runs one (MemoryReflector), whose model call reaches the
 * stand-in and whose run is stored and listed.
 */
@RunWith(RobolectricTestRunner::class)
class BotReflectionTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    @Test fun aReflectionRunsFromTheBotsPage() {
        // Port 0 lets the server take any free port, and its baseUrl becomes the provider's
        // address below.
        val server = LlmStandInServer(0, "test-key", emptyList())
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        val bot = runBlocking {
            val store = container.providerRepository
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            // The key matches the one the server was started with, so its model call is accepted.
            store.updateApiKey("p1", "test-key")
            container.teamRepository.createBot(NewBot("Scribe", "scribe", "Keeps notes", null, null, null, "stand-in-claude", "p1", "inherit", true, false, false, null, emptyList<String>(), emptyMap<String, String>()))
            container.teamRepository.observeActiveBots().first().single { it.handle == "scribe" }
                // An applied run of the bot's memory as it was (empty), for its Undo.
                .also { container.database.memoryReflectionDao().insert(MemoryReflectionEntity("refl_0", it.id, "task", beforeSnapshot = "[]", status = "applied", createdAt = 1)) }
        }
        // NavController navigation runs on the UI thread. The team list has no drawn entry point,
        // so the route is opened directly.
        compose.runOnUiThread { activity.navController!!.navigate("team") }
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Manage members")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Manage members").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Scribe")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Scribe").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Organize")).fetchSemanticsNodes().isNotEmpty() }
        // Index 1 picks the second toggleable node as the Automatic switch. Adding a toggle above
        // it would shift this index.
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        compose.onNodeWithText("Organize").performScrollTo().performClick()
        // The 20 s limit allows for the model round trip before the "manual · " run row appears.
        compose.waitUntil(20000) { compose.onAllNodes(hasText("manual · ", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        assertTrue(autoReflectOn(activity))
        // Of up to 5 recent runs, single() on the "manual" trigger excludes the seeded refl_0,
        // whose trigger is "task".
        val run = runBlocking { container.database.memoryReflectionDao().getRecentReflections(bot.id, 5) }.single { it.trigger == "manual" }
        assertEquals("manual", run.trigger)
        // The status is passed as the failure message, so a skipped or still-running outcome shows
        // its value.
        assertTrue(run.status, !run.status.startsWith("skipped") && run.status != "running")
        // The request to the server must carry "Bot: @scribe", which proves the reflection's model
        // call came from this bot.
        assertTrue(run.status, server.lastRequest.toString().contains("Bot: @scribe"))
        // Undo of the applied run shows the first commit's outcome string, not the result's toString().
        compose.onNodeWithText("Undo").performScrollTo().performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Reverted")).fetchSemanticsNodes().isNotEmpty() }
    }
}
