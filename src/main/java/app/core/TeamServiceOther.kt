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




