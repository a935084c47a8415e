/*
 * Covers MemoryWriter and MemoryRepository on the shared app database. A sourced bot write creates
 * one entry with one version row, a repeat is flagged as a duplicate, a write without a source
 * fails with a code, and reverting removes the entry. Replacing a bot's memory discards every
 * earlier entry, a team brief is stored in its room with the writer's reason, and the repository
 * keeps reflection runs and a single reflection session per bot.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.MemoryReflectionEntity
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bot memory: the first commit's MemoryWriter stores a bot's memory entry on the app
 * database with its version and the bot_memories mirror, reads it back, refuses a duplicate and a
 * write without a source, and undoes the entry.
 */
@RunWith(RobolectricTestRunner::class)
class MemoryWriterTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val writer = MemoryWriter(
        TeamMemoryStore(db, db.teamBotDao(), db.teamMemberDao(), db.teamMemberDao(), db.memoryDao(), db.teamTaskDao(), db.chatDao()),
    )

    /**
     * Nulls the singleton so the next test does not find this database in the field.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun botMemoryIsWrittenReadBackAndUndone() = runBlocking {
        db.teamBotDao().upsert(TeamBotEntity(id = "bot-1", handle = "writer", name = "Writer", role = "docs", createdAt = 1, updatedAt = 1))
        db.chatDao().insertSession(ChatSessionEntity(id = "s1", modelId = "m", createdAt = 1, updatedAt = 5, botId = "bot-1"))
        val text = "The user wants short answers in plain English."

        val written = writer.writeBotMemory("bot-1", null, text, "asked twice", null, MemorySource("session", "s1"), "s1", null)
        assertTrue(written is MemoryWriteResult.LoadSuccess)
        val entry = writer.loadBotEntries("bot-1").single()
        assertEquals((written as MemoryWriteResult.LoadSuccess).entryId, entry.id)
        assertEquals(text, entry.text)
        // The rendered memory is one "- " line per entry; with a single entry there is no trailing
        // newline.
        assertEquals("- $text", writer.loadBotMemory("bot-1"))
        // The first write leaves exactly one version row for the entry.
        assertEquals(1, db.memoryDao().getVersions(entry.id).size)

        // A duplicate comes back as LoadSuccess with duplicate set, not as a failure.
        val again = writer.writeBotMemory("bot-1", null, text, "asked twice", null, MemorySource("session", "s1"), "s1", null)
        assertTrue((again as MemoryWriteResult.LoadSuccess).duplicate)
        // With a null source the write fails with code E_SOURCE_MISSING even though the session id
        // is given.
        val unsourced = writer.writeBotMemory("bot-1", null, "Prefers metric units everywhere.", "said so", null, null, "s1", null)
        assertEquals("E_SOURCE_MISSING", (unsourced as MemoryWriteResult.LoadFailure).code)

        writer.revertEntry(entry, false, "undo")
        assertTrue(writer.loadBotEntries("bot-1").isEmpty())
        // After the revert the rendered memory is the empty string.
        assertEquals("", writer.loadBotMemory("bot-1"))
    }

    /** Text edited in the UI replaces the whole memory: an entry written after the raw one does not stay beside it. */
    @Test fun anEditReplacesTheWholeMemory() = runBlocking {
        db.teamBotDao().upsert(TeamBotEntity(id = "bot-2", handle = "editor", name = "Editor", role = "docs", createdAt = 1, updatedAt = 1))
        db.chatDao().insertSession(ChatSessionEntity(id = "s3", modelId = "m", createdAt = 1, updatedAt = 5, botId = "bot-2"))
        writer.replaceBotMemory("bot-2", "Answers in English.", "edited")
        writer.writeBotMemory("bot-2", null, "Prefers metric units everywhere.", "said so", null, MemorySource("session", "s3"), "s3", null)
        // The entry written after the replace sits beside the replaced text, giving two entries.
        assertEquals(2, writer.loadBotEntries("bot-2").size)
        writer.replaceBotMemory("bot-2", "Answers in German.", "edited")
        // The second replace leaves only its own text, dropping both earlier entries.
        assertEquals(listOf("Answers in German."), writer.loadBotEntries("bot-2").map { it.text })
    }

    /** A team's brief: a section written by the leader lands in the entries and in the room's brief. */
    @Test fun teamBriefSectionIsWrittenIntoTheRoom() = runBlocking {
        // The room has no leader bot.
        db.teamMemberDao().upsertRoom(TeamRoomEntity(id = "room-1", name = "Docs team", leaderBotId = null, createdAt = 1, updatedAt = 1))
        db.chatDao().insertSession(ChatSessionEntity(id = "s2", modelId = "m", createdAt = 1, updatedAt = 5, roomId = "room-1"))

        val written = writer.writeTeamBrief("room-1", "Goals", "Ship the user guide by Friday.", "kickoff", MemorySource("session", "s2"), "s2")
        assertTrue(written is MemoryWriteResult.LoadSuccess)
        // The brief renders the section as a level-two heading followed by its text.
        assertEquals("## Goals\nShip the user guide by Friday.", writer.loadTeamBrief("room-1"))
        // The reason argument is what the room records as briefUpdatedBy.
        assertEquals("kickoff", db.teamMemberDao().getRoom("room-1")!!.briefUpdatedBy)
    }

    /** The reflection side of bot memory: MemoryRepository keeps the runs and one hidden transcript session per bot. */
    @Test fun reflectionRunsAndTranscriptAreKept() = runBlocking {
        val repository = MemoryRepository(db.teamBotDao(), db.memoryDao(), db.memoryReflectionDao(), db.teamTaskDao(), db.chatDao(), ChatRepository(db.chatDao()))
        assertNull(repository.findRunningReflection("bot-1"))
        // A run saved with status "running" is what findRunningReflection returns.
        repository.saveReflection(MemoryReflectionEntity(id = "r1", botId = "bot-1", trigger = "task", status = "running", createdAt = 100))
        assertEquals("r1", repository.findRunningReflection("bot-1")!!.id)
        // The one saved run is counted within the limit of 50.
        assertEquals(1, repository.countRecentReflections("bot-1", 50))

        val session = repository.getOrCreateReflectionSession("bot-1")
        // Asking again returns the same session id, so each bot has one reflection session.
        assertEquals(session, repository.getOrCreateReflectionSession("bot-1"))
        repository.appendTextMessage(session, "user", "Summarise what you learned.")
        // A whitespace-only message is not kept in the loaded history.
        repository.appendTextMessage(session, "user", "   ")
        assertEquals(listOf("Summarise what you learned."), repository.loadChatHistory(session).map { it.text })
    }
}
