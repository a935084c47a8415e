/*
 * Drives the started app end to end on one session. The container's provider repository gets a
 * provider aimed at the LlmStandInServer, with one model and its key, and the chat repository gets
 * session s1 with a single user message. Three files are written into that session's host folder
 * before the activity starts. The UI is then walked only through text and content descriptions,
 * and each step waits for its result to appear. The order of taps matters: the file list must be
 * open before any file is tapped, and each preview is closed before the next file is tapped.
 */
package app.core

import android.graphics.Bitmap
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * File preview from the started app: the chat's menu (Browse chat files) opens the session's folder; a tap on a text
 * file opens the file_preview dialog with the file's text, a tap on an image opens it in the dialog's image gallery, a
 * tap on an archive lists its entries with their sizes.
 */
@RunWith(RobolectricTestRunner::class)
class FilePreviewTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    /**
     * One server per test instance; close() shuts it after the test.
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * Matches the whole node text, not a substring, and fails the test if nothing matches within
     * 20 seconds.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun tappedFilesOpenTheirPreview() {
        val store = app.container.providerRepository
        runBlocking {
            // The saves below come after the store's initial load; withTimeout fails the test if
            // that load takes more than 5 seconds.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            // The id s1 is also the name of the host folder written below, aether-sessions/s1.
            app.container.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
            app.container.chatRepository.insertMessage("s1", "user", ChatViewModel.textParts("Save the timetable"))
        }
        val folder = File(app.filesDir, "aether-sessions/s1").apply { mkdirs() }
        folder.resolve("notes.txt").writeText("Train 9:04 Paris - Lyon, platform 7")
        // The single entry holds 1500 zero bytes, so its listed size is 1.50 kB (1500 / 1000). The
        // archive's own compressed length is read back from disk at the last check instead of
        // being fixed.
        java.util.zip.ZipOutputStream(folder.resolve("trip.zip").outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("map.txt")); it.write(ByteArray(1500)) }
        folder.resolve("photo.png").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        main.start(compose)
        waitForText("Trip planning")
        compose.onNodeWithText("Trip planning").performClick()
        waitForText("Save the timetable")
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText("Browse chat files").performClick()
        waitForText("notes.txt")
        compose.onNodeWithText("notes.txt").performClick()
        waitForText("Train 9:04 Paris - Lyon, platform 7")
        // More than one node can carry the Back description, so the last match is clicked to close
        // the preview. The wait below confirms the text is gone before the next tap.
        compose.onAllNodesWithContentDescription("Back").onLast().performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Train 9:04 Paris - Lyon, platform 7")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("photo.png").performClick()
        // The gallery title counts the images in the folder; photo.png is the only one, hence 1/1.
        waitForText("photo.png  (1/1)")
        compose.waitUntil(20000) { compose.onAllNodes(hasContentDescription("photo.png")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("Back").onLast().performClick()
        compose.onNodeWithText("trip.zip").performClick()
        waitForText("map.txt")
        waitForText("1.50 kB")
        // The summary joins the entry count and the archive size, as Formatter prints it, with two
        // spaces and a bullet on each side.
        waitForText("1 entries  \u2022  " + android.text.format.Formatter.formatFileSize(app, folder.resolve("trip.zip").length()))
    }
}
