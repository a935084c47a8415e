/*
 * Runs TeamDeleteAction twice on the same deleting flag against the app container's real database.
 * The toast text is read back through ShadowToast. The first run, with a task in status running,
 * must reset the flag and keep the room. The second run, after the task is marked done, must also
 * remove the member list and the task rows.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Teams: deleting a team through the first commit's TeamDeleteAction and the container's
 * team deletion: refused with a toast while a task of the team runs, then the room and its rows go.
 */
@RunWith(RobolectricTestRunner::class)
class TeamDeleteTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    @Test fun aTeamIsDeletedOnlyWhenNoTaskRuns() = runBlocking {
        val db = app.container.database
        // The chief is both default and leader and leads the room, so the summary's count of 2 is
        // the chief plus the writer.
        db.teamBotDao().upsert(TeamBotEntity(id = "chief", handle = "chief", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
        db.teamBotDao().upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Writer", createdAt = 1L, updatedAt = 1L))
        val rooms = app.container.teamProjectRepository
        val room = (rooms.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room
        val task = TeamTaskEntity(id = "t1", roomId = room.id, fromBotId = "user", toBotId = "chief", sessionId = null, title = "Plan",
            instruction = "Plan it", status = "running", createdAt = 1L, updatedAt = 1L)
        db.teamTaskDao().upsert(task)
        // The flag starts true, so the assertion below proves the refused run set it back to
        // false.
        val deleting = mutableStateOf(true)

        TeamDeleteAction(app, TeamRoomSummary(room, 2, null), app, deleting).run()
        assertFalse(deleting.value)
        assertEquals("Stop running tasks before deleting", ShadowToast.getTextOfLatestToast())
        assertNotNull(rooms.getRoomById(room.id))

        // The upsert uses the same id, so it replaces the running row instead of adding a second
        // task.
        db.teamTaskDao().upsert(task.copy(status = "done"))
        TeamDeleteAction(app, TeamRoomSummary(room, 2, null), app, deleting).run()
        assertEquals("Deleted Launch", ShadowToast.getTextOfLatestToast())
        assertNull(rooms.getRoomById(room.id))
        // The member ids and the tasks are checked separately, because removing the room row alone
        // would leave them behind.
        assertEquals(emptyList<String>(), rooms.listMemberBotIds(room.id))
        assertEquals(0, db.teamTaskDao().getTasksForRoom(room.id).size)
    }
}
