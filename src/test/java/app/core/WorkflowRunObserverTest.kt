/*
 * Writes a run and a node run through the workflow run DAO, then collects WorkflowRunObserver's
 * two flows on an unconfined scope. It polls their values, idling the main looper each time, until
 * each matches the expected value. A later node run and a rewritten run row must then show up,
 * with node runs ordered by start time.
 */
package app.core

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.WorkflowNodeRunEntity
import com.priviren.app.data.db.WorkflowRunEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Workflows, observing a run: WorkflowRunObserver's flows follow the run's row and its node runs (Room
 * observing workflow_runs / workflow_node_runs), so a node run recorded later shows up in start order.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowRunObserverTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    /**
     * Polls up to 200 times at 20 ms apart, about 4 s in all, idling the main looper so queued
     * work can update the flows. On timeout it returns the last read, so the caller's assertEquals
     * reports the value actually seen.
     */
    private fun <T> awaitValue(read: () -> T, expected: T): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (read() == expected) return expected
            Thread.sleep(20)
        }
        return read()
    }

    @Test fun nodeRunsAppearAsTheyAreRecorded() {
        val runs = app.container.database.workflowRunDao()
        runBlocking {
            runs.insertRun(WorkflowRunEntity("run-7", "wf-1", WorkflowRunEntity.STATUS_RUNNING, 10L, null, null))
            runs.insertNodeRun(WorkflowNodeRunEntity("run-7", "fetch", WorkflowNodeRunEntity.STATUS_SUCCESS, 20L, 21L, null, null))
        }
        val observer = WorkflowRunObserver(app, "run-7", "wf-1")
        // The collectors ignore the values; they only keep both flows subscribed while the test
        // reads value.
        val watching = CoroutineScope(Dispatchers.Unconfined)
        watching.launch { observer.runFlow.collect {} }
        watching.launch { observer.nodeRunsFlow.collect {} }

        assertEquals(WorkflowRunEntity.STATUS_RUNNING, awaitValue({ (observer.runFlow.value as WorkflowRunEntity?)?.status }, WorkflowRunEntity.STATUS_RUNNING))
        assertEquals(listOf("fetch"), awaitValue({ observer.nodeRunsFlow.value.map { it.nodeId } }, listOf("fetch")))

        // A node that started earlier is listed first; the run's end is seen too.
        runBlocking {
            // check starts at 15, before fetch at 20, so it is expected first even though it is
            // inserted second. The second insertRun for run-7 is expected to replace the row's
            // status.
            runs.insertNodeRun(WorkflowNodeRunEntity("run-7", "check", WorkflowNodeRunEntity.STATUS_FAILED, 15L, 30L, null, "exit 1"))
            runs.insertRun(WorkflowRunEntity("run-7", "wf-1", WorkflowRunEntity.STATUS_FAILED, 10L, 31L, "exit 1"))
        }
        assertEquals(listOf("check", "fetch"), awaitValue({ observer.nodeRunsFlow.value.map { it.nodeId } }, listOf("check", "fetch")))
        assertEquals(WorkflowRunEntity.STATUS_FAILED, awaitValue({ (observer.runFlow.value as WorkflowRunEntity?)?.status }, WorkflowRunEntity.STATUS_FAILED))
        // Cancelling the scope stops both collectors once the test is done.
        watching.cancel()
    }
}
