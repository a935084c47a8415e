package app.core

import com.priviren.app.data.db.TeamActivityCursorEntity
import com.priviren.app.data.db.TeamActivityEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

/**
 * Activity feed of a team room (table team_activities): what each bot did (status, decision,
 * digest, touch of a target), in a per-room sequence, and the text of peers' new activity that is
 * injected into a bot's next turn, read past that bot's cursor per peer
 * (table team_activity_cursors).
 *
 * The decompiled callers also name this class ClockSource and ActivitySource.
 */
class TeamActivityInjector(
    val dao: TeamActivityDao,
    /** Called with every activity after it is stored (the coordinator reacts to it). */
    private val onActivity: (TeamActivityEntity) -> Unit = {},
    /** Display name of a bot (its handle), or null when unknown. */
    private val botLabel: (suspend (String) -> String?)? = null,
) {

    val clock: () -> Long = { System.currentTimeMillis() }

    // One writer at a time, so each room's seq numbers stay unique and increasing.
    private val writeLock = Mutex()

    /** Stores one activity with the room's next seq; the summary is clipped to SUMMARY_MAX. */
    private suspend fun append(
        roomId: String,
        actorBotId: String,
        kind: String,
        summary: String,
        sessionId: String? = null,
        target: String? = null,
        targetKey: String? = null,
    ): TeamActivityEntity {
        val entity = writeLock.withLock {
            val lastSeq = dao.getActivities(roomId, -1L).lastOrNull()?.seq ?: 0L
            val activity = TeamActivityEntity(
                id = UUID.randomUUID().toString(),
                roomId = roomId,
                actorBotId = actorBotId,
                sessionId = sessionId,
                kind = kind,
                target = target,
                targetKey = targetKey,
                summary = summary.take(TeamActivityEntity.SUMMARY_MAX),
                seq = lastSeq + 1,
                createdAt = clock(),
            )
            dao.insert(activity)
            activity
        }
        // A failing listener must not undo the stored activity.
        runCatching { onActivity(entity) }
        return entity
    }

    /** A bot's status on a task, with an optional note: "running · note". */
    suspend fun recordStatus(
        roomId: String,
        botId: String,
        cellId: String?,
        taskId: String?,
        status: String,
        expressionNote: String?,
    ): TeamActivityEntity {
        val summary = if (expressionNote.isNullOrBlank()) status else "$status · $expressionNote"
        return append(roomId, botId, "STATUS", summary, sessionId = cellId, target = taskId)
    }

    /** A decision of the room's leader; the detail, when given, follows the title. */
    suspend fun recordDecision(roomId: String, role: String, title: String, detail: String?): TeamActivityEntity? {
        if (title.isBlank()) return null
        val summary = if (detail.isNullOrBlank()) title else "$title: $detail"
        return append(roomId, role, "DECISION", summary)
    }

    /** A bot's report on a target (the team status lists each bot's recent DIGEST targets). */
    suspend fun recordDigest(roomId: String, botId: String, target: String?, summary: String): TeamActivityEntity =
        append(roomId, botId, "DIGEST", summary, target = target)

    /** A bot touched (read or wrote) a target such as a file; [kind] is TOUCH unless the caller names another. */
    @JvmOverloads
    suspend fun recordTouch(
        roomId: String,
        botId: String,
        sessionId: String?,
        kind: String = "TOUCH",
        target: String?,
        summary: String,
        targetKey: String?,
    ): TeamActivityEntity =
        append(roomId, botId, kind, summary, sessionId = sessionId, target = target, targetKey = targetKey)

    /** The name a bot's activity is shown under: its handle, else the first 8 characters of its id. */
    suspend fun summarize(botId: String): String =
        runCatching { botLabel?.invoke(botId) }.getOrNull()?.takeIf { it.isNotBlank() } ?: botId.take(8)

    /** The room's activities of the last [windowMs] milliseconds, newest first. */
    suspend fun loadRecent(roomId: String, windowMs: Long): List<TeamActivityEntity> {
        val since = clock() - windowMs
        return dao.getActivities(roomId, -1L).filter { it.createdAt >= since }.sortedByDescending { it.seq }
    }

    /**
     * Over the last [windowMs] milliseconds: [DuplicateRate.total] is the number of distinct
     * (bot, target) pairs, [DuplicateRate.duplicates] the pairs beyond the first on a target that
     * several bots acted on.
     */
    suspend fun countActivity(roomId: String, windowMs: Long): DuplicateRate {
        val pairs = loadRecent(roomId, windowMs)
            .mapNotNull { a -> a.target?.let { ActorTargetRow(it, a.actorBotId) } }
            .distinct()
        val targets = pairs.map { it.target }.distinct().size
        return DuplicateRate(pairs.size - targets, pairs.size)
    }

    /**
     * Text of the peers' activity that [viewerBotId] has not seen yet, oldest first, one line per
     * activity; the viewer's cursor for each peer moves past what is returned. Null when nothing
     * is new.
     */
    suspend fun buildInjection(roomId: String, viewerBotId: String, botIds: List<String>): Injection? {
        val peers = botIds.filter { it != viewerBotId }.toSet()
        if (peers.isEmpty()) return null
        val all = dao.getActivities(roomId, -1L)
        val lines = ArrayList<String>()
        var visiblePeers = 0
        for (peer in peers) {
            val seen = dao.getCursor(viewerBotId, peer)?.lastSeenSeq ?: 0L
            val fresh = all.filter { it.actorBotId == peer && it.seq > seen }
            if (fresh.isEmpty()) continue
            visiblePeers++
            val name = summarize(peer)
            for (a in fresh) {
                val target = a.target?.let { " $it" }.orEmpty()
                lines += "[${a.seq}] @$name ${a.kind.lowercase()}$target: ${a.summary}"
            }
            dao.upsertCursor(TeamActivityCursorEntity(viewerBotId, peer, fresh.maxOf { it.seq }, clock()))
        }
        if (lines.isEmpty()) return null
        // The lines carry their seq first, so sorting by it restores the room's order.
        lines.sortBy { it.substring(1, it.indexOf(']')).toLong() }
        val text = "Team activity since your last turn:\n" + lines.joinToString("\n")
        // Daily team KPIs shown on the team screen.
        TeamBotMapper.addKpi(1, "activity_injected")
        TeamBotMapper.addKpi(text.length, "activity_injected_chars")
        TeamBotMapper.addKpi(visiblePeers, "activity_visible_peers")
        return Injection(text, lines.size, visiblePeers)
    }

    /** What [buildInjection] gives: the text, how many activities and how many peers it shows. */
    data class Injection(val text: String, val count: Int, val peers: Int)
}
