/*
 * Periodically checks running team tasks for missing first output and for timeouts. sweepTasks is
 * the single pass: it attempts lease reclamation, diagnoses overdue output once per task, moves
 * expired tasks to timeout and notifies the team service. Every completed sweep ends in
 * updateTimer, which keeps the repeating coroutine alive only while the store reports active
 * tasks. reconcileOnStartup runs one sweep and logs a failure instead of throwing.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.core.TeamService as ChiefTaskHandler
import app.core.TeamAuditLogger as EventTracker
import app.core.TeamBotMapper as TeamUtils
import kotlinx.coroutines.Job

internal class TeamTaskWatchdog(
    private val store: TeamTaskRepository,
    private val notifier: @JvmSuppressWildcards ChiefTaskHandler,
    private val scope: CoroutineScope,
) {
    private val clock: () -> Long = WallClock
    private val timeoutMs = 600_000L        // 10 min
    private val checkIntervalMs = 60_000L   // 1 min
    private val policy: SourceReader = TeamUtils.ONE_POLICY
    // 过期执行租约回收：sweep 开头调用，失败只记日志。
    @Volatile
    var reclaimer: SyncTeamTaskIdsLambda? = null
    /**
     * Handle of the periodic loop; null or inactive means no sweeps are scheduled.
     */
    private var timer: Job? = null


    suspend fun syncTimer() = updateTimer(store.countActiveTasks())

    suspend fun sweepTasks(): Int {
        // 执行租约回收；失败不阻断后续检查。
        try { reclaimer?.invoke() } catch (e: Throwable) {
            ComposerUtils.logWarning("lease reclaim failed: ", e.message, "TeamTaskWatchdog")
        }
        val now = clock.invoke()
        val running = store.getRunningTasks()
        // 早期检测：首次产出检查缺口（每个任务只诊断一次）。
        running.filter { it.watchdogDiagnosedAt == null }.forEach { t ->
            val etaSec = t.firstOutputEtaSeconds
            // The deadline is the start time (or the creation time if the task never started) plus
            // the ETA plus five minutes of grace. For example, eta 120s and a start at 0 give
            // 420000 ms. Without a positive ETA, no early check happens.
            val deadline = if (etaSec != null && etaSec > 0) (t.startedAt ?: t.createdAt) + etaSec * 1000 + 5 * 60_000 else null
            if (deadline != null && now >= deadline) {
                val path = t.deliverablePath
                val producedBytes = if (path != null) policy.fileLength(path) else 0L
                val exists = path != null && policy.fileExists(path)
                // A warning fires when there is no path, the path is absent on disk, or the file
                // is zero bytes.
                if (!(exists && producedBytes > 0L)) {
                    val detail = when {
                        path == null -> "没有 deliverable_path，无法判断产出"
                        !exists -> "产物路径不存在：$path"
                        else -> "产物为空文件：$path (0 bytes)"
                    }
                    // Marking the task before notifying keeps the null filter above from selecting
                    // it again on later sweeps.
                    store.markWatchdogDiagnosed(t.id)
                    EventTracker.logEvent(
                        "task-watchdog",
                        "origin=task-watchdog room=${StringUtils.truncate(8, t.roomId)} task=${StringUtils.truncate(8, t.id)} action=first-check-missed detail=$detail",
                    )
                    notifier.warnFirstCheck(t, detail)
                }
            }
        }
        val timedOut = running.filter { task ->
            val startedAt = task.startedAt ?: task.createdAt
            val etaSec = task.firstOutputEtaSeconds
            // A positive ETA makes the limit twice the ETA; for example, eta 300s gives 600000 ms
            // after the start. Otherwise the fixed ten-minute timeout applies.
            val deadline = if (etaSec != null && etaSec > 0) startedAt + etaSec * 1000 * 2 else startedAt + timeoutMs
            now > deadline
        }
        if (timedOut.isEmpty()) {
            // The timer is refreshed even when nothing has expired, so it stops once no active
            // tasks remain.
            updateTimer(store.countActiveTasks())
            return 0
        }
        var collected = 0
        for (task in timedOut) {
            val etaSec = task.firstOutputEtaSeconds
            val reason = if (etaSec != null && etaSec > 0) "超过 ETA×2（eta=${etaSec}s）无收尾，判定任务失效"
                else FormatUtils.formatMinutes(timeoutMs / 60_000, "进程中断（超过 ", " 分钟无收尾）")
            // A null transition result skips the task, so it is neither counted nor notified.
            val collectedTask = store.transition(task.id, "timeout") { it.copy(error = reason) } ?: continue
            collected++
            EventTracker.logEvent(
                "task-watchdog",
                "origin=task-watchdog room=${StringUtils.truncate(8, task.roomId)} task=${StringUtils.truncate(8, task.id)} startedAt=${task.startedAt} etaSec=${task.firstOutputEtaSeconds} ageSec=${(now - (task.startedAt ?: task.createdAt)) / 1000} action=timeout",
            )
            notifier.checkTimeouts(collectedTask, reason)
            // 超时任务释放后，为该房间补一次调度。
            notifier.dispatchNextPending(collectedTask.roomId)
        }
        Logger3.debug(
            LOG_TAG,
            "reconcile running=${running.size} expired=${timedOut.size} collected=$collected",
        )
        updateTimer(store.countActiveTasks())
        return collected
    }

    suspend fun reconcileOnStartup() {
        try {
            sweepTasks()
        } catch (e: Throwable) {
            ComposerUtils.logWarning("startup reconcile failed: ", e.message, LOG_TAG)
        }
    }

    private fun updateTimer(activeCount: Int) {
        if (activeCount <= 0) {
            if (timer?.isActive == true) Logger3.debug(LOG_TAG, "timer stopped (no active tasks)")
            timer?.cancel(); timer = null
        } else if (timer == null || timer?.isActive != true) {
            timer = scope.launch {
                // 周期性检查，直到计时器被取消
                while (true) {
                    delay(checkIntervalMs)
                    // Each sweep ends with updateTimer, which may cancel this very job when no
                    // active tasks remain.
                    sweepTasks()
                }
            }
            Logger3.debug(LOG_TAG, "timer started intervalMs=$checkIntervalMs")
        }
    }

    companion object {
        private const val LOG_TAG = "TeamTaskWatchdog"
    }
}
