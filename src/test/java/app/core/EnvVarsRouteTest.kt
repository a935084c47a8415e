package app.core

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.priviren.app.AetherApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The env_vars route (NavContentLambda kind 0, EnvVarScreen): a variable is added, edited and deleted; a link creates one. */
@RunWith(RobolectricTestRunner::class)
class EnvVarsRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun linkOpensTheEditorFilledIn() {
        // The create_key, create_value and create_note query parameters prefill the editor's name,
        // value and note.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aether://settings/environments?create_key=API_BASE&create_value=http://localhost:8080&create_note=dev"))
        val activity = main.start(compose, link)
        val repository = (activity.application as AetherApp).container.envVarRepository
        // Save appearing shows that the editor opened on its own, with no tap in the list first.
        waitFor("Save")
        compose.onNodeWithText("Save").performClick()
        waitFor("API_BASE")
        assertEquals(mapOf("API_BASE" to "http://localhost:8080"), repository.snapshot())
        // The create_note parameter ends up as the entry's description.
        assertEquals("dev", repository.items.value.single().description)
    }

    @Test fun variableIsAddedEditedAndDeleted() {
        val activity = main.start(compose)
        val repository = (activity.application as AetherApp).container.envVarRepository
        SettingsRouteTest.openPage(compose, "Environment variables")
        waitFor("No variables")
        compose.onNodeWithText("Add variable").performClick()
        waitFor("Save")
        // Fields are found by their editable text together with their label, because the labels
        // also appear as plain text.
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("API_BASE")
        compose.onNode(hasSetTextAction() and hasText("Value")).performTextInput("http://localhost:8080")
        compose.onNodeWithText("Save").performClick()
        waitFor("API_BASE")
        assertEquals(mapOf("API_BASE" to "http://localhost:8080"), repository.snapshot())

        compose.onNodeWithText("API_BASE").performClick()
        waitFor("Save")
        // The value field is found by the value it currently shows, then replaced as a whole.
        compose.onNode(hasSetTextAction() and hasText("http://localhost:8080")).performTextReplacement("http://localhost:9090")
        compose.onNodeWithText("Save").performClick()
        // The key text stays on screen before and after the edit, so the test waits for idle
        // instead of waiting for a text.
        compose.waitForIdle()
        assertEquals(mapOf("API_BASE" to "http://localhost:9090"), repository.snapshot())

        compose.onNodeWithText("API_BASE").performClick()
        waitFor("Delete")
        compose.onNodeWithText("Delete").performClick()
        waitFor("No variables")
        // This check uses a new EnvVarRepository built from the activity, not the container's
        // instance.
        assertEquals(emptyMap<String, String>(), EnvVarRepository(activity).snapshot())
    }

    /**
     * Each wait fails the test after 10 seconds if no node with the text has appeared.
     */
    private fun waitFor(text: String) = compose.waitUntil(10000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
}
