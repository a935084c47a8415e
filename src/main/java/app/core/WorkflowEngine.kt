package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.WorkflowRunEntity
import com.priviren.app.security.license.LicenseContext
import java.util.concurrent.Callable
import kotlin.coroutines.cancellation.CancellationException

/**
 * What [WorkflowRunner.startRun] needs to start a run: a source of fresh run ids, the repository
 * whose app holds the database and the scope runs are launched in, and the work of one run
 * (build the node executors, run the definition, record its events), given the run id, the
 * definition and the license context the start was checked against.
 *
 * startRun takes this class where the first commit names its parameter UsageBudgetDao (an unrelated
 * DAO of that name stands elsewhere).
 */
class WorkflowEngine {
    lateinit var idProvider: () -> Any?
    lateinit var repository: WorkflowRepository
    lateinit var launchContinuation: suspend (String, WorkflowDefinition, LicenseContext?) -> Unit
}

/** Thrown when a workflow cannot be started, e.g. when the license does not allow workflows. */
class WorkflowRunException(message: String) : Exception(message)

/**
 * The job [WorkflowRunner.startRun] launches for run [runId]: runs the engine's launch. When the
 * launch itself fails (not a cancellation), the run's row is marked FAILED with the error, so no run
 * stays RUNNING after its job ended.
 */
class WorkflowRunBody(
    private val engine: WorkflowEngine,
    private val runId: String,
    private val definition: WorkflowDefinition,
    private val license: LicenseContext?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            engine.launchContinuation(runId, definition, license)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val dao = engine.repository.app.container.database.workflowRunDao()
            val run = dao.getRun(runId) ?: return
            if (run.finishedAt != null) return
            val failed = run.copy(
                status = WorkflowRunEntity.STATUS_FAILED,
                finishedAt = System.currentTimeMillis(),
                error = t.message ?: t.javaClass.simpleName,
            )
            RoomThemeCalls.w(dao.database as AppDatabase_Impl, WorkflowRunWriter(dao, failed, 1))
        }
    }
}

/** Completion handler of a run's job: kind 0 drops the job of [runId] from [WorkflowRunner.runningJobs]. */
class RunCompletionHandler(private val runId: String, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        WorkflowRunner.runningJobs.remove(runId)
    }
}

/**
 * The run DAO's write of one workflow_runs row (called in a transaction): kind 0 inserts it
 * (replacing a row with the same run id), kind 1 updates the stored row with its run id.
 */
class WorkflowRunWriter(
    private val dao: WorkflowRunDao,
    private val run: WorkflowRunEntity,
    private val kind: Int,
) : Callable<Unit> {
    override fun call() {
        if (kind == 0) {
            MultiEntityInsertAdapter(dao.database, 14).insert(run)
        } else {
            EntityUpdateAdapter(dao.database, 4).handle(run)
        }
    }
}
