/*
 * Drives bot_memory_write and team_brief_write through a MemoryToolExecutor bound to one bot and
 * its session, with the results read back through the same MemoryWriter. A first write must
 * succeed and land as the bot's only entry with the session as its source; repeating the same
 * arguments must succeed again without adding a row; a forced write and a brief write must both
 * fail and leave the single entry in place.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The agent's memory tool: bot_memory_write through MemoryToolExecutor stores a conclusion in
 * the bot's own memory, which the writer then lists and reads back; a repeat is reported as already
 * there, and force or a brief write by a non-leader is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MemoryToolExecutorTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val writer = MemoryWriter(
        TeamMemoryStore(db, db.teamBotDao(), db.teamMemberDao(), db.teamMemberDao(), db.memoryDao(), db.teamTaskDao(), db.chatDao()),
    )

    /**
     * Nulls the database singleton so each test's getInstance starts over.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun memoryToolStoresAndTheWriterListsAndReadsItBack() = runBlocking {
        db.teamBotDao().upsert(TeamBotEntity(id = "bot-1", handle = "writer", name = "Writer", role = "docs", createdAt = 1, updatedAt = 1))
        db.chatDao().insertSession(ChatSessionEntity(id = "s1", modelId = "m", createdAt = 1, updatedAt = 5, botId = "bot-1"))
        // The session id given here is what the stored entry later reports as its source.
        val executor = MemoryToolExecutor(writer, "bot-1", null, false, "s1")
        val args = """{"topic":"Style","text":"The user wants short answers in plain English.","reason":"asked twice"}"""

        val written = executor.executeMemoryTool("bot_memory_write", args)
        assertTrue(written.output, written.success)
        // Success is told apart from a duplicate by the output's opening text, not only by the
        // flag.
        assertTrue(written.output.startsWith("已写入你的私有记忆"))
        val entry = writer.loadBotEntries("bot-1").single()
        assertEquals("Style", entry.section)
        assertEquals("The user wants short answers in plain English.", entry.text)
        assertEquals("session", entry.sourceKind)
        assertEquals("s1", entry.sourceId)
        assertTrue(writer.loadBotMemory("bot-1").contains("The user wants short answers in plain English."))

        // A repeat reports success rather than failure, yet adds no row.
        val again = executor.executeMemoryTool("bot_memory_write", args)
        assertTrue(again.success)
        assertTrue(again.output.startsWith("这条结论已经在记忆里了"))
        assertEquals(1, writer.loadBotEntries("bot-1").size)

        // Setting force makes the call fail even with text and reason present.
        val forced = executor.executeMemoryTool("bot_memory_write", """{"text":"Prefers metric units everywhere.","reason":"x","force":true}""")
        assertFalse(forced.success)
        assertFalse(executor.executeMemoryTool("team_brief_write", """{"text":"Ship the guide by Friday."}""").success)
        // Neither refused call may have written anything.
        assertEquals(1, writer.loadBotEntries("bot-1").size)
    }
}
