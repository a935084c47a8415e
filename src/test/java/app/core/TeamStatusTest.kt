/*
 * Builds a TeamService by hand over one Robolectric database. Collaborators that the status path
 * does not use get empty lambdas or null. The test creates three tasks, one failure and one
 * activity digest for a two-member room. It then checks the per-member roster that buildTeamStatus
 * gives the leader, that a non-leader gets null, and that observeTasksByRoom returns all three
 * titles.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamBotEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Team status: the room leader asks the task coordinator for its team's roster (tasks, ETA, reports, failures) and the room's tasks. */
@RunWith(RobolectricTestRunner::class)
class TeamStatusTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    /**
     * Clears the instance that getInstance filled above, so that later tests do not reuse this
     * database.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    /**
     * The name is the handle with its first letter capitalised, so writer becomes Writer, and
     * leader sets both isDefault and isLeader.
     */
    private fun bot(id: String, handle: String, role: String, leader: Boolean = false, caps: String? = null) =
        TeamBotEntity(id = id, handle = handle, name = handle.replaceFirstChar { it.uppercase() }, role = role, capabilities = caps,
            isDefault = if (leader) 1 else 0, isLeader = if (leader) 1 else 0, createdAt = 1L, updatedAt = 1L)

    @Test fun leaderSeesEachMembersTasksReportsAndFailures() = runBlocking {
        val bots = db.teamBotDao()
        bots.upsert(bot("chief", "priviren", "Team lead", leader = true))
        // The role has a second line and the capabilities are a JSON array string, yet the roster
        // below expects the role as Writer and the capabilities as listOf("draft").
        bots.upsert(bot("writer", "writer", "Writer\ndrafts texts", caps = "[\"draft\"]"))
        bots.upsert(bot("coder", "coder", "Coder"))
        // The room is made through this repository, with the chief as leader and the writer and
        // coder as members.
        val rooms = TeamRepository(KeyValueStore(db), bots, db.chatSessionDao())
        val room = (rooms.createGroupRoom("Launch", listOf("writer", "coder"), "chief", "manual") as RosterResult.RoomCreated).room
        val tasks = TeamTaskRepository(TransactionRunner(db.teamTaskDao()))
        val activity = TeamActivityInjector(db.teamActivityDao())
        val checkpoints = TaskCheckpointRepository(db.taskCheckpointDao(), null)
        val steps = TaskStepRepository(TaskStepDao(db as AppDatabase_Impl))
        val ledger = UsageLedgerRepository(
            db.usageLedgerDao(), db.usageBudgetDao(), db.usagePeriodStateDao(), db.usageLedgerGapDao(), db.teamMemberDao(),
        ) { }
        // An Unconfined scope runs launched coroutines on the calling thread until they first
        // suspend, and the budget's last lambda returns 0L.
        val service = TeamService(
            CoroutineScope(Dispatchers.Unconfined), tasks,
            BotRepository(bots, db.chatSessionDao(), KeyValueStore(db), FileResolver(File(context.filesDir, "avatars")), db.teamMemoryDao()),
            rooms, MessageStore(ChatRepository(db.chatSessionDao())), Thunk { null }, checkpoints, WorkspaceRepository(checkpoints, steps), steps,
            MemoryStore(context), { _, _, _, _ -> }, null, object : OperationRecorder {}, { _, _, _, _ -> }, { _, _ -> },
            { _, _, _, _, _ -> }, UsageBudget(ledger, { }) { 0L }, activity, maxAttempts = 3,
        )

        // The writer runs one task (ETA 150 s) and has a second one queued behind it; the coder's task failed.
        val draft = (tasks.createTask(room.id, "chief", "writer", null, "Draft the launch post", "Draft", deliverablePath = "post.md",
            acceptance = null, firstOutputEtaSeconds = 150L, fallback = null) as DispatchedTask).task
        // The writer already has the draft task, so this one is stored as pending, as the
        // assertion at the end of the setup checks.
        val queued = tasks.createTask(room.id, "chief", "writer", null, "Polish it", "Polish", deliverablePath = null,
            acceptance = null, firstOutputEtaSeconds = null, fallback = null) as DispatchedTask
        val build = (tasks.createTask(room.id, "chief", "coder", null, "Build the page", "Build", deliverablePath = null,
            acceptance = null, firstOutputEtaSeconds = null, fallback = null) as DispatchedTask).task
        // The reason given here comes back as the coder's lastFailure.
        tasks.markFailed(build.id, "disk full")
        // The digest's target, post.md, is what the writer's recentTargets must list.
        activity.recordDigest(room.id, "writer", "post.md", "outline done")

        val status = service.buildTeamStatus(room.id, "chief")!!
        assertEquals(room.id, status.roomId)
        assertEquals("Launch", status.teamName)
        // Destructuring takes the first two roster entries, so the roster must list the writer
        // before the coder.
        val (writer, coder) = status.roster.map { it as TeamTaskRosterEntry }
        // activeTasks is 2, counting the running draft and the pending polish, and runningTask
        // shows the title Draft with its 150 s ETA as 2min.
        assertEquals(listOf("writer", "Writer", listOf("draft"), 2, "「Draft」 · ETA 2min", listOf("post.md")),
            listOf(writer.handle, writer.role, writer.capabilities, writer.activeTasks, writer.runningTask, writer.recentTargets))
        assertEquals("pending", queued.task.status)
        assertEquals(draft.status, "running")
        // The failed task leaves the coder with no active or running task, but its status and
        // error are kept as the last ones.
        assertEquals(listOf(0, "failed", null, "disk full"), listOf(coder.activeTasks, coder.lastTaskStatus, coder.runningTask, coder.lastFailure))
        // Only the room's leader gets the status.
        assertNull(service.buildTeamStatus(room.id, "writer"))
        // The room's task list (the tasks panel's flow) reads them back.
        assertEquals(setOf("Draft", "Polish", "Build"), service.observeTasksByRoom(room.id).first().map { it.title }.toSet())
    }
}
