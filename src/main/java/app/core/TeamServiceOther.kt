/*
 * Members of TeamService (app/core/TeamService.kt) that wait for members and classes no file of the first commit
 * defines. They belong to TeamService and move back there, unchanged but for name joins, once what they wait for
 * exists. (startWatchdog, dispatchNextPending, cancelRunningTask, dispatch, validateActions and reportTaskResult moved
 * back; watchdogRecovery, the coroutine that runs a task, is written there.) What blocks the rest:
 * - dispatch(task, manual = ..., reason = ...) (checkTimeouts), handleInterruptedTask (resumeFromCheckpoint);
 * - ActionChecker (warnFirstCheck, checkTimeouts), the capability-gap and artifact helpers (see each group).
 * Names are joined to this build's classes (DAO and repository members, DispatchResult's cases, UsageBudget and
 * BudgetDecision members, TaskCheckpoint's lastSafeEvent and completedStepIds); compiled back into TeamService with
 * TeamTaskWatchdog.kt, what still fails is only the list above (and SyncTeamTaskIdsLambda for the watchdog's reclaimer).
 * When they move back, TeamService.kt needs `import app.core.TeamAuditLogger` beside its EventTracker alias (the alias
 * hides the name the pieces from slices 2-7 use), and `import app.core.TeamBotMapper.Companion.setKpi` and `...addKpi`
 * (the KPI counters of validateActions, checkTimeouts and the capability check).
 * TeamTaskWatchdog.kt (it calls checkTimeouts, warnFirstCheck and dispatchNextPending) and TeamDispatcher.kt stay out
 * with them.
 */
package app.core

// Properties of TeamService: the watchdog link (TeamTaskWatchdog.kt is out: it calls checkTimeouts and dispatchNextPending, below).
    // The watchdog is attached after TeamService is constructed.
    @Volatile private var watchdog: TeamTaskWatchdog? = null

    fun attachWatchdog(w: TeamTaskWatchdog) {
        watchdog = w
    }
    internal val controller: TeamTaskWatchdog? get() = watchdog

