/*
 * Seeds one session with one user message, then renders the list-detail screen directly in a bare
 * activity, with a fresh nav controller and a new SettingsStore. It waits for the session's row,
 * taps it, and then waits for the message text that the detail pane shows. Both database
 * singletons are cleared after the test.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sessions route's screen, ListDetailScreenKt.listDetailScreen: the list pane shows the stored sessions and a
 * pick opens the session's chat in the detail pane.
 */
@RunWith(RobolectricTestRunner::class)
class SessionsRouteTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun listShowsSessionsAndAPickOpensItsChat() {
        val repository = ChatRepository(db.chatDao())
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            // textParts builds the stored message body from plain text. The same words are what
            // the detail pane must show after the pick.
            repository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
        }
        // The store's loading is not awaited here, unlike in the tests that write providers.
        val store = SettingsStore(context)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The composer and 0 are passed by hand as the final two arguments, next to nulls for
            // the remaining parameters.
            ListDetailScreenKt.listDetailScreen(null, rememberNavController(), repository, store, null, null, null, null, null, currentComposer, 0)
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").performClick()
        // The message appearing shows that the tap opened s1's chat, not just that the list
        // reacted.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Which train to Lyon?")).fetchSemanticsNodes().isNotEmpty() }
    }
}
