/*
 * Calls loadTeamBrief directly, using Compose mutableStateOf holders as the brief screen's state.
 * Before the call, a room and a bot are seeded and a brief is stored through MemoryWriter with
 * bot:bot-w as its author. The loader fills every holder from the store, and the test then checks
 * each holder in turn.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Team brief: the brief screen's load (SettingsWidgetsTeamBrief.loadTeamBrief) reads a
 * room's brief that a bot wrote through MemoryWriter: the room, the brief (and the draft equal to
 * it), the writing bot's handle and the brief's history, then marks the screen loaded.
 */
@RunWith(RobolectricTestRunner::class)
class TeamBriefLoadTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    /**
     * The writer's TeamMemoryStore works on the same database's DAOs, so the brief it stores is
     * what the loader reads back.
     */
    private val writer = MemoryWriter(
        TeamMemoryStore(db, db.teamBotDao(), db.teamMemberDao(), db.teamMemberDao(), db.memoryDao(), db.teamTaskDao(), db.chatDao()),
    )

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun loadsBriefWrittenByBot() = runBlocking {
        db.teamMemberDao().upsertRoom(TeamRoomEntity(id = "room-b", name = "Docs team", leaderBotId = null, createdAt = 1, updatedAt = 1))
        db.teamBotDao().upsert(TeamBotEntity(id = "bot-w", handle = "scribe", name = "Scribe", role = "notes", createdAt = 1, updatedAt = 1))
        // The author is given as "bot:bot-w", which the loader turns into the bot's handle
        // "scribe".
        writer.storeTeamBrief("room-b", "Release notes go out on Monday.", "bot:bot-w")
        val room = mutableStateOf<TeamRoomEntity?>(null)
        val brief = mutableStateOf("")
        val draft = mutableStateOf("")
        val updatedBy = mutableStateOf<String?>(null)
        val entries = mutableStateOf<List<TeamBriefRevision>>(emptyList())
        val loaded = mutableStateOf(false)

        SettingsWidgetsTeamBrief.loadTeamBrief(writer, "room-b", room, brief, draft, updatedBy, entries, loaded)

        assertEquals("Docs team", room.value!!.name)
        // The check uses contains, not equality; the loaded brief itself is the failure message.
        assertTrue(brief.value, brief.value.contains("Release notes go out on Monday."))
        assertEquals(brief.value, draft.value)
        assertEquals("scribe", updatedBy.value)
        // One store call gives exactly one history revision.
        assertEquals(1, entries.value.size)
        assertTrue(loaded.value)
    }
}