// Members of TeamService that need the capability-gap and artifact-diff helpers no file defines (BotNames, CapabilityGapReport, AutoCreatedBots, TeamLog, Counters, recordRequiredCapabilities, ArtifactTracker.diff, ArtifactSnapshot, ArtifactDiff).
    /**
     * Finds a bot of the room by id, then by its normalized name, then by a case-insensitive name match.
     * Bots that are not members of the room are ignored.
     */
    private suspend fun findRoomBot(roomId: String, ref: String): TeamBotEntity? {
        // Membership is checked after each lookup, so a non-member found by id or key falls
        // through to the next lookup.
        val memberIds = teamRepo.listMemberBotIds(roomId).toSet()
        val byId = botRepo.teamDao.findBot(ref)
        if (byId != null && memberIds.contains(byId.id)) {
            return byId
        }
        val byKey = botRepo.dao.findByNameKey(BotNames.key(ref))
        if (byKey != null && memberIds.contains(byKey.id)) {
            return byKey
        }
        // The first match in getAll() order wins when several members share a name ignoring case.
        return botRepo.teamDao.getAllTeamBots().firstOrNull {
            memberIds.contains(it.id) && it.name.equals(ref, ignoreCase = true)
        }
    }

    /**
     * Compares the capabilities a task asks for with the tags of the room's bots,
     * stores the report on the task and logs any gap.
     */
    private suspend fun checkCapabilityGaps(roomId: String, task: TeamTaskEntity) {
        val requirement = CapabilityMatcher.extract(task.title + "\n" + task.instruction)
        val required = requirement.capabilities.toSet()
        // When no capability is extracted, the previous entry in requiredCapabilities for this
        // room is kept and no report is stored.
        if (required.isEmpty()) {
            return
        }
        requiredCapabilities[roomId] = required
        // Failing to record the requirement must not stop the gap check.
        runCatching { recordRequiredCapabilities(roomId, required, task.id) }

        // If members cannot be read, the team counts as having no tags, so every required
        // capability is reported missing with untaggedTeam=1.
        val memberIds = runCatching { teamRepo.listMemberBotIds(roomId) }.getOrElse { emptyList() }
        val members = memberIds.mapNotNull { botRepo.teamDao.findBot(it) }
        val tags = ArrayList<String>()
        for (bot in members) {
            tags.addAll(CapabilityMatcher.parseTags(bot.capabilities))
        }
        val teamCaps = tags.toSet()
        // Tags must equal the required names exactly; e.g. required {a, b} with tags {a} gives
        // missing [b].
        val missing = required - teamCaps
        val report = CapabilityGapReport(requirement, teamCaps.sorted(), missing.sorted())
        runCatching { taskRepo.updateCapabilityReport(task.id, report.encode()) }

        // A bot created automatically for this room within the last 30 minutes suppresses the gap report.
        val currentTime = System.currentTimeMillis()
        // remove() consumes the room's entry on every check, so an entry older than 30 minutes is
        // discarded without suppressing anything, and any entry suppresses at most one report.
        val autoCreated = AutoCreatedBots.recent.remove(roomId)
            ?.takeIf { currentTime - it.createdAt <= 1800000L }
        if (autoCreated != null) {
            TeamLog.log(
                "team-skill-gap",
                "origin=dispatch room=${roomId.take(8)} task=${task.id.take(8)} ${report.summary()}" +
                    " suppressed=auto-created-member bot=${autoCreated.botId.take(8)} (coarse word-match)"
            )
        } else if (missing.isNotEmpty()) {
            // Counted only when the report is not suppressed.
            addKpi(1, "capability_gaps")
            TeamLog.log(
                "team-skill-gap",
                "origin=dispatch room=${roomId.take(8)} task=${task.id.take(8)} ${report.summary()}" +
                    " untaggedTeam=${if (teamCaps.isEmpty()) 1 else 0} (coarse word-match)"
            )
        }
    }

    /** Builds the "changed artifacts" suffix of a team message, or an empty string when nothing changed. */
    private fun formatArtifactChanges(diff: ArtifactDiff?): String {
        if (diff != null) {
            // An empty diff gives the same empty string as a null diff.
            val text = if (diff.isEmpty()) {
                null
            } else {
                val changed = diff.changed
                // At most 20 paths are listed; with 25 changed, 20 names are shown and the total
                // 25 follows.
                val names = changed.take(20).joinToString("\u3001") { it.path }
                val more = if (changed.size > 20) " \u7b49 ${changed.size} \u4e2a" else ""
                val deleted = diff.deleted
                "\ud83d\udce6 \u56e2\u961f\u4ea7\u7269\u6539\u52a8\uff1a" + names + more +
                    (if (deleted.isEmpty()) "" else "\uff1b\u5220\u9664 ${deleted.size} \u4e2a")
            }
            if (text != null) {
                return "\n\n" + text
            }
        }
        return ""
    }

    /** Computes the artifact changes of a task on the IO dispatcher; null when tracking is off or it fails. */
    private suspend fun collectArtifactDiff(
        tracker: ArtifactTracker?,
        snapshot: ArtifactSnapshot?,
        task: TeamTaskEntity
    ): ArtifactDiff? {
        if (tracker == null || snapshot == null) {
            return null
        }
        // Any failure of the diff yields null, so the message is sent without the artifact suffix.
        return runCatching {
            val roomId = task.roomId
            val taskId = task.id
            withContext(Dispatchers.IO) { tracker.diff(roomId, snapshot, taskId) }
        }.getOrNull()
    }

