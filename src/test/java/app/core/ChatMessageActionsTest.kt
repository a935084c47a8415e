package app.core

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.chat.deleteFromMessageCoroutine
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Chat actions on messages: delete from a message on (deleteFromMessageCoroutine) and rerun
 * from a tool block (RerunFromToolBlock), on a stored session opened in the chat view model.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageActionsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val repository = ChatRepository(db.chatDao())
    private val store = SettingsStore(context)
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() {
        server.close()
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    /**
     * Builds one text part in the shape stored in a message's parts array, for example
     * {"type":"text","value":"first"}.
     */
    private fun text(t: String) = JSONObject().put("type", "text").put("value", t)

    /** A session with these rows, opened in a view model (its rows loaded into the list). */
    private fun open(vararg rows: Pair<String, JSONArray>): ChatViewModel {
        val sid = runBlocking {
            val session = repository.createSession("chat", "t", false)
            rows.forEach { (role, parts) -> repository.insertMessage(session.id, role, parts.toString()) }
            session.id
        }
        val vm = ChatViewModel(sid, repository, store, context, null, null, null, null, null, null, null)
        // Returns once the loaded list has as many items as rows were given, so callers can index
        // messages.value in argument order.
        idleUntil { vm.messages.value.size == rows.size }
        return vm
    }

    /**
     * Polls done and idles the main looper between checks so that posted coroutine work runs.
     * After 20 seconds it stops without failing, so a timeout shows up as the caller's assertion
     * failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun deleteFromMessageRemovesItAndTheLaterOnes() {
        val vm = open("user" to JSONArray().put(text("first")), "assistant" to JSONArray().put(text("one")),
            "user" to JSONArray().put(text("second")), "assistant" to JSONArray().put(text("two")))
        val items = vm.messages.value
        // Index 2 is the second user turn, and the last argument passes items 2 and 3 as the rows
        // to drop, which leaves first and one.
        runBlocking { deleteFromMessageCoroutine(items, 2, vm, vm.activeSessionId, items.subList(2, 4)) }

        assertEquals(listOf("first", "one"), runBlocking { repository.getMessages(vm.activeSessionId) }.map { ChatRepository.summarizeParts(it.partsJson) })
        assertEquals(items.subList(0, 2).map { it.id }, vm.messages.value.map { it.id })
        // The session's lastMessage follows the deletion and becomes the text of the last
        // remaining row.
        assertEquals("one", runBlocking { db.chatDao().getSessionById(vm.activeSessionId) }!!.lastMessage)
    }

    @Test fun rerunFromToolBlockSendsTheHistoryCutBeforeIt() {
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
        }
        val toolUse = JSONObject().put("type", "toolUse").put("value", JSONObject().put("toolUseId", "tu-1").put("name", "add"))
        val vm = open("user" to JSONArray().put(text("Add two and three")),
            "assistant" to JSONArray().put(text("Let me add them")).put(toolUse),
            "user" to JSONArray().put(JSONObject().put("type", "toolResult").put("value", JSONObject().put("toolUseId", "tu-1").put("content", "5"))),
            "assistant" to JSONArray().put(text("It is 5")))
        val client = createChatProvider(store.getProvider("p1")!!, "test-key", ModelConfig("stand-in-claude", "Stand-in Claude"), context)

        // Launched as the chat screen does, in the view model's scope on the main thread.
        val rerun = vm.viewModelScope.launch { RerunFromToolBlock(vm, "tu-1", ArrayList(), client, 20, "rerun").run() }
        idleUntil { rerun.isCompleted && vm.activeJob?.isCompleted == true }

        val stored = runBlocking { repository.getMessages(vm.activeSessionId) }.map { ChatRepository.summarizeParts(it.partsJson) }
        // The tool result and the old answer are gone. The new reply quotes Let me add them (4
        // words) with 1 earlier message, which shows the history was cut before the tool block.
        assertEquals(listOf("Add two and three", "Let me add them",
            "You said: \"Let me add them\" (4 words, 1 earlier messages)."), stored)
    }
}
