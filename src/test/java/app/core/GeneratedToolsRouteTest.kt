package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The generated_tools route from the settings root (MarkdownContent kind 6 -> GeneratedToolsScreen): a forged tool
 * (as ToolForge stores it in GeneratedToolStore) shows its command and last output, its switch enables it, and Delete,
 * once confirmed, removes it. A chat's model (the LLM stand-in) forges a tool through tool_forge (ToolForge.run), calls
 * it in a later turn, and the route lists it.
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

    @Test fun aChatsModelForgesAToolThatTheRouteLists() {
        val server = LlmStandInServer(0, "test-key", emptyList())
        val store = ApplicationProvider.getApplicationContext<AetherApp>().container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        val activity = main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(
            """/tool tool_forge {"action":"create","name":"Say Hi","description":"Greets","command":"echo hi","verify":false}""")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("The tool returned: Created tool say_hi", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, GeneratedToolStore.findByName("say_hi")!!.enabled)
        // A later turn offers the forged tool; the model's call runs its command in the session's shell.
        compose.onNode(hasSetTextAction()).performTextInput("/tool say_hi {}")
        compose.onNodeWithContentDescription("Send").performClick()
        // The shell's output comes with line breaks between its characters (as AgentShellToolTest reads it); the reply's
        // markdown draws it under the paragraph's first words, and a code span (`say_hi`) as its text.
        compose.waitUntil(30000) { compose.onAllNodes(hasText("The tool returned:", substring = true)).fetchSemanticsNodes()
            .any { node -> node.config[SemanticsProperties.Text].joinToString("").replace("\n", "").contains("The tool returned:hi") } }
        server.close()

        // The list as listsEnablesAndDeletesAForgedTool reaches it from the settings root.
        compose.runOnUiThread { activity.navController!!.navigate("generated_tools") }
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Greets")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("echo hi").assertExists()
        GeneratedToolStore.remove("say_hi")
        // The shell booted the sandbox with this app's folders: later tests boot it with theirs.
        ExecutionCoordinator.stopShells(null)
        FileLocator.bindMounts.clear()
        FileLocator.isBooted = false
    }
}
