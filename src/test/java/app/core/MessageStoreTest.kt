/*
 * Writes a task transcript through MessageStore over ChatRepository and reads it back as model
 * history. A user message is added first, then a batch of assistant and user rows holding text, a
 * tool call and a tool result as parts JSON, plus one row whose parts are not JSON. The loaded
 * history must keep the order, drop the unparsable row, decode the call's input into arguments and
 * map a false success to an error result.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The team task transcript store (MessageStore over ChatRepository): a written batch of user and
 * assistant rows reads back as the model's history, text, tool call and tool result parts in order;
 * a row with bad parts JSON is left out.
 */
@RunWith(RobolectricTestRunner::class)
class MessageStoreTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun savesAndLoadsTheTranscript() = runBlocking {
        val repository = ChatRepository(db.chatDao())
        // The transcript rows need this session row to exist first.
        repository.dao.insertSession(ChatSessionEntity(id = "t1", title = "task", modelId = "m", createdAt = 1, updatedAt = 1))
        val store = MessageStore(repository)
        store.addUserMessage("t1", "List the files")
        store.saveMessages("t1", listOf(
            PartInput("assistant", """[{"type":"text","value":"Looking."},{"type":"toolUse","value":{"toolUseId":"c1","name":"ls","input":"{\"path\":\"/\"}"}}]"""),
            PartInput("user", """[{"type":"toolResult","value":{"toolUseId":"c1","name":"ls","output":"a.txt","success":false}}]"""),
            PartInput("assistant", "not json"),
        ))

        val history = store.loadMessages("t1")
        // Four rows were written but the "not json" row is dropped, leaving three.
        assertEquals(listOf(MessageRole.USER, MessageRole.ASSISTANT, MessageRole.USER), history.map { it.role })
        assertEquals("List the files", history[0].content)
        assertEquals("Looking.", history[1].content)
        // The tool call is the second part of the assistant message, after its text.
        val call = history[1].contentParts[1] as ToolUsePart
        assertEquals("ls", call.name)
        // The call's input string is parsed, so the path argument reads back as a JSON field.
        assertEquals("/", call.args.getString("path"))
        val result = history[2].contentParts.single() as ToolResult2
        assertEquals("c1", result.id)
        assertEquals("a.txt", result.content)
        // A success of false in the stored result becomes isError true.
        assertTrue(result.isError)
        // Every loaded message keeps the id of its database row.
        assertTrue(history.all { it.dbMessageId != null })
    }
}
