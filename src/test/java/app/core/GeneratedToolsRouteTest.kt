package app.core

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The generated_tools route from the settings root (MarkdownContent kind 6 -> GeneratedToolsScreen): a forged tool
 * (as ToolForge stores it in GeneratedToolStore) shows its command and last output, its switch enables it, and Delete,
 * once confirmed, removes it.
 */
@RunWith(RobolectricTestRunner::class)
class GeneratedToolsRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    @Test fun listsEnablesAndDeletesAForgedTool() {
        main.start(compose)
        GeneratedToolStore.upsert(GeneratedTool("g1", "word_count", "Counts words", emptyList(), "wc -w \"\$file\"", 30, true, false,
            1000L, 2000L, 0, "42 notes.txt", null))
        SettingsRouteTest.openPage(compose, "Generated tools")
        compose.waitUntil(10000) { compose.onAllNodes(hasText("wc -w", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("42 notes.txt").assertExists()

        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertEquals(true, GeneratedToolStore.findByIdOrName("g1")!!.enabled)

        compose.onNodeWithText("Delete").performClick()
        compose.onAllNodesWithText("Delete")[1].performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("No generated tools")).fetchSemanticsNodes().isNotEmpty() }
        assertNull(GeneratedToolStore.findByIdOrName("g1"))
    }
}
