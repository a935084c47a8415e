/*
 * Creates a room with one task for the writer and gives out three leases in it. One is held by
 * that task's id, one by an id with no stored task, and one by a turn: holder. Then it invokes
 * SyncTeamTaskIdsLambda once and checks which leases are still active.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team task watchdog's lease reclaim: team-file write leases held by tasks that no longer run are freed. */
@RunWith(RobolectricTestRunner::class)
class TeamLeaseReclaimTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    @Test fun leasesOfTasksNoLongerRunningAreReclaimed() = runBlocking {
        val container = app.container
        val bots = container.database.teamBotDao()
        bots.upsert(TeamBotEntity(id = "chief", handle = "priviren", name = "Chief", role = "Lead", isDefault = 1, isLeader = 1, createdAt = 1L, updatedAt = 1L))
        bots.upsert(TeamBotEntity(id = "writer", handle = "writer", name = "Writer", role = "Writer", createdAt = 1L, updatedAt = 1L))
        val room = (container.teamProjectRepository.createGroupRoom("Launch", listOf("writer"), "chief", "manual") as RosterResult.RoomCreated).room
        // The first assertion below expects this task to still hold its lease, so it relies on the
        // task counting as running.
        val running = (container.teamTaskRepository.createTask(room.id, "chief", "writer", null, "Draft the post", "Draft",
            deliverablePath = "post.md", acceptance = null, firstOutputEtaSeconds = null, fallback = null) as DispatchedTask).task
        val leases = container.teamWorkspaceRepository
        leases.acquireLease(room.id, "file:/var/aether/team/post.md", running.id)
        // No stored task has this id, so this is the lease the reclaim must free.
        leases.acquireLease(room.id, "file:/var/aether/team/old.md", "task-gone")
        // This holder is a turn: string, not a task id, so the reclaim has to tell it apart from
        // task holders.
        leases.acquireLease(room.id, "file:/var/aether/team/notes.md", "turn:chief")

        // The lambda is built and invoked in one expression, and it runs once and synchronously,
        // inside runBlocking.
        SyncTeamTaskIdsLambda(container)()

        assertEquals(running.id, leases.findActiveLease(room.id, "file:/var/aether/team/post.md")?.taskId)
        assertNull(leases.findActiveLease(room.id, "file:/var/aether/team/old.md"))
        // A chat turn's lease is kept while turns count as alive.
        assertNotNull(leases.findActiveLease(room.id, "file:/var/aether/team/notes.md"))
    }
}
