/*
 * Handles team task operations for one room: dispatching, cancelling, activity queries,
 * write-lease decision records and bot lookups. All state lives on the shared service, and the
 * room id and team name come from scope. Dispatch checks the team-file write lease before it
 * creates the task, so a busy file leads to a queued task rather than an error. Cancelling and
 * dispatching both feed the pending queue: a successful cancel calls dispatchNextPending, and a
 * queued dispatch waits there until it is pulled.
 */
package app.core

import com.priviren.app.data.db.TeamTaskEntity
import kotlinx.coroutines.cancel
import app.core.TeamAuditLogger as EventTracker
import app.core.Marker2 as DispatchOutcome
import app.core.DispatchedTask as TaskSubmitResult

/**
 * 团队任务的派发、取消、活动查询等操作;状态都在 [service] 上。
 */
internal class TeamDispatcher(
    internal val service: TeamService,
    internal val scope: TeamScope,
) {

    /**
     * 读本房间最近的 team 活动:按 windowMinutes(默认 30 分钟,限定在 1..1440)取,
     * 再按 performer 与 target 过滤,最多 20 条。读取失败时按空列表处理。
     *
     * 只暴露 actor / kind / target / summary / 时间。
     *
     * [performer] 可传 handle 或 botId,内部 lookup;为 null 时不按执行者过滤。
     */
    suspend fun listRecentActivity(
        target: String?,
        performer: String?,
        windowMinutes: Long?,
    ): List<TeamActivityQueryRow> {
        val store = service.activityStore ?: return emptyList()
        // The window is clamped before it is converted to milliseconds. For example, 0 becomes 1
        // minute (60,000 ms), and 2000 becomes 1440 minutes (86,400,000 ms).
        val effectiveWindow = (windowMinutes ?: 30L).coerceIn(1L, 1440L) * 60_000L
        val rows = runCatching { store.loadRecent(scope.roomId, effectiveWindow) }
            .getOrDefault(emptyList())
        // performer 可能是 botId/handle; 统一成 botId 做过滤
        val performerId = if (performer != null) {
            // The performer is resolved first as a direct bot lookup, then through the room-aware
            // findSuitableBot. Only a resolved id turns on the actor filter.
            service.botRepository.teamDao.findBot(performer)?.id
                ?: service.findSuitableBot(scope.roomId, performer)?.id
        } else null
        // Both filters run before take(20), so the limit counts only matching rows. A null target
        // matches only rows whose target is also null.
        return rows
            .filter { if (performerId != null) it.actorBotId == performerId else true }
            .filter { it.target == target }
            .take(20)
            .map { ev ->
                val entity = service.botRepository.teamDao.findBot(ev.actorBotId)
                // A known bot shows as "@handle". An unknown one falls back to the first 8
                // characters of its bot id.
                val actorName = entity?.handle?.let { "@$it" }
                    ?: ev.actorBotId.take(8)
                TeamActivityQueryRow(
                    actorName,
                    ev.kind,
                    ev.target,
                    ev.summary,
                    ev.createdAt,
                )
            }
    }

    /**
     * 取消一个团队任务:
     *   1. 从 activeJobs 里取出 job 并 cancel
     *   2. 释放该任务持有的写租约(失败不影响取消)
     *   3. status 改为 cancelled
     *   4. 改成功后拉下一个排队任务
     *
     * 返回更新后的 task 或 null(没找到)。
     */
    suspend fun cancelTask(taskId: String): TeamTaskEntity? {
        val task = service.findTask(scope.roomId, taskId) ?: return null
        // The job is removed from activeJobs before it is cancelled, so the map stops tracking it
        // even if the cancel has side effects.
        service.activeJobs.remove(task.id)?.cancel(null)
        // 清掉这个 task 的写租约
        runCatching { service.artifactStore?.clearRoomLeases(task.id) }
        // DB status 改为 cancelled
        val updated = service.taskRepository.transition(task.id, "cancelled") { it }
        if (updated != null) {
            // 拉下一个排队任务
            service.dispatchNextPending(scope.roomId)
        }
        return updated
    }

    /**
     * 把 [indexKey] 作为一条 leader 决策记进 activity 流,[reason] 为空白时不记 detail。
     * activityStore 不可用或没有写入时返回 false。
     */
    suspend fun acquireWriteLease(indexKey: String, reason: String?): Boolean {
        val store = service.activityStore ?: return false
        val effectiveReason = reason?.takeIf { it.isNotBlank() }
        // The result is true only when recordDecision returns a non-null record.
        return store.recordDecision(scope.roomId, scope.teamName, title = indexKey, detail = effectiveReason) != null
    }

    /**
     * 派发任务:
     *   1. 规范化 teamPath;若是团队文件,查是否已有别的 task 持写租约
     *   2. 非团队文件路径做冲突检测(30 分钟内别的 bot 派过同一路径且未取消):
     *      未 force 时返回 [DispatchOutcome.Conflict],force 时记审计日志与决策后继续
     *   3. createTask;真正派发(非 queued)时申请写租约,再记日志与 activity、通知 leader、
     *      启动 watchdog,最后同步本房间状态
     */
    suspend fun dispatchTask(
        title: String,
        toBot: BotInfo,
        kind: String?,
        teamPath: String,
        acceptance: String,
        now: Long,
        dependsOn: String?,
        force: Boolean,
        forceReason: String?,
        reason: String?,
    ): DispatchOutcome {
        // A null normalizedPath marks the path as not a team file. That turns on the conflict
        // check below and skips all lease handling.
        val normalizedPath = SettingsWidgets.normalizeTeamPath(teamPath)
        val teamFileUri = normalizedPath?.let { SettingsWidgets.teamFileUri(it) }

        // 预检:团队文件已被别的 task 持写租约时记下持有者(查询失败按无租约处理)
        val leaseStoreSnapshot = service.artifactStore
        val teamPathBusyTaskId =
            if (teamFileUri != null && leaseStoreSnapshot != null) {
                val lease = runCatching {
                    leaseStoreSnapshot.findActiveLease(scope.roomId, teamFileUri, leaseStoreSnapshot.clock())
                }.getOrNull()
                // A lease with a null or blank taskId counts as having no holder.
                if (lease?.taskId.isNullOrBlank()) null else lease?.taskId
            } else null

        // 只对非团队文件路径做冲突检测:半小时内已有别的 bot 派过同一路径
        if (normalizedPath == null) {
            // The horizon is 1,800,000 ms (30 minutes) before the value eventBus() returns. Tasks
            // created at or after it count as recent.
            val horizonMs = service.eventBus() - 1_800_000L
            // Only tasks for a different bot conflict, so re-dispatching the same path to the same
            // bot passes. The raw teamPath is compared against deliverablePath.
            val existing = service.taskRepository.listTasksByRoom(scope.roomId)
                .firstOrNull { other ->
                    other.toBotId != toBot.botId &&
                        other.deliverablePath == teamPath &&
                        other.createdAt >= horizonMs &&
                        // cancelled 不算
                        other.status != "cancelled"
                }
            if (existing != null) {
                if (!force) {
                    // The conflict carries the existing task and a display name, with a fallback
                    // label when the bot record is gone.
                    val existingToName = service.botRepository.teamDao.findBot(existing.toBotId)?.name ?: "别的成员"
                    return TeamTaskConflict(existing, existingToName)
                }
                // force 路径:强制派发前打审计日志,并落一条决策 activity 留痕(失败不影响派发)
                val auditDetail = forceReason?.takeIf { it.isNotBlank() } ?: "force without reason"
                EventTracker.logEvent(
                    "dispatch-conflict",
                    "origin=force room=${scope.roomId.take(8)} path=$teamPath existing=${existing.id.take(8)} to=@${toBot.handle} reason=$auditDetail",
                )
                runCatching {
                    service.activityStore?.recordDecision(
                        roomId = scope.roomId,
                        role = scope.teamName,
                        title = "forced dispatch $teamPath to @${toBot.handle}: $auditDetail",
                        detail = null,
                    )
                }
            }
        }

        // forceQueue is set whenever another task holds the team-file lease, so the repository
        // queues this task instead of dispatching it.
        val result = service.taskRepository.createTask(
            roomId = scope.roomId,
            from = scope.teamName,
            to = toBot.botId,
            sessionId = toBot.sessionId,
            instruction = title,
            title = kind,
            deliverablePath = teamPath,
            acceptance = acceptance,
            firstOutputEtaSeconds = now,
            fallback = dependsOn,
            forceQueue = teamPathBusyTaskId != null,
            dispatchMatch = reason,
        )
        // Any result other than a submitted task, such as a conflict from the repository, is
        // returned unchanged. No logging, notification or watchdog follows.
        if (result !is TaskSubmitResult) return result

        // 只有真正派发(非 queued)的任务才申请写租约;失败不影响派发
        if (!result.queued && teamFileUri != null) {
            runCatching {
                service.artifactStore?.acquireLease(
                    roomId = scope.roomId,
                    targetKey = teamFileUri,
                    taskId = result.task.id,
                )
            }
        }

        val taskIdShort = result.task.id.take(8)
        val roomIdShort = scope.roomId.take(8)
        AppLog.d(
            "TeamTask",
            "dispatch task=$taskIdShort room=$roomIdShort to=${toBot.handle} queued=${result.queued} teamPath=${normalizedPath ?: "-"}" +
                if (teamPathBusyTaskId != null) " leaseHeldBy=${teamPathBusyTaskId.take(8)}" else "",
        )
        service.recordActivity2(result.task, null)
        val statusLabel = if (result.queued) "queued" else "dispatched"
        // When the file is busy, the leader's detail also names the first 8 characters of the
        // holder task id and the path.
        val detail = buildString {
            append("to @${toBot.handle}: ${result.task.title} · acceptance=$acceptance")
            if (teamPathBusyTaskId != null) {
                append(" · 排队等待团队文件写租约（task #${teamPathBusyTaskId.take(8)}"
                        + " 正在写 $teamPath）")
            }
        }
        service.notifyLeader(result.task, statusLabel, detail)
        // 已派发(非队列)才立 watchdog
        if (!result.queued) {
            // The watchdog starts with hadCheckpoint = false because a freshly dispatched task has
            // reported nothing yet.
            service.startWatchdog(result.task.id, hadCheckpoint = false)
        }
        // 派发计数
        TeamBotMapper.addKpi(1, "dispatched")
        // This runs on every successful submission, queued or not, after all notifications.
        service.validateActions(scope.roomId)
        return result
    }

    /** 按 botId 取成员名;找不到时返回兜底文案 */
    suspend fun memberName(botId: String): String =
        service.botRepository.teamDao.findBot(botId)?.name ?: "（已删除的成员）"

    /** 把 handle/botId 解析成未归档成员的信息;找不到成员或会话时返回 null */
    suspend fun loadBotInfo(handleOrId: String): BotInfo? {
        val bot = service.findSuitableBot(scope.roomId, handleOrId) ?: return null
        // Any non-zero archived flag rejects the bot even when the lookup succeeded.
        if (bot.archived != 0) return null
        // A session must exist or be created for the bot. A null here returns null, just like a
        // missing bot.
        val sid = service.roomRepository.createBotSession(scope.roomId, bot.id) ?: return null
        return BotInfo(
            botId = bot.id,
            name = bot.name,
            handle = bot.handle,
            sessionId = sid,
            capabilities = CapabilityList.parseTags(bot.capabilities) as List<String>,
        )
    }
}