// Fields of TeamService typed with classes no file defines (TeamHandoffRecord, TeamSnapshot, TeamSnapshotHandle).
    private val handoffsById = ConcurrentHashMap<kotlin.String, app.core.TeamHandoffRecord>()
    private val listeners = mutableListOf<(app.core.TeamSnapshot) -> kotlin.Unit>()
    private var handle: app.core.TeamSnapshotHandle? = null

// handleTaskAnswer (cancelRunningTask moved to TeamService).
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




// warnFirstCheck (ActionChecker, missing), checkTimeouts (calls dispatch(task, manual, reason), which no piece defines, and resumeFromCheckpoint).

    suspend fun warnFirstCheck(task: TeamTaskEntity, detail: String) {
        // Without a room, a leader or a leader session, the warning is silently dropped.
        val room = roomRepository.getRoomById(task.roomId) ?: return
        val leaderId = room.leaderBotId ?: return
        val chief = roomRepository.createBotSession(room.id, leaderId) ?: return
        val member = botRepository.teamDao.getTeamBotById(task.toBotId)
        val text = buildString {
            append("⚠️ 首查未通过：")
            // A missing member still yields a message, with a generic label in place of the name.
            append(member?.name ?: "成员")
            append(" 的任务 #")
            append(StringUtils.truncateText(8, task.id))
            append("「")
            append(task.title)
            append("」到 ETA 之后仍没有产出（")
            append(detail)
            append("）。\n")
            append("你可以：等一个看护周期、补上下文重派，或按 fallback=")
            // With no fallback set on the task, the message suggests abort.
            append(task.fallback ?: "abort")
            append(" 处理。")
        }
        clock.addUserMessage(chief, text)
        ActionChecker.check(chief)
        EventTracker.logEvent(
            "task-watchdog",
            "origin=task-watchdog room=" + StringUtils.truncateText(8, room.id) +
                " task=" + StringUtils.truncateText(8, task.id) +
                " action=first-check-injected detail=" + detail
        )
    }

    @Throws(JSONException::class)
    suspend fun checkTimeouts(task: TeamTaskEntity, reason: String) {
        // Counted before the checkpoint attempt, so every timeout is tallied even when the task
        // resumes.
        addKpi(1, "timeouts")
        // Prefer the stored copy of the task when it still exists
        val current = taskRepository.getTaskById(task.id) ?: task
        // A task resumed from its checkpoint is not dispatched again, so the redispatch and
        // timeout handling below run only when resuming fails.
        if (resumeFromCheckpoint(current, reason)) return
        val chief = roomRepository.createBotSession(current.roomId, current.fromBotId) ?: ""
        ActionChecker.check(chief)
        dispatch(current, manual = false, reason = reason)
        handleTimeout(current, reason)
    }


