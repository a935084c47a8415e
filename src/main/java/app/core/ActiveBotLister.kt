package app.core

import com.priviren.app.AetherApp

internal class ActiveBotLister(
    private val app: AetherApp,
) {
    /**
     * Returns "bot:<id>" keys for bots whose toolMode is "none" or that are archived.
     */
    suspend fun run(): Set<String> =
        app.container.database.teamBotDao().getAllTeamBots().filter { it.toolMode == "none" || it.archived != 0 }.map { "bot:${it.id}" }.toSet()
}
