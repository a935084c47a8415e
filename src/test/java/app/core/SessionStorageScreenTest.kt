/*
 * Seeds a session row, a 3000-byte file in that session's folder, a 1500-byte media file under a
 * dated folder for s1, and a 700-byte file for s2 in the same dated folder. It then renders
 * SessionStorageScreen alone in a bare ComponentActivity. Expected sizes go through
 * Formatter.formatFileSize, so they are compared in the same form the screen draws them. After the
 * clear is confirmed, both of s1's folders must be gone, while s2's file and s1's row remain.
 */
package app.core

import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Storage (route session_storage/{sessionId}): the first commit's
 * SettingsWidgets.SessionStorageScreen over aether.db shows a chat's files and media with their
 * sizes (media found under files/media/<date>/<sessionId>), and its clear action, once confirmed,
 * removes both while the chat itself stays.
 */
@RunWith(RobolectricTestRunner::class)
class SessionStorageScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    /**
     * The database singleton is cleared between tests.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun showsAndClearsAChatsFiles() {
        val dao = db.chatDao()
        runBlocking { dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10)) }
        // The session's own files sit under aether-sessions/<sessionId> in filesDir.
        val sessionDir = File(context.filesDir, "aether-sessions/s1").apply { mkdirs() }
        File(sessionDir, "notes.md").writeBytes(ByteArray(3000))
        val mediaDir = File(context.filesDir, "media/2026/05/01/s1").apply { mkdirs() }
        File(mediaDir, "photo.jpg").writeBytes(ByteArray(1500))
        // Another chat's media on the same day is not counted.
        File(context.filesDir, "media/2026/05/01/s2").apply { mkdirs() }.resolve("other.jpg").writeBytes(ByteArray(700))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // onBack and onOpenFile do nothing here, since only the screen's own content is checked.
        activity.setContent { SettingsWidgets.SessionStorageScreen("s1", dao, onBack = {}, onOpenFile = {}) }

        compose.waitUntil(5000) { compose.onAllNodesWithText("Trip planning").fetchSemanticsNodes().isNotEmpty() }
        // The title showing does not mean the sizes are ready, so this waits for the media total
        // separately.
        compose.waitUntil(5000) {
            compose.onAllNodesWithText(Formatter.formatFileSize(context, 1500)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Browse files").assertExists()
        // 3000 is the session folder's file. The 4500 below is 3000 + 1500, with s2's 700 left
        // out.
        compose.onNodeWithText(Formatter.formatFileSize(context, 3000)).assertExists()
        // The clear row shows what clearing frees: files and media together.
        compose.onNodeWithText(Formatter.formatFileSize(context, 4500)).assertExists()

        compose.onNodeWithText("Clear chat files").performClick()
        compose.onNodeWithText("Clear data?").assertExists()
        // The confirm dialog's button repeats the row's label, so onLast picks the dialog's copy.
        compose.onAllNodesWithText("Clear chat files").onLast().performClick()

        // The folders themselves must be removed, not only emptied.
        compose.waitUntil(5000) { !sessionDir.exists() && !mediaDir.exists() }
        compose.waitUntil(5000) { compose.onAllNodesWithText("No app files").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No media files").assertExists()
        // s2's file in the same dated folder survives, so clearing reaches only s1's subfolder.
        assertTrue(File(context.filesDir, "media/2026/05/01/s2/other.jpg").exists())
        // The session row is still there after its files are cleared.
        assertFalse(runBlocking { dao.getSessionById("s1") } == null)
    }
}
