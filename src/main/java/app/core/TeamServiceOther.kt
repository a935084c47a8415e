/*
 * Members of TeamService (app/core/TeamService.kt) that wait for members and classes no file of the first commit
 * defines. They belong to TeamService and move back there, unchanged but for name joins, once what they wait for
 * exists. (The members that start, run, end, time out and recover tasks moved back; watchdogRecovery, the coroutine
 * that runs a task, is written there.) What blocks the rest: the capability-gap and artifact helpers and the
 * snapshot types (see each group).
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





