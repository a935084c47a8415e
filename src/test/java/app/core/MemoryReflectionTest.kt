/*
 * Exercises one manual reflection end to end: a settings store holds one OpenAI-format provider
 * pointing at a local server, a bot is bound to that provider's model, and a three-message session
 * plus one existing memory entry are seeded. The local server builds its proposals from the prompt
 * it receives, so the assertions pass only if the prompt carries the session id, lists existing
 * entries with their ids and includes the transcript lines tagged by role. Afterwards the writer's
 * entries, their order and sections, and the stored reflection row (applied ops, before text,
 * token count, snapshot) are checked against what the server sent.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.model.ImageEndpointMode
import com.priviren.app.data.db.ProviderDatabase
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Memory reflection: MemoryReflector reads a bot's session, asks the bot's model (a local
 * OpenAI-format server that answers from the prompt it gets) for memory proposals, and applying
 * them writes the entries through MemoryWriter; the run is kept as an applied reflection row.
 */
@RunWith(RobolectricTestRunner::class)
class MemoryReflectionTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Both databases come from shared singletons; close nulls their INSTANCE fields after the
     * test.
     */
    private val db = AppDatabase.getInstance(context)

    // The curator model: proposes to add the last user line of the transcript and to update the
    // first listed entry, citing the session named in the prompt's allowlist.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Only this path is served; any other request the client makes gets no handler and fails.
        createContext("/v1/chat/completions") { exchange ->
            val request = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val messages = request.getJSONArray("messages")
            // The prompt is taken from the last message only, whatever role it has.
            val prompt = messages.getJSONObject(messages.length() - 1).getString("content")
            // The !! makes the handler throw when the prompt lacks a session line, so no reply is
            // sent and the reflection cannot apply anything.
            val session = Regex("session: ([^,\\s]+)").find(prompt)!!.groupValues[1]
            // Only the first listed entry is found, so the update always targets the one seeded
            // entry.
            val entryId = Regex("- \\[id=([^\\]]+)\\]").find(prompt)!!.groupValues[1]
            // With the seeded transcript this is "The deploy script lives in tools/deploy.sh.",
            // which later appears as the added entry.
            val lastUserLine = prompt.lines().last { it.startsWith("[user] ") }.removePrefix("[user] ")
            // One sources array is shared by both proposals, each citing the session found in the
            // prompt.
            val sources = JSONArray().put(JSONObject().put("kind", "session").put("id", session))
            val proposals = JSONArray()
                .put(JSONObject().put("op", "add").put("topic", "Deploy").put("content", lastUserLine)
                    .put("reason", "stated by the user").put("sources", sources))
                .put(JSONObject().put("op", "update").put("entry_id", entryId).put("content", "Answers stay short, in plain English.")
                    .put("reason", "restated").put("sources", sources))
            val reply = JSONObject()
                .put("choices", JSONArray().put(JSONObject().put("finish_reason", "stop")
                    .put("message", JSONObject().put("role", "assistant").put("content", proposals.toString()))))
                .put("usage", JSONObject().put("prompt_tokens", prompt.split(Regex("\\s+")).size).put("completion_tokens", proposals.length()))
            val bytes = reply.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The exact byte length is sent, so the body is written without chunked encoding.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Port 0 binds a free port; the provider's base URL reads it back from server.address.
        start()
    }

    @After fun close() {
        server.stop(0)
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun aReflectionRunProposesEntriesAndApplyingWritesThemThroughTheMemoryWriter() = runBlocking {
        val settings = SettingsStore(context)
        // Writes are made only after the store has finished loading; if loading takes longer than
        // 5 seconds the timeout throws and the test fails.
        withTimeout(5000) { settings.loading.join() }
        settings.saveProvider(ProviderInstance("p1", "Local", ProviderKind.openAI, ProviderType.apiKey, true, 1L,
            "http://127.0.0.1:${server.address.port}/v1", false, null, false, ImageEndpointMode.auto, null, false, false, null))
        // The model entry and API key are tied to provider p1, the provider the bot names below.
        settings.updateModelEntry(ModelEntry3("p1", ModelConfig("curator-model", "Curator"), uuid = "e1"))
        settings.updateApiKey("p1", "test-key")

        // The bot's provider and model ids are what route the reflection's model call to the local
        // server.
        db.teamBotDao().upsert(TeamBotEntity(id = "bot-1", handle = "writer", name = "Writer", role = "docs",
            providerInstanceId = "p1", modelId = "curator-model", createdAt = 1, updatedAt = 1))
        db.chatDao().insertSession(ChatSessionEntity(id = "s1", modelId = "m", createdAt = 1, updatedAt = 5, botId = "bot-1"))
        val chat = ChatRepository(db.chatDao())
        fun text(value: String) = JSONArray().put(JSONObject().put("type", "text").put("value", value)).toString()
        chat.insertMessage("s1", "user", text("Please keep answers short."))
        chat.insertMessage("s1", "assistant", text("Sure."))
        // This last user line is the one the server turns into the add proposal.
        chat.insertMessage("s1", "user", text("The deploy script lives in tools/deploy.sh."))

        val writer = MemoryWriter(
            TeamMemoryStore(db, db.teamBotDao(), db.teamMemberDao(), db.teamMemberDao(), db.memoryDao(), db.teamTaskDao(), db.chatDao()),
        )
        // This entry's text becomes the "before" value of the update and must appear in the run's
        // before snapshot.
        writer.writeBotMemory("bot-1", null, "The user likes short answers.", "asked", null, MemorySource("session", "s1"), "s1", null)
        val existing = writer.loadBotEntries("bot-1").single()
        val repository = MemoryRepository(db.teamBotDao(), db.memoryDao(), db.memoryReflectionDao(), db.teamTaskDao(), db.chatDao(), chat)
        val reflector = MemoryReflector(repository, writer, ReflectionModelClient(settings, context),
            CoroutineScope(Dispatchers.IO), { true }, null, { null })

        val result = reflector.reflectOnBot("bot-1", "manual", null, "s1", 3)

        // The run's reason is the failure message, so a refused run shows why.
        assertEquals(result.reason, "applied", result.status)
        val entries = writer.loadBotEntries("bot-1")
        // The updated entry keeps its place and id at index 0; the added entry follows under the
        // Deploy topic.
        assertEquals(listOf("Answers stay short, in plain English.", "The deploy script lives in tools/deploy.sh."), entries.map { it.text })
        assertEquals("Deploy", entries[1].section)
        assertEquals(existing.id, entries[0].id)
        val run = db.memoryReflectionDao().getRecentReflections("bot-1", 5).single()
        assertEquals("applied", run.status)
        val applied = JSONArray(run.appliedJson)
        // Applied ops keep the server's order, add then update, so index 1 holds the update and
        // its before text.
        assertEquals(listOf("add", "update"), (0 until applied.length()).map { applied.getJSONObject(it).getString("op") })
        assertEquals("The user likes short answers.", applied.getJSONObject(1).getString("before"))
        assertEquals(2, run.tokensOut)
        assertTrue(run.beforeSnapshot!!.contains("The user likes short answers."))
    }
}
