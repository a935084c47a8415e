/*
 * Both tests build a SettingsStore and a ChatViewModel by hand over the shared AppDatabase and
 * register provider p1 against a local LlmStandInServer. Each calls sendMessage and then polls the
 * main looper until the view model's active job has completed and streaming has stopped. Results
 * are checked in the stored message rows, not only in UI state. The first test follows a file and
 * a paste token from input to the stored parts and the model's reply. The second checks which
 * model answers a session bound to an entry.
 */
package app.core

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Chat: a message sent through the first commit's send path (SendMessage.kt, launched by
 * ChatViewModel.sendMessage) with a picked text file and a long paste standing in the input as a
 * [Pasted#N] token. The user row keeps the typed text and both files (mediaRef parts); the model (the
 * LLM stand-in, which quotes the last user text back) gets the paste's text in place of the token and
 * the file's text; the streamed reply is stored as the session's assistant row.
 */
@RunWith(RobolectricTestRunner::class)
class SendMessageTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun theUserRowKeepsFileAndPasteAndTheStreamedReplyIsStored() {
        val store = SettingsStore(context)
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        val repository = ChatRepository(db.chatDao())
        // The id passed here is not the one read back: after the send, the stored rows are fetched
        // under activeSessionId.
        val viewModel = ChatViewModel("__new__send-1", repository, store, context, null, null, null, null, null, null, null)
        val notes = File(context.cacheDir, "notes.txt").apply { writeText("beta gamma") }
        viewModel.attachmentsState.value = listOf(InputAttachment("notes.txt", Uri.fromFile(notes), "text/plain", AttachmentKind.DOCUMENT))
        // 250 copies of alpha make a long paste, which processPastedText replaces with the first
        // token, [Pasted#1].
        val pasted = List(250) { "alpha" }.joinToString(" ")
        val token = viewModel.processPastedText(pasted)
        assertEquals("[Pasted#1]", token)

        viewModel.sendMessage("Compare $token with the file", false)
        val deadline = System.currentTimeMillis() + 20_000
        // Loops until activeJob exists and is completed and isStreaming is false, or until 20 s
        // pass. The extra idle after the loop runs main-thread work posted at the very end.
        while ((viewModel.activeJob?.isCompleted != true || viewModel.isStreaming.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val stored = runBlocking { repository.getMessages(viewModel.activeSessionId) }
        assertEquals(listOf("user", "assistant"), stored.map { it.role })
        val parts = JSONArray(stored[0].partsJson)
        // Part 0 is the text as typed, with the token kept where the paste was. The later parts
        // are media objects, notes.txt first and then the paste saved as Pasted_1.txt, each
        // written under filesDir at its relativePath.
        assertEquals("Compare [Pasted#1] with the file", parts.getJSONObject(0).getString("value"))
        val media = (1 until parts.length()).map { parts.getJSONObject(it).getJSONObject("value") }
        assertEquals(listOf("notes.txt", "Pasted_1.txt"), media.map { it.getString("originalFileName") })
        assertEquals(listOf("beta gamma", pasted), media.map { File(context.filesDir, it.getString("relativePath")).readText() })
        // A successful send empties the attachment list.
        assertTrue(viewModel.attachmentsState.value.isEmpty())

        val reply = ChatRepository.summarizeParts(stored[1].partsJson)
        // The model got the paste's text in place of the token, followed by the file as [File:
        // notes.txt], a newline and its content. The count of 257 words is Compare, 250 alphas,
        // with, the, file[File:, notes.txt], beta and gamma.
        assertEquals("You said: \"Compare $pasted with the file[File: notes.txt]\nbeta gamma\" (257 words, 0 earlier messages).", reply)
        assertEquals("stand-in-claude", stored[1].modelId)
        // The first shown message labels both files by name, the saved paste included.
        assertEquals(listOf("notes.txt", "Pasted_1.txt"), viewModel.messages.value[0].attachmentLabels)
    }

    /** A session bound to a model entry (the binding is stored as JSON, as TeamToolHandler writes it) is answered by that entry. */
    @Test fun aBoundSessionIsAnsweredByItsEntry() {
        val store = SettingsStore(context)
        val repository = ChatRepository(db.chatDao())
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-bound", "Stand-in Bound", inputModalities = listOf("text")), uuid = "e2"))
            store.updateApiKey("p1", "test-key")
            repository.dao.insertSession(com.priviren.app.data.db.ChatSessionEntity("s-bound", "Bound", "stand-in-claude", 1, 1,
                modelBinding = """{"type":"entry","entryId":"e2"}"""))
        }
        val viewModel = ChatViewModel("s-bound", repository, store, context, null, null, null, null, null, null, null)
        viewModel.sendMessage("hello", false)
        val deadline = System.currentTimeMillis() + 20_000
        while ((viewModel.activeJob?.isCompleted != true || viewModel.isStreaming.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val stored = runBlocking { repository.getMessages("s-bound") }
        assertEquals("stand-in-bound", stored.last().modelId)
    }
}
