package app.core

import kotlin.coroutines.Continuation

import com.priviren.app.AetherApp

internal class ActiveBotLister(
    private val app: AetherApp,
) : suspend () -> Set<String> {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(app: AetherApp, completion: Continuation<*>?) : this(app)

    override suspend fun invoke(): Set<String> = run()

    /**
     * Returns "bot:<id>" keys for bots whose toolMode is "none" or that are archived.
     */
    suspend fun run(): Set<String> =
        app.container.database.teamBotDao().getAllTeamBots().filter { it.toolMode == "none" || it.archived != 0 }.map { "bot:${it.id}" }.toSet()
}
