/*
 * Presses the brief editor's save and clear actions by invoking DialogActionCall with mode 0 and
 * then mode 1, passing the runBlocking scope, whose child jobs the test then joins. The state
 * holders start out with an old message, a brief but an empty draft, and updatedBy set to writer.
 * Those starting values let each check show which holder the action rewrote.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.TeamRoomEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Team brief: the first commit's save and clear buttons of the brief editor
 * (DialogActionCall, modes 0 and 1) run SettingsWidgets.saveTeamBrief, whose save (the first
 * commit's TeamRoomLoader) writes the brief through MemoryWriter into the room's entries and the
 * room's brief, reloads the brief, the room and its entries, then shows the saved or cleared text
 * and ends the save.
 */
@RunWith(RobolectricTestRunner::class)
class TeamBriefSaveTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val writer = MemoryWriter(
        TeamMemoryStore(db, db.teamBotDao(), db.teamMemberDao(), db.teamMemberDao(), db.memoryDao(), db.teamTaskDao(), db.chatDao()),
    )

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun briefIsSavedAndCleared() = runBlocking {
        val stored = TeamRoomEntity(id = "room-1", name = "Docs team", leaderBotId = null, createdAt = 1, updatedAt = 1)
        db.teamMemberDao().upsertRoom(stored)
        val saving = mutableStateOf(false)
        val message = mutableStateOf<String?>("old message")
        val brief = mutableStateOf("Ship the user guide by Friday.")
        val draft = mutableStateOf("")
        val room = mutableStateOf<TeamRoomEntity?>(stored)
        val updatedBy = mutableStateOf<String?>("writer")
        val entries = mutableStateOf<List<TeamBriefRevision>>(emptyList())
        val selected = mutableStateOf<TeamBriefRevision?>(null)
        val confirm = mutableStateOf<TeamBriefRevision?>(null)
        // The this passed in is the runBlocking scope; mode selects the action, 0 to save and 1 to
        // clear.
        fun press(mode: Int) {
            DialogActionCall(writer, this, saving, message, "room-1", "Saved", "Memory cleared", brief, draft, room, updatedBy,
                entries, selected, confirm, mode).invoke()
        }

        press(0)
        // saving is already true, but the launched work has not run yet: runBlocking's one thread
        // only runs it once this code suspends.
        assertTrue(saving.value)
        // Joining every child of runBlocking's job lets the save finish before any of its state is
        // checked.
        coroutineContext[Job]!!.children.toList().joinAll()
        assertEquals("Saved", message.value)
        assertFalse(saving.value)
        assertTrue(brief.value, brief.value.contains("Ship the user guide by Friday."))
        assertEquals(brief.value, draft.value)
        assertEquals(brief.value, writer.loadTeamBrief("room-1"))
        // A save from the editor is stored with "user" as its author.
        assertEquals("user", db.teamMemberDao().getRoom("room-1")!!.briefUpdatedBy)
        assertEquals(1, entries.value.size)
        assertEquals("user", room.value!!.briefUpdatedBy)
        // After the reload, updatedBy no longer holds the initial "writer".
        assertNull(updatedBy.value)

        press(1)
        coroutineContext[Job]!!.children.toList().joinAll()
        assertEquals("Memory cleared", message.value)
        // Clearing empties the shown brief, the stored brief and the revision list.
        assertEquals("", brief.value)
        assertEquals("", writer.loadTeamBrief("room-1"))
        assertTrue(entries.value.isEmpty())
    }
}
