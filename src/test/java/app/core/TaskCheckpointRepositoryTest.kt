/*
 * Exercises TaskCheckpointRepository on the Robolectric app database. Two checkpoints of one task
 * are saved in rising revision order, then a stale revision is refused. The latest checkpoint read
 * back must equal the second save field for field, including the verification result nested in its
 * snapshot. The helper builds checkpoints that differ only in revision, status, event and
 * timestamp, so an equality check shows that no stored field was lost.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A team task's checkpoint is saved with its state, read back as the latest revision, and listed for resuming. */
@RunWith(RobolectricTestRunner::class)
class TaskCheckpointRepositoryTest {
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
    private val repository = TaskCheckpointRepository(db.taskCheckpointDao(), null)

    /**
     * Clearing the singleton keeps the next test's getInstance call from returning this test's
     * database.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    private fun checkpoint(revision: Long, status: TaskStatus, event: SafeEvent): TaskCheckpoint {
        val result = CriterionVerification(0.9, CriterionStatus.PASSED, "file:out.txt", "file `out.txt` exists", null)
        val snapshot = TaskStateSnapshot(
            "write out.txt", emptyList<String>(), listOf(FileExistsCriterion("out.txt", true)), listOf(FactRef("mode", "draft", "tool")),
            null, null, emptyList<String>(), mapOf("file:out.txt" to result), 0, TaskStatus.RUNNING, null, null,
            emptyList<Any>(), 0, false, false,
        )
        // The timestamp follows the revision, e.g. revision 2 gives 1002, so the two saved
        // checkpoints also differ in time.
        return TaskCheckpoint("task-1", revision, status, snapshot, event, 1_000L + revision)
    }

    @Test fun checkpointIsSavedReadBackAndListedForResume() = runBlocking {
        // saveCheckpoint reports its outcome as a Result; the arguments after the checkpoint are
        // the session id "s1" and two further strings.
        assertTrue(repository.saveCheckpoint(checkpoint(1, TaskStatus.IDLE, SafeEvent.STEP_INTENT_RECORDED), "s1", "app", "Task").isSuccess)
        val second = checkpoint(2, TaskStatus.IDLE, SafeEvent.VERIFICATION_RECORDED)
        assertTrue(repository.saveCheckpoint(second, "s1", "app", "Task").isSuccess)
        // An older revision than the stored one is refused.
        assertTrue(repository.saveCheckpoint(checkpoint(1, TaskStatus.IDLE, SafeEvent.TASK_FINISHED), "s1", "app", "Task").isFailure)

        // The !! turns a missing checkpoint into a test failure here.
        val latest = repository.getLatestCheckpoint("task-1")!!
        assertEquals(second, latest)
        // Reading through toSnapshot under the same "file:out.txt" key shows that the criterion's
        // PASSED verdict survived storage.
        assertEquals(CriterionStatus.PASSED, (latest.stateSnapshot.toSnapshot().verificationState.criteria["file:out.txt"] as CriterionVerification).status)
        // There is one entry, for revision 2 with session "s1": neither the superseded nor the
        // refused save adds an entry.
        assertEquals(listOf(ResumableTaskEntry(second, "s1")), repository.listResumableCheckpoints())
    }
}
