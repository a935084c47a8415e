package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.AppDatabase_Impl
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Team write leases through ArtifactStore on the app database: one task holds a file, others wait, leases of gone owners are reclaimed. */
@RunWith(RobolectricTestRunner::class)
class ArtifactStoreLeaseTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)
    private val store = ArtifactStore(TeamWriteLeaseDao(db as AppDatabase_Impl)) { context.filesDir }

    @After fun close() { AppDatabase.INSTANCE = null }

    @Test fun leaseIsHeldRenewedReleasedAndReclaimed() = runBlocking {
        // The app's start work sweeps leases whose owner task is not running (TeamTaskWatchdog): stop it first.
        ApplicationProvider.getApplicationContext<AetherApp>().appScope.coroutineContext.job.cancelAndJoin()
        val now = 1_000_000L
        assertTrue(store.acquireLease("room1", "report.md", "task-a", now))
        assertFalse(store.acquireLease("room1", "report.md", "task-b", now + 1_000)) // held by task-a
        assertTrue(store.acquireLease("room1", "report.md", "task-a", now + 2_000)) // the holder renews
        val lease = store.findActiveLease("room1", "report.md", now + 3_000)!!
        assertEquals("task-a", lease.taskId)
        assertEquals(now, lease.acquiredAt)
        assertEquals(now + 2_000 + 720_000, lease.expiresAt)

        store.releaseLease("room1", "report.md", "task-b") // not the holder: nothing happens
        assertEquals("task-a", store.findActiveLease("room1", "report.md", now + 3_000)?.taskId)
        store.releaseLease("room1", "report.md", "task-a")
        assertNull(store.findActiveLease("room1", "report.md", now + 3_000))

        // After expiry another task may take it.
        assertTrue(store.acquireLease("room1", "a.txt", "task-a", now))
        assertTrue(store.acquireLease("room1", "a.txt", "task-b", now + 720_000))

        // The watchdog scan drops leases whose owner task is no longer running.
        assertTrue(store.acquireLease("room2", "b.txt", "task-c", now))
        val lines = mutableListOf<String>()
        val removed = store.scanExpiredLeases(setOf("task-b"), true, now + 1_000) { lines += it }
        assertEquals(listOf("task-c"), removed.map { it.taskId })
        assertTrue(lines.single().contains("ownerGone=true"))
        assertNull(store.findActiveLease("room2", "b.txt", now + 1_000))
        assertEquals("task-b", store.findActiveLease("room1", "a.txt", now + 720_001)?.taskId)

        assertEquals(File(context.filesDir, "aether-teams/room1/workspace"), store.workspaceDir("room1"))
    }
}
