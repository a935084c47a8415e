package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The session list's search on the sessions screen of the started app: a text found in a session's messages or
 * in its title keeps that session in the list, the others leave it; a text found nowhere shows the no-results line.
 */
@RunWith(RobolectricTestRunner::class)
class SessionSearchTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test fun searchKeepsTheSessionsThatMatch() {
        val repository = app.container.chatRepository
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
            repository.dao.insertSession(ChatSessionEntity(id = "s2", title = "Recipes", modelId = "m", createdAt = 1, updatedAt = 20))
            repository.insertMessage("s2", "user", ChatViewModel.textParts("How long to boil an egg?"))
        }
        main.start(compose)
        compose.waitUntil(30000) { shown("Trip planning") && shown("Recipes") }
        val search = compose.onNode(hasSetTextAction())

        search.performTextInput("egg")
        // The list may stand empty for a moment while the search runs.
        compose.waitUntil(30000) { !shown("Trip planning") && shown("Recipes") }

        search.performTextClearance()
        search.performTextInput("trip")
        compose.waitUntil(30000) { shown("Trip planning") && !shown("Recipes") }

        search.performTextClearance()
        search.performTextInput("zebra")
        compose.waitUntil(30000) { shown("No results for \"zebra\"") }
    }
}
