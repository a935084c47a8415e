/*
 * Loads all team bots and logs a one-line summary of them under the TeamAudit tag.
 */
package app.core

import android.util.Log

internal class TeamAuditSnapshotJob(private val store: TeamBotRepository) {

    suspend fun run() {
        val source = "team-screen-open"
        // The bots are loaded before the flag check, so later runs still query the DAO.
        val bots = store.teamDao.loadAll()
        // Only the first snapshot of the process is logged.
        if (!TeamAuditLogger.loggingEnabled.compareAndSet(false, true)) {
            return
        }
        Log.i(
            "TeamAudit",
            "EVENT=startup-snapshot source=$source count=${bots.size} bots=[${bots.joinToString("; ") { it.toTeamAuditSummary() }}]",
        )
    }
}
