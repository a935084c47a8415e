package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.AetherApp
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Team write gate: a tool call of a session bound to a team room takes a write lease on the team file it writes;
 * another writer of that file waits and is refused while the lease is held, writes outside the team folder pass
 * unleased, and releasing the owner's leases (or changing the session's owner, as TeamService does) frees the file.
 * The gate's lease store is the container's team workspace store, registered when the app starts.
 */
@RunWith(RobolectricTestRunner::class)
class TeamWriteGateTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    // The store the container registers with the gate at start (AppServices.initialize).
    private val store = (context as AetherApp).container.teamWorkspaceRepository
    private val key = "file:/var/aether/team/notes.md"

    @After fun close() {
        TeamWriteGate.leaseStore = null
        TeamWriteGate.clock = { System.currentTimeMillis() }
        TeamRoomStore.roomBySession.clear()
        AppDatabase.INSTANCE = null
    }

    @Test fun teamFileWritesAreLeasedHeldAndReleased() = runBlocking {
        // The app's start work sweeps leases whose owner task is not running (TeamTaskWatchdog): stop it first.
        (context as AetherApp).appScope.coroutineContext.job.cancelAndJoin()
        // For a session in no room every write passes unleased.
        val free = TeamWriteGate.gateToolWrite("s-task", "file_write", """{"path":"/var/aether/team/notes.md"}""")
        assertTrue(free.allowed); assertNull(free.key)

        assertSame(store, TeamWriteGate.leaseStore)
        // Each clock read moves 3 s on, so the 5 s wait of a chat turn times out after one 400 ms poll.
        var offset = 0L
        TeamWriteGate.clock = { offset += 3_000; System.currentTimeMillis() + offset }
        TeamRoomStore.bindSessionToRoom("s-task", "room1")
        TeamRoomStore.bindSessionToRoom("s-chat", "room1")

        // A task's shell redirection into the team folder takes the lease under the task id.
        val first = TeamWriteGate.gateToolWrite("s-task", "shell_execute", """{"command":"echo hi > /var/aether/team/notes.md"}""", "task:A")
        assertTrue(first.allowed)
        assertEquals(key, first.key)
        assertEquals("task:A", first.ownerId)
        assertEquals("A", store.findActiveLease("room1", key)?.taskId)

        // A chat turn writing the same file (team: form) waits 5 s and is refused, naming the holding task.
        val held = TeamWriteGate.gateToolWrite("s-chat", "file_write", """{"path":"team:notes.md"}""")
        assertFalse(held.allowed)
        assertEquals(5_000L, held.waitedMs)
        assertEquals(key, held.key)
        assertEquals("turn:s-chat", held.ownerId)
        assertTrue(held.message, held.message.contains("任务 A"))

        // A write outside the team folder, and a read, pass without a lease.
        val outside = TeamWriteGate.gateToolWrite("s-chat", "file_write", """{"path":"/sdcard/x.txt"}""")
        assertTrue(outside.allowed); assertNull(outside.key); assertEquals(0L, outside.waitedMs)
        assertTrue(TeamWriteGate.gateToolWrite("s-chat", "file_read", """{"path":"/var/aether/team/notes.md"}""").allowed)

        // A team write whose path cannot be resolved ("..") passes but is counted.
        val before = TeamWriteGate.unresolvedCount
        val unresolved = TeamWriteGate.gateToolWrite("s-chat", "shell_execute", """{"command":"rm -rf /var/aether/team/../etc"}""")
        assertTrue(unresolved.allowed); assertNull(unresolved.key)
        assertEquals(before + 1, TeamWriteGate.unresolvedCount)

        // When the task ends its leases are released, and the chat turn gets the file.
        TeamWriteGate.releaseWaiters("task:A")
        assertNull(store.findActiveLease("room1", key))
        TeamWriteGate.updateOwner("s-chat", "turn:chief:s-chat")
        val second = TeamWriteGate.gateToolWrite("s-chat", "file_edit", """{"path":"/var/aether/team/notes.md"}""")
        assertTrue(second.allowed)
        assertEquals("turn:chief:s-chat", store.findActiveLease("room1", key)?.taskId)

        // Handing the session to another owner releases what the previous owner held.
        TeamWriteGate.updateOwner("s-chat", "task:B")
        assertNull(store.findActiveLease("room1", key))
    }
}
