package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The workflows route from the settings root (FDefaultDelegate kind 13 -> WorkflowHelpers.WorkflowScreen): a definition is imported
 * from the dialog's JSON (text that is no definition is refused) and shows in the first commit's card
 * (WorkflowHelpers.DefinitionPreview: its node and edge counts), a run without a licence is refused by
 * WorkflowRunner's gate before any run is recorded, and Delete removes the definition.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowsRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val main = MainActivityRule()

    private fun waitFor(text: String) =
        compose.waitUntil(10000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun importsRunsBehindTheLicenceAndDeletesAWorkflow() {
        main.start(compose)
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        SettingsRouteTest.openPage(compose, "Workflows")
        waitFor("No workflows yet.")

        compose.onNodeWithContentDescription("Import workflow").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("{ \"id\": ")
        compose.onNode(hasText("Import workflow") and hasClickAction()).performClick()
        // The refusal's reason shows under the field, beside the dialog's "Paste a WorkflowDefinition JSON."
        compose.waitUntil(5000) { compose.onAllNodes(hasText("JSON", substring = true)).fetchSemanticsNodes().size >= 2 }
        compose.onNode(hasSetTextAction()).performTextReplacement(
            "{\"id\": \"greet\", \"name\": \"Greeting\", \"nodes\": [{\"id\": \"A\", \"type\": \"SHELL\", \"params\": {\"command\": \"echo hi\"}}]}")
        compose.onNode(hasText("Import workflow") and hasClickAction()).performClick()
        compose.waitUntil(10000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Greeting").assertExists()
        compose.onNodeWithText("1 node(s) · 0 edge(s)").assertExists()
        assertEquals("Greeting", runBlocking { app.repository().findById("greet") }?.name)

        compose.onNodeWithContentDescription("Run").performClick()
        waitFor("workflow requires an active license")
        assertTrue(runBlocking { app.container.database.workflowRunDao().getRunsForWorkflow("greet") }.isEmpty())
        compose.onNodeWithText("OK").performClick()

        compose.onNodeWithContentDescription("Delete").performClick()
        waitFor("No workflows yet.")
        assertEquals(null, runBlocking { app.repository().findById("greet") })
    }

    /** ScreenContentLambda6's kind 1 draws the archive confirmation with the storage used, and kind 2 a bare arrow icon. */
    @Test fun screenContentKindsDrawTheirOwnBodies() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ScreenContentLambda6(mutableStateOf<Any?>(5242880L), 1).invoke(currentComposer, 0)
            ScreenContentLambda6(mutableStateOf<Any?>(true), 2).invoke(currentComposer, 0)
        }
        compose.onNodeWithText("The project will be hidden but its files are kept.").assertExists()
        compose.onNodeWithText("Storage used: 5.0 MB").assertExists()
        assertTrue(compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isEmpty())
    }
}
