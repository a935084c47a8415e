package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Attachments from the started app: in a new chat, a file picked through the system picker ("Add file"), a
 * picture from the photo picker ("Choose photos or videos") and a photo taken with the camera ("Take photo",
 * CameraCaptureAction) stand as the next message's attachments and go with it: the stand-in's reply quotes the file's
 * text, and the stored user row holds all three (mediaRef parts).
 */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    /** FileProvider caches its roots statically; an earlier test's data folder would refuse the photo file. */
    @Before fun forgetEarlierRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(cache.get(null)!!) { (cache.get(null) as MutableMap<*, *>).clear() }
    }

    @After fun close() = server.close()

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aPickedFileAndAPhotoGoWithTheMessage() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text", "image")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        val activity = main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")

        // The picker answers with a text file.
        val notes = File(app.cacheDir, "notes.txt").apply { writeText("beta gamma") }
        // The device's extension table (empty under the test host) knows text files.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        compose.onNodeWithContentDescription("Add file").performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notes)))
        waitForText("notes.txt")

        // The photo picker answers with a picture.
        val picture = File(app.cacheDir, "beach.png").apply { writeBytes(ByteArray(32) { 7 }) }
        compose.onNodeWithContentDescription("Choose photos or videos").performClick()
        val media = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(media.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitForText("beach.png")

        // The camera writes its photo into the file the capture made.
        compose.onNodeWithContentDescription("Take photo").performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = File(app.filesDir, "camera-photos").listFiles()!!.single()
        photo.writeBytes(ByteArray(64) { it.toByte() })
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitForText(photo.name)

        compose.onNode(hasSetTextAction()).performTextInput("Summarise the file")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("[File: notes.txt]\nbeta gamma", substring = true)
        val session = runBlocking { app.container.chatRepository.dao.getAllSessions() }.single()
        val parts = JSONArray(runBlocking { app.container.chatRepository.getMessages(session.id) }.first().partsJson)
        val files = (1 until parts.length()).map { parts.getJSONObject(it).getJSONObject("value").getString("originalFileName") }
        assertEquals(listOf("notes.txt", "beach.png", photo.name), files)
    }
}
