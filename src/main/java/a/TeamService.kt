/*
 * Keeps a map of running coroutine jobs keyed by string and a queue of task entities waiting to
 * run, and clearAll stops every job and drops every queued task.
 */
package a

import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.serialization.json.put
import app.core.TaskStepRepository
import app.core.TeamRepository
import app.core.TeamTaskRepository

class TeamService(
    private val git: GitManager,
    private val scope: CoroutineScope,
    private val roomRepository: TeamRepository,
    private val botRepository: TeamBotRepository,
    private val taskRepository: TeamTaskRepository,
    private val sessionStore: TaskStepRepository?,
    private val chiefSessions: com.priviren.app.data.db.WorkspaceRepository,
    private val checkpoints: app.core.TaskCheckpointRepository,
    private val clock: TeamClock,
    private val clientFactory: TeamLlmClientFactory,
    private val notifier: TeamNotifier,
    private val activityStore: TeamActivityStore,
    private val acceptanceChecker: com.priviren.app.agent.TaskAcceptanceChecker? = null,
    private val historyStore: com.priviren.app.agent.TaskHistoryStore? = null,
    private val backoffPolicy: BackoffPolicy = BackoffPolicy.Linear(5 * 60_000L),
    private val metrics: com.priviren.app.logging.PriviRenMetrics? = null
) {

    /**
     * Concurrent map, so jobs can be added and removed from different coroutines; it holds one job
     * per string key.
     */
    private val activeJobs = ConcurrentHashMap<String, Job>()
    /**
     * Lock-free first-in, first-out queue of tasks not yet started.
     */
    private val pendingTasks = ConcurrentLinkedQueue<TeamTaskEntity>()


    fun clearAll() {
        // Cancel all active jobs and clear the queue
        val jobs = activeJobs.values.toList()
        // The jobs were copied to a list first, so the loop below cancels a fixed snapshot after
        // the map is already empty.
        activeJobs.clear()
        // cancel only requests cancellation and returns without waiting for the job to finish.
        for (job in jobs) job.cancel()
        pendingTasks.clear()
    }

}
