package app.core

import com.priviren.app.data.db.TeamBotEntity

/** Resolves a session id for [bot] in [teamId] and passes it to [onResult] when one is returned. */
class BotIdLookupTask(val repo: TeamRepository, val teamId: String, val bot: TeamBotEntity, val onResult: (String) -> Unit) {
    suspend fun run() {
        val id = repo.createBotSession(teamId, bot.id)
        // A null id means onResult is never called and nothing is reported.
        if (id != null) onResult(id)
    }
}