// handleTimeout and resumeFromCheckpoint (handleInterruptedTask: only a/TeamService.kt, another version, has one).

    suspend fun handleTimeout(task: TeamTaskEntity, partial: String) {
        val action = when {
            // Redispatch is allowed only while attempt is below 2. Attempt 1 is redispatched as
            // attempt 2, but attempt 2 falls through to ABORT.
            task.fallback == "redispatch" && task.attempt < 2 -> TeamWatchdogAction.REDISPATCH
            task.fallback == "takeover" -> TeamWatchdogAction.TAKEOVER
            else -> TeamWatchdogAction.ABORT
        }

        // Takeover creates no new task. It only asks the chief to step in.
        if (action == TeamWatchdogAction.TAKEOVER) {
            notifyLeader(task, "needs-attention", "fallback=takeover: the chief should take over after timeout")
            return
        }
        // ABORT takes no further action here.
        if (action == TeamWatchdogAction.ABORT) return

        // REDISPATCH path: create a new task with bumped attempt
        when (val dispatch = taskRepository.createTask(
            roomId = task.roomId,
            from = task.fromBotId,
            to = task.toBotId,
            sessionId = task.sessionId,
            instruction = task.instruction,
            title = task.title,
            attempt = task.attempt + 1,
            deliverablePath = task.deliverablePath,
            acceptance = task.acceptance,
            firstOutputEtaSeconds = task.firstOutputEtaSeconds,
            fallback = task.fallback,
        )) {
            is DispatchedTask -> {
                notifyLeader(dispatch.task, "re-dispatched", "attempt ${task.attempt + 1} after timeout: ${StringUtils.truncate(80, partial)}")
                // A queued task gets no watchdog now.
                if (!dispatch.queued) startWatchdog(dispatch.task.id, hadCheckpoint = false)
                TeamAuditLogger.logEvent("task-watchdog", "origin=task-watchdog task=${StringUtils.truncate(8, task.id)} action=fallback-redispatch new=${StringUtils.truncate(8, dispatch.task.id)} attempt=${dispatch.task.attempt} queued=${dispatch.queued}")
                // A failure to sync the timer must not undo a redispatch that already succeeded.
                runCatching { controller?.syncTimer() }
            }
            is TeamTaskConflict -> return
            // Budget and rate-limit blocks are escalated to the chief.
            is BudgetExceededEvent -> {
                // No new task exists here, so the notice is about the timed-out task.
                notifyLeader(task, "needs-attention", BudgetMessages.describeBlock(dispatch.reason, dispatch.spentMicros, dispatch.limitMicros, dispatch.resetAtMs, dispatch.unpricedTokens, dispatch.unpricedCalls))
            }
            DispatchRateLimited -> {
                notifyLeader(task, "needs-attention", "redispatch blocked by rate limit after timeout")
            }
        }
    }

    /**
     * Resumes the task from its latest checkpoint.
     * Returns true if handled.
     */
    @Throws(JSONException::class)
    suspend fun resumeFromCheckpoint(task: TeamTaskEntity, partial: String): Boolean {
        // Without a checkpoint store this always reports the task as not handled.
        val store = checkpointRepository ?: return false
        val attempt = task.attempt
        // The cap is checked before any lookup. With maxTaskAttempts = 3, attempt 3 is refused.
        if (attempt >= maxTaskAttempts) {
            TeamAuditLogger.logEvent("task-watchdog", "origin=task-redispatch task=${StringUtils.truncate(8, task.id)} reason=resume-cap attempt=$attempt max=$maxTaskAttempts")
            return false
        }

        // A failed checkpoint lookup counts the same as having no checkpoint.
        val checkpoint = runCatching { store.getLatestCheckpoint(task.id) }.getOrNull() ?: return false
        // Without a plan checkpoint there is nothing to resume from.
        if (checkpoint.lastSafeEvent == null) {
            TeamAuditLogger.logEvent("task-watchdog", "origin=task-redispatch task=${StringUtils.truncate(8, task.id)} reason=no-plan-checkpoint revision=${checkpoint.revision}")
            return false
        }

        // The interrupted-task handler takes precedence over the checkpoint retry.
        if (handleInterruptedTask(task, partial)) {
            return true
        }

        // The message shows the attempt about to run. For example, attempt 1 of 3 reads "attempt
        // 2/3".
        val resumeMsg = "从断点续跑（attempt ${task.attempt + 1}/$maxTaskAttempts）：$partial"
        // A null result means the retry was not made, so the caller sees false.
        val retried = taskRepository.retry(task.id, resumeMsg)
        if (retried != null) {
            val completedSteps = checkpoint.stateSnapshot.completedStepIds.size
            TeamAuditLogger.logEvent("task-watchdog", "origin=task-resume task=${StringUtils.truncate(8, retried.id)} attempt=${retried.attempt} revision=${checkpoint.revision} completedSteps=$completedSteps")
            val timelineDetail = "从断点续跑（attempt ${retried.attempt}）：${StringUtils.truncate(80, partial)}"
            notifyLeader(retried, "resumed", timelineDetail)
            startWatchdog(retried.id, hadCheckpoint = true)
            runCatching { controller?.syncTimer() }
            return true
        }
        return false
    }
