package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
 * Job J02 (sessions, the start route): SessionListScreen with the first commit's
 * SessionListViewModel over sessions stored in AppDatabase through ChatRepository shows the session
 * titles, a folder's header with its count, and the date section of the loose session.
 */
@RunWith(RobolectricTestRunner::class)
class SessionListScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    @After fun close() { db.close(); AppDatabase.INSTANCE = null }

    @Test fun showsStoredSessionsUnderFolderAndDateSections() {
        val repository = ChatRepository(db.chatDao())
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.dao.insertSession(ChatSessionEntity(id = "s2", title = "Kotlin questions", modelId = "m", createdAt = 2, updatedAt = 20))
            val folder = repository.createFolder("Work", null, null)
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
}
