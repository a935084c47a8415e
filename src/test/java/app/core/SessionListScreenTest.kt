/*
 * Each test inserts sessions through the ChatRepository DAO of the shared AppDatabase and renders
 * a composable in a plain ComponentActivity built by Robolectric. It then waits up to 5 s for a
 * title to appear before asserting. The first test renders the whole SessionListScreen with every
 * callback a no-op. The second renders one ChatSessionItemContent in which only the click callback
 * records what it receives.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Sessions, the start route: SessionListScreen with the first commit's
 * SessionListViewModel over sessions stored in AppDatabase through ChatRepository shows the session
 * titles, a folder's header with its count, and the date section of the loose session.
 */
@RunWith(RobolectricTestRunner::class)
class SessionListScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun showsStoredSessionsUnderFolderAndDateSections() {
        val repository = ChatRepository(db.chatDao())
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.dao.insertSession(ChatSessionEntity(id = "s2", title = "Kotlin questions", modelId = "m", createdAt = 2, updatedAt = 20))
            val folder = repository.createFolder("Work", null, null)
            // s2 goes into folder Work while s1 stays loose, so the header reads Work (1). s1's
            // updatedAt of 10 lies far in the past, so its date section is Earlier.
            repository.dao.moveToFolder("s2", folder.id)
        }
        val store = SettingsStore(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SessionListScreen(repository, store, {}, {}, {}, {}, {}, {}, {}, {}, null, null, null) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").assertExists()
        compose.onNodeWithText("Kotlin questions").assertExists()
        compose.onNodeWithText("Work (1)").assertExists()
        compose.onNodeWithText("Earlier").assertExists()
    }

    /**
     * A session row through its restart scope ChatSessionItemContent: the stored session's title
     * and last message are shown, and a tap hands the session to the click callback.
     */
    @Test fun sessionRowShowsStoredSessionAndOpensIt() {
        val repository = ChatRepository(db.chatDao())
        val session = runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10, lastMessage = "Book the train"))
            // Reading the row back through getSessionById gives the entity as stored, and the
            // click must hand over a session equal to it.
            repository.dao.getSessionById("s1")!!
        }
        var opened: Any? = null
        val none = UnaryFunction { }
        val trailing: (Any?, Any?) -> Any? = { _, _ -> Unit }
        // The fourth argument is the click callback under test, and every other callback is a
        // no-op. The title and last message to show are passed in directly.
        val row = ChatSessionItemContent(session, true, setOf("s1"), UnaryFunction { opened = it }, none, none, none, none, trailing,
            none, none, none, none, false, false, session.title, session.lastMessage, null, false, 0, 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { row.invoke(currentComposer, 0) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Book the train").assertExists()
        // Tapping the title reaches the row's click handler, which must pass on the session
        // itself.
        compose.onNodeWithText("Trip planning").performClick()
        compose.waitForIdle()
        assertEquals(session, opened)
    }
}
