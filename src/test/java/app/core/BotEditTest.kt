package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bots from the started app: the team list's "Manage members" opens member_manage; "New bot" opens the bot editor
 * (bot_edit), whose Save creates the bot with its handle, name, role, model, tools and memory through
 * SaveTeamBotEntry; the new bot is listed, and its editor (bot_edit?botId=) saves an edit with an uploaded avatar
 * image (BotAvatarImporter) and the bot's memory text (MemoryWriter). No drawn screen leads to the
 * team list yet, so the test navigates the app's own controller there.
 */
@RunWith(RobolectricTestRunner::class)
class BotEditTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val app = MainActivityRule()

    /** Waits for [done]: the team stores write on Room's threads and hand back to the main looper. */
    private fun until(done: () -> Boolean) = repeat(100) { if (!done()) { compose.waitForIdle(); Thread.sleep(50) } }

    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aBotIsCreatedAndEdited() {
        val activity = app.start(compose)
        val container = (activity.application as AetherApp).container
        runBlocking {
            val store = container.providerRepository
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, "http://localhost:9", false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
        }
        val nav = activity.navController!!
        compose.runOnUiThread { nav.navigate("team") }
        waitFor("Manage members")
        compose.onNodeWithText("Manage members").performClick()
        waitFor("New bot")
        compose.onNodeWithText("New bot").performClick()
        waitFor("No model selected")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("writer")
        fields[1].performTextInput("Writer")
        fields[2].performTextInput("Writes the copy")
        compose.onNodeWithText("No model selected").performScrollTo().performClick()
        compose.onNodeWithText("Stand-in Claude · Stand-in").performClick()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("No tools").performScrollTo().performClick()
        compose.onNodeWithText("Save").performClick()
        waitFor("@writer · Writes the copy")
        assertEquals("member_manage", nav.currentDestination?.route)
        val created = runBlocking { container.teamRepository.observeActiveBots().first().single { it.handle == "writer" } }
        assertEquals(listOf("Writer", "Writes the copy", "stand-in-claude", "p1", "none", 1), listOf(created.name, created.role, created.modelId, created.providerInstanceId, created.toolMode, created.memoryEnabled))

        compose.onNodeWithText("@writer · Writes the copy").performClick()
        waitFor("Edit bot")
        until { compose.onAllNodes(hasText("Writer")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Copywriter")
        // Upload image: the picker's result is a picture in the app's files.
        val picture = File(activity.filesDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        compose.onNodeWithText("Upload image").performClick()
        val shadow = Shadows.shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("Image set")
        // The bot's memory: saved as the user (the second of the two Save buttons; the bot's own is the first).
        compose.onAllNodes(hasSetTextAction())[5].performScrollTo().performTextInput("Prefers short headlines.")
        compose.onAllNodes(hasText("Save"))[1].performScrollTo().performClick()
        waitFor("Memory saved")
        assertTrue(runBlocking { container.teamMemoryRepository.loadBotMemory(created.id) }.contains("Prefers short headlines."))
        compose.onAllNodes(hasText("Save"))[0].performClick()
        until { nav.currentDestination?.route == "member_manage" }
        val edited = runBlocking { container.teamRepository.findBotById(created.id) }!!
        assertEquals(listOf("Copywriter", "bot_${created.id}.webp"), listOf(edited.name, edited.avatarImage))
        assertTrue(File(activity.filesDir, "avatars/bot_${created.id}.webp").exists())
    }
}
