package app.core

import com.priviren.app.data.db.TeamBotEntity
import com.priviren.app.data.db.TeamRoomEntity
import com.priviren.app.data.db.TeamTaskEntity
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** TeamService's log line (reportTaskResult). */
fun appLog(tag: String, message: String) = AppLog.d(tag, message)

/** The chief sessions whose proactive turn (ChiefTurnCoroutine) is under way. */
object ChiefSessionMarker {
    val active: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun markActive(sessionId: String) {
        active.add(sessionId)
    }
}

/**
 * After a notice is put in a chief's session (TeamService.warnFirstCheck and checkTimeouts, the watchdog's notices;
 * handleInterruptedTask's, where the other version called it ReclaimGuard.reclaim): the session is marked as the
 * chief's to answer, as reportTaskResult marks it before the chief's turn. No session (an empty id) is skipped.
 */
object ActionChecker {
    fun check(sessionId: String) {
        if (sessionId.isNotEmpty()) ChiefSessionMarker.markActive(sessionId)
    }
}

/**
 * Over a room's tasks, as TeamActivityInjector.countActivity counts actions: [DuplicateRate.total] is the number of
 * distinct (member, deliverable) dispatches, [DuplicateRate.duplicates] those beyond the first on a deliverable that
 * several members were given (TeamService.validateActions, the team list's duplicate-dispatch KPI).
 */
object DispatchCounter {
    fun tally(tasks: List<TeamTaskEntity>): DuplicateRate {
        val pairs = tasks.mapNotNull { t -> t.deliverablePath?.let { it to t.toBotId } }.distinct()
        return DuplicateRate(pairs.size - pairs.map { it.first }.distinct().size, pairs.size)
    }
}

/**
 * The chief's proactive turn after a task's result (TeamService.reportTaskResult launches it): the chief's model
 * ([client], the client factory's model client, with the chief bot's provider and model) answers the result
 * message [message] under [systemPrompt]; the answer stands in the chief's session [sessionId] of [room]. A failed call
 * is logged: the result message stays in the session.
 */
internal class ChiefTurnCoroutine(
    private val client: Any?,
    private val sessionId: String,
    private val systemPrompt: String,
    private val message: String,
    private val bot: TeamBotEntity,
    private val service: TeamService,
    private val room: TeamRoomEntity,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        try {
            val answer = (client as ReflectionModelClient).complete(sessionId, systemPrompt, message, bot.providerInstanceId, bot.modelId)
            service.assistantService.repository.insertMessage(sessionId, "assistant", MessageStore.toJsonText(answer.text))
            appLog("TeamTask", "chief turn room=${room.id.take(8)} session=${sessionId.take(8)} tokens=${answer.tokensOut}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A chief without a usable model leaves the result in its session for the user to read.
            appLog("TeamTask", "chief turn failed room=${room.id.take(8)} session=${sessionId.take(8)}: ${e.message}")
        } finally {
            ChiefSessionMarker.active.remove(sessionId)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)
}

/**
 * The room a team tool call works in (TeamDispatcher, TeamTaskTools): [roomId] and its chief, the bot that dispatches,
 * decides and records (named [teamName] where TeamDispatcher stores it as the task's sender and the decision's author).
 */
class TeamScope(val roomId: String, val chiefBotId: String) {
    val teamName: String get() = chiefBotId
}

/** A team tool's answer to the model (TeamTaskTools, TeamToolHandler): its text and whether the call succeeded. */
data class TeamToolResult(val text: String, val ok: Boolean)
