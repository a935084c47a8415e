package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.priviren.app.data.db.TeamBotEntity

/** Resolves a session id for [bot] in [teamId] and passes it to [onResult] when one is returned. */
class BotIdLookupTask(val repo: TeamRepository, val teamId: String, val bot: TeamBotEntity, val onResult: (String) -> Unit) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(repo: TeamRepository, teamId: String, bot: TeamBotEntity, onResult: (String) -> Unit, completion: Continuation<*>?) : this(repo, teamId, bot, onResult)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val id = repo.createBotSession(teamId, bot.id)
        // A null id means onResult is never called and nothing is reported.
        if (id != null) onResult(id)
    }
}
