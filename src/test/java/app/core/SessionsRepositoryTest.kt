package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Sessions list: the first commit's ChatRepository over aether.db lists the sessions the
 * screen shows, files one into a folder, and its search filter keeps only the session whose title
 * or messages hold every term; the list puts pinned sessions first and the rest under date sections.
 */
@RunWith(RobolectricTestRunner::class)
class SessionsRepositoryTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun listsFilesAndSearchesSessions() = runBlocking {
        val repository = ChatRepository(db.chatDao())
        val dao = repository.dao
        dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
        dao.insertSession(ChatSessionEntity(id = "s2", title = "Kotlin questions", modelId = "m", createdAt = 2, updatedAt = 20))
        repository.insertMessage("s1", "user", """[{"type":"text","value":"Flights to Lisbon in May"}]""")
        Thread.sleep(2) // the second message is newer by the clock, which stamps each session's update
        repository.insertMessage("s2", "user", """[{"type":"text","value":"How do coroutines cancel?"}]""")
        // A message for a session that is gone (deleted while its reply streamed) is not reported as saved.
        assertTrue(runCatching { repository.insertMessage("gone", "user", "[]") }.isFailure)

        // Newest first; insertMessage moved each session's preview to its message.
        val listed = repository.getAllSessions().first()
        assertEquals(listOf("Kotlin questions", "Trip planning"), listed.map { it.title })
        assertEquals("Flights to Lisbon in May", listed.single { it.id == "s1" }.lastMessage)

        val folder = repository.createFolder("  Travel ", null, null)
        dao.moveToFolder("s1", folder.id)
        assertEquals(listOf(folder.id), repository.getAllFolders().first().map { it.id })
        assertEquals(listOf("s1"), dao.getSessionIdsInFolder(folder.id))
        assertEquals("Travel", repository.findFolderByName("travel")!!.name)

        // A term found only in a message body, and two terms that must both match.
        assertEquals(listOf("s1"), repository.searchSessions(null, arrayListOf("lisbon"), 10, null, null).map { it.sessionId })
        assertEquals(listOf("s2"), repository.searchSessions(null, arrayListOf("kotlin", "cancel"), 10, null, null).map { it.sessionId })
        assertEquals(0, repository.searchSessions(null, arrayListOf("kotlin", "lisbon"), 10, null, null).size)

        // The list's date sections: pinned first, otherwise by the day of the last update.
        val now = System.currentTimeMillis()
        assertEquals(SessionSection.EARLIER, SessionSection.of(listed[0].copy(updatedAt = 10), now))
        assertEquals(SessionSection.TODAY, SessionSection.of(listed[0].copy(updatedAt = now), now))
        assertEquals(SessionSection.PINNED, SessionSection.of(listed[0].copy(pinnedAt = 1), now))
    }

    /** The sessions as the repository lists them, drawn as the list's rows through the Compose runtime. */
    @Test fun rowsShowTitlesUnderDateSections() {
        val repository = ChatRepository(db.chatDao())
        val listed = runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.dao.insertSession(ChatSessionEntity(id = "s2", title = "Kotlin questions", modelId = "m", createdAt = 2, updatedAt = System.currentTimeMillis(), lastMessage = "How do coroutines cancel?"))
            repository.getAllSessions().first()
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column { listed.forEachIndexed { i, s -> SessionItem(s, {}, previous = listed.getOrNull(i - 1), selected = i == 0) } }
        }
        compose.onNodeWithText("Today").assertExists()
        compose.onNodeWithText("Kotlin questions").assertExists()
        compose.onNodeWithText("How do coroutines cancel?").assertExists()
        compose.onNodeWithText("Earlier").assertExists()
        compose.onNodeWithText("Trip planning").assertExists()
    }
}
