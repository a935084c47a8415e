package app.core

import com.priviren.app.data.db.TeamTaskEntity
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope as CoroutineScope2

class TeamService {
    private val scope = CoroutineScope2
    private val taskRepository: app.core.TeamTaskRepository
    private val botRepository: app.core.BotRepository
    private val roomRepository: app.core.TeamRepository
    private val clock: app.core.MessageStore
    private val clientFactory: app.core.ActionDispatcher
    private val chiefSessions: app.core.RecordImporter
    private val sessionStore: app.core.TaskStepRepository?
    private val eventBus: app.core.Thunk?
    private val activityStore: app.core.TeamActivityInjector?
    private val acceptanceChecker: ((File, List<String>) -> kotlin.Comparable<kotlin.String?>)
    private val historyStore: ((String, Int) -> app.core.TeamAttemptHistory?)
    private val backoffPolicy: ((Int) -> kotlin.Unit)
    private val metrics: ((String, String, kotlin.String?) -> kotlin.Unit)
    private val maxAttempts: Int
    private val gapsByRoom = ConcurrentHashMap<kotlin.String, ConcurrentHashMap<kotlin.String, kotlin.collections.ArrayDeque<app.core.TeamRouteGap2>>>()
    private val runningTasks = ConcurrentHashMap.newKeySet<kotlin.String>()
    private val backgroundWatchdogs = ConcurrentHashMap.newKeySet<kotlin.String>()
    private val handoffsById = ConcurrentHashMap<kotlin.String, app.core.TeamHandoffRecord>()
    private val taskMutex = kotlinx.coroutines.sync.Mutex()
    private val listeners = mutableListOf<(app.core.TeamSnapshot) -> kotlin.Unit>()
    private var handle: app.core.TeamSnapshotHandle? = null

    /**
     * Returns null when there is no session store, no task, no pending question or no retry. On
     * "take_over" it returns the task unchanged.
     */
    suspend fun handleTaskAnswer(roomId: String, taskId: String, answer: String): TeamTaskEntity? {
        val store = sessionStore ?: return null
        val task = findTask(roomId, taskId) ?: return null
        // A failed lookup counts as no pending question
        val question = runCatching { store.dao.getPendingQuestions(taskId) }.getOrDefault(emptyList()).firstOrNull() ?: return null
        // A failure while recording the answer is swallowed, so the task still resumes.
        runCatching { store.answerQuestion(taskId, question.questionId, answer, System.currentTimeMillis()) }
        // Ids are cut to 8 and 24 characters, but the answer is logged in full.
        TeamAuditLogger.logEvent("task-recovery", "origin=task-answer task=${taskId.take(8)} question=${question.questionId.take(24)} answer=$answer")
        // "take_over" notifies the leader and never retries.
        if (answer == "take_over") {
            notifyLeader(task, "needs-attention", "用户选择接管：不再自动续跑")
            return task
        }
        // The note names the coming attempt: with attempt 2 and maxAttempts 5 it reads "attempt
        // 3/5".
        val note = "人工决定 $answer 后从断点续跑" + "（attempt ${task.attempt + 1}/$maxAttempts）"
        val retried = taskRepository.retry(taskId, note) ?: return null
        TeamAuditLogger.logEvent("task-resume", "origin=task-resume task=${taskId.take(8)} attempt=${retried.attempt} answer=$answer question=${question.questionId.take(24)}")
        // The watchdog is started only after a successful retry, for the retried task's id.
        startWatchdog(retried.id, true)
        return retried
    }
}
