/*
 * Each test seeds the app container with a provider instance aimed at a local LlmStandInServer,
 * one model entry, its key, and a session holding two messages. It then starts the main activity
 * and waits for that session's row before acting. The pick helper opens a single "More options"
 * menu and taps a named action. Checks then read back through the chat DAO or the semantics tree.
 * Two tests insert extra sessions before start() so the list holds seven or eight rows.
 * FileProvider's static root cache is emptied before each test, and the server is closed after it.
 */
package app.core

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A session's menu on the sessions screen of the started app: Rename retitles it, Move to files it into a
 * new folder (applyGroupToSessions) and out of it again, Export hands the conversation to the share
 * chooser as a zip (ExportSessionCoroutine), Regenerate title has a model (the LLM stand-in) retitle it
 * (SessionListViewModel.regenerateTitle), Delete removes it from the store and the list. The last row's menu opens
 * above the floating "New chat" button.
 */
@RunWith(RobolectricTestRunner::class)
class SessionMenuTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    /**
     * Built with 0 and "test-key". start() points the provider at this server's baseUrl() and
     * stores the same key through updateApiKey.
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())
    /**
     * This is a getter, so the DAO is read from the container at each use rather than captured
     * when the test is built.
     */
    private val dao get() = app.container.chatRepository.dao

    /** FileProvider caches its roots statically; an earlier test's data folder would refuse the export's zip. */
    @Before fun forgetEarlierRoots() {
        // The field is private and static, so it is opened by reflection and read with get(null).
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        // The map is cleared while its own monitor is held. The cast assumes the field holds a
        // mutable map.
        synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
    }

    @After fun close() = server.close()

    /**
     * The runBlocking block seeds everything first. .let then starts the activity only after
     * seeding ends, and .also waits for the seeded row. The function returns whatever main.start
     * returns.
     */
    private fun start() = runBlocking {
        val store = app.container.providerRepository
        // Writes wait until the provider store has finished loading. withTimeout throws after five
        // seconds, failing the test in setup.
        withTimeout(5000) { store.loading.join() }
        store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
            ImageEndpointMode.auto, null, false, false, null))
        store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
        store.updateApiKey("p1", "test-key")
        // The fixed small updatedAt lets other tests insert rows that sort around this one. The
        // two insertMessage calls that follow also stamp the session's update.
        dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
        app.container.chatRepository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
        app.container.chatRepository.insertMessage("s1", "assistant", ChatViewModel.textParts("The 9:04 from Paris Gare de Lyon."))
    }.let { main.start(compose) }.also {
        // The seeded title appearing shows that the list has loaded. Every action below starts
        // from that row.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * onNodeWithContentDescription needs exactly one match, so pick only fits when one row is
     * listed. The tests with extra rows choose a menu by index instead.
     */
    private fun pick(action: String) {
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText(action).performClick()
    }

    @Test fun renameRetitlesTheSession() {
        start()
        pick("Rename")
        // The node that both accepts text and holds the current title is the dialog's field, not
        // the list row that shows the same words.
        compose.onNode(hasSetTextAction() and hasText("Trip planning")).performTextReplacement("Lyon by train")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Lyon by train")).fetchSemanticsNodes().isNotEmpty() }
        // Reading through the DAO shows that the new title was stored, not only drawn.
        assertEquals("Lyon by train", runBlocking { dao.getSessionById("s1") }!!.title)
    }

    @Test fun moveToNewFolderAndOutAgain() {
        start()
        pick("Move to")
        compose.onNode(hasSetTextAction() and hasText("New folder")).performTextInput("Travel")
        // Two nodes read "New folder": the text field and the button. The button is the clickable
        // node that takes no text input.
        compose.onNode(hasText("New folder") and hasClickAction() and !hasSetTextAction()).performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Travel (1)")).fetchSemanticsNodes().isNotEmpty() }
        // single() fails on zero or several folders, so this also checks that exactly one folder
        // was made.
        val folder = runBlocking { dao.getFolders() }.single()
        assertEquals("Travel", folder.name)
        assertEquals(folder.id, runBlocking { dao.getSessionById("s1") }!!.folderId)
        pick("Move to")
        compose.onNodeWithText("Remove from folder").performClick()
        // Removal is checked in the store, by folderId going back to null.
        compose.waitUntil(10000) { runBlocking { dao.getSessionById("s1") }!!.folderId == null }
    }

    @Test fun aSessionMovedIntoANewFolderShowsUnderItsHeader() {
        runBlocking {
            // With updatedAt a minute ahead of the clock, s0 stays above s1 even after start()
            // stamps s1 through its messages. That makes "Trip planning" the second row, and s2 to
            // s7 (updatedAt 2 to 7) sit below it.
            dao.insertSession(ChatSessionEntity(id = "s0", title = "Packing list", modelId = "stand-in-claude", createdAt = 1, updatedAt = System.currentTimeMillis() + 60_000))
            for (i in 2..7) dao.insertSession(ChatSessionEntity(id = "s$i", title = "Chat $i", modelId = "stand-in-claude", createdAt = 1, updatedAt = i.toLong()))
        }
        start()
        // The second row's menu: the moved session's folder comes in above the first row, with rows enough below it to fill the list.
        compose.onAllNodesWithContentDescription("More options")[1].performClick()
        compose.onNodeWithText("Move to").performClick()
        compose.onNode(hasSetTextAction() and hasText("New folder")).performTextInput("Travel")
        compose.onNode(hasText("New folder") and hasClickAction() and !hasSetTextAction()).performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Travel (1)")).fetchSemanticsNodes().isNotEmpty() }
        // assertIsDisplayed checks that the header and the moved row are on screen, not merely in
        // the tree.
        compose.onNodeWithText("Travel (1)").assertIsDisplayed()
        compose.onNodeWithText("Trip planning").assertIsDisplayed()
    }

    @Test fun theLastSessionsMenuOpensAboveTheNewChatButton() {
        runBlocking { for (i in 2..7) dao.insertSession(ChatSessionEntity(id = "s$i", title = "Chat $i", modelId = "stand-in-claude", createdAt = 1, updatedAt = i.toLong())) }
        start()
        // Scrolled to its end (the last of the seven rows), the list's last row stands above the floating "New chat"
        // button, which would take the tap.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(6)
        // Among the seven rows, s2 (updatedAt 2) sorts last, so onLast picks its menu button after
        // the scroll.
        compose.onAllNodesWithContentDescription("More options").onLast().performClick()
        // The menu's Rename item existing shows that the tap reached the row's button.
        compose.onNodeWithText("Rename").assertExists()
    }

    @Test fun exportSharesTheConversation() {
        // The value main.start returns is used as the activity whose started intents are read.
        val activity = start()
        pick("Export")
        // The start's own permission request comes before it.
        var chooser: Intent? = null
        compose.waitUntil(10000) {
            // This drains the activity's queue of started intents until one is a chooser, dropping
            // the others. break leaves the inner loop on an empty queue, so waitUntil can poll
            // again.
            while (chooser == null) chooser = (shadowOf(activity).nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/zip", send.type)
        assertEquals("Trip planning", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test fun regenerateTitleRetitlesTheSession() {
        start()
        pick("Regenerate title")
        // The wait is longer here because the title arrives only after a request to the local
        // server.
        compose.waitUntil(20000) { runBlocking { dao.getSessionById("s1") }!!.title != "Trip planning" }
        val title = runBlocking { dao.getSessionById("s1") }!!.title!!
        assertNotEquals("", title)
        // The stored title must also reach the list on screen.
        compose.waitUntil(10000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun deleteRemovesTheSession() {
        start()
        pick("Delete")
        // The row leaving the screen is awaited first. After that, the DAO must return null for
        // the id.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isEmpty() }
        assertNull(runBlocking { dao.getSessionById("s1") })
    }
}
