/*
 * Checks reply text selection on a real activity with one stored exchange whose reply has two
 * paragraphs. openSession opens the session and, by default, double-taps the first paragraph, then
 * stops the Compose clock and steps frames until the selection menu shows Select All. From there
 * each test works by touch and menu clicks, steps the hand-driven clock with frames or
 * advanceTimeBy, and reads the result from the system clipboard.
 */
package app.core

import android.content.ClipboardManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Selecting text in a reply from the started app: a double tap on a reply's paragraph selects its
 * sentence (updateSelectionOnScroll, ListController.selectAt over the shards MarkdownRenderer registers), a drag over
 * it selects what it covers (the drag's end followed by followScroll), and the
 * selection menu (drawSelectionMenu) offers Copy, which puts the selection on the clipboard and clears it, and
 * Select All, which spans the reply's paragraphs (joined by ListController.buildText in their order on screen).
 */
@RunWith(RobolectricTestRunner::class)
class ChatTextSelectionTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * With select false the session is only opened, and the test makes the selection itself. The
     * default double tap selects the first paragraph's sentence.
     */
    private fun openSession(select: Boolean = true) {
        val store = app.container.providerRepository
        val repository = app.container.chatRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Night trains", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("How do I get to Lyon"))
            repository.insertMessage("s1", "assistant", ChatViewModel.textParts("Take the night train to Lyon\n\nBook a couchette early"))
        }
        main.start(compose)
        waitFor("Night trains")
        compose.onNodeWithText("Night trains").performClick()
        waitFor("Book a couchette early")
        if (!select) return
        compose.onNodeWithText("Take the night train to Lyon", useUnmergedTree = true).performTouchInput { doubleClick() }
        // While text is selected, the handles and the menu recompose on every frame: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        frames { compose.onAllNodes(hasText("Select All")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Checks the condition before each of up to 100 steps of 100 ms, about 10 seconds of clock
     * time, and fails with not reached if it never holds.
     */
    private fun frames(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
        }
        throw AssertionError("not reached")
    }

    /**
     * Searches the unmerged tree, so text nodes inside merged message nodes are found too.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Reads the first item of the primary clip, and the !! fails the test if nothing was copied.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Test fun copyPutsTheSelectedSentenceOnTheClipboard() {
        openSession()
        compose.onNodeWithText("Copy").performClick()
        // Select All disappearing from the menu marks the selection as cleared after Copy.
        frames { compose.onAllNodes(hasText("Select All")).fetchSemanticsNodes().isEmpty() }
        assertEquals("Take the night train to Lyon", clip())
    }

    @Test fun aDragOverAReplySelectsTheTextItCovers() {
        openSession(select = false)
        val paragraph = compose.onNodeWithText("Take the night train to Lyon", useUnmergedTree = true)
        // The drag starts 1 px inside the left edge and moves right past the center. The clock is
        // then stopped, so each later move lands in its own frame.
        paragraph.performTouchInput { down(centerLeft + Offset(1f, 0f)); moveTo(center); moveTo(center + Offset(width / 4f, 0f)) }
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(100)
        // The drag ends 1 px inside the right edge, so it covers the whole first paragraph, which
        // is exactly what gets copied.
        paragraph.performTouchInput { moveTo(centerRight - Offset(1f, 0f)) }
        compose.mainClock.advanceTimeBy(100)
        paragraph.performTouchInput { up() }
        frames { compose.onAllNodes(hasText("Select All")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Copy").performClick()
        frames { compose.onAllNodes(hasText("Select All")).fetchSemanticsNodes().isEmpty() }
        assertEquals("Take the night train to Lyon", clip())
    }

    @Test fun selectAllSpansTheReplysParagraphs() {
        openSession()
        compose.onNodeWithText("Select All").performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Copy").performClick()
        frames { compose.onAllNodes(hasText("Select All")).fetchSemanticsNodes().isEmpty() }
        // The two paragraphs were stored with a blank line between them but come back joined by a
        // single newline.
        assertEquals("Take the night train to Lyon\nBook a couchette early", clip())
    }
}
