/*
 * Starts and cancels workflow runs, keeping each launched coroutine Job in runningJobs under its
 * run id. startRun checks the license, writes a RUNNING row, launches the run body on the app
 * scope and registers the job. cancelRun removes the job, cancels it, and rewrites the stored row
 * as CANCELLED with a finish time if the row has not finished.
 */
package app.core

import androidx.room.RoomSQLiteQuery
import app.core.RoomThemeCalls
import android.os.CancellationSignal
import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.WorkflowRunEntity
import com.priviren.app.security.license.LicenseContext
import com.priviren.app.security.license.LicenseDecision
import com.priviren.app.security.license.LicenseFeature
import com.priviren.app.security.license.LicenseGate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

object WorkflowRunner {
    /**
     * A concurrent map, so startRun and cancelRun can add and remove entries from different
     * threads.
     */
    val runningJobs = ConcurrentHashMap<String, Job>()

    suspend fun cancelRun(app: AetherApp, runId: String): Boolean {
        // An unknown or already removed id returns false without touching the database, so
        // cancelling the same run twice does nothing the second time.
        val job = runningJobs.remove(runId) ?: return false
        val cancellationException = CancellationException("workflow cancelled by caller")
        job.cancel(cancellationException)
        val entity = app.container.database.workflowRunDao()
        // Reads at most one row for the run id through RoomThemeCalls.v with a fresh
        // CancellationSignal.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM workflow_runs WHERE run_id = ? LIMIT 1", 1)
        query.bindString(1, runId)
        val cancellationSignal = CancellationSignal()
        val dbQuery = WorkflowRunQuery(entity, query, 1)
        val entity2 = RoomThemeCalls.v(
            entity.database as AppDatabase_Impl,
            cancellationSignal,
            dbQuery,
        ) as WorkflowRunEntity?
        // Only runs that have not finished yet are marked as cancelled.
        if (entity2 != null && entity2.finishedAt == null) {
            val finishedAt = System.currentTimeMillis()
            // The copy keeps every other column and clears error.
            val runEntity = entity2.copy(
                status = "CANCELLED",
                finishedAt = finishedAt,
                error = null,
            )
            RoomThemeCalls.w(
                entity.database as AppDatabase_Impl,
                WorkflowRunWriter(entity, runEntity, 1),
            )
        }
        // True means a job was found and cancelled, even when no row existed or the row was
        // already finished.
        return true
    }

    @Throws(RcloneException::class)
    suspend fun startRun(
        licenseProvider: Thunk,
        workflowId: String,
        definition: WorkflowDefinition,
        engine: WorkflowEngine,
    ): String {
        // A null license is passed to LicenseGate as it is. Only a Restricted decision stops the
        // run, before any id is made or row written.
        val license = licenseProvider.invoke() as LicenseContext?
        if (LicenseGate.evaluate(license, LicenseFeature.WORKFLOW) ==
            LicenseDecision.Restricted
        ) {
            throw RcloneException("workflow requires an active license")
        }
        val value = engine.idProvider.invoke() as String
        val now = System.currentTimeMillis()
        val entity = WorkflowRunEntity(
            value,
            workflowId,
            "RUNNING",
            now,
            null,
            null,
        )
        val repository = engine.repository
        val entity2 = repository.app.container.database.workflowRunDao()
        // The RUNNING row is written before launch, so the run body starts with its row already
        // stored.
        RoomThemeCalls.w(
            entity2.database as AppDatabase_Impl,
            WorkflowRunWriter(entity2, entity, 0),
        )
        val scope = repository.app.appScope
        val job = scope.launch(
            block = DeferredInvokeCoroutine(WorkflowRunBody(engine, value, definition, license)),
        )
        runningJobs[value] = job
        // The completion handler gets the same run id, with 0 as its second argument.
        job.invokeOnCompletion(RunCompletionHandler(value, 0))
        return value
    }
}
