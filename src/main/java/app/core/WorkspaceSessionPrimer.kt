package app.core

/**
 * Builds the `sessionId → roomId` index from the sessions already stored, so
 * shared team workspace mounts can be resolved for them.
 */
class WorkspaceSessionPrimer(
    private val database: AppServices,
) {
    suspend fun prime() {
        // runCatching swallows any failure here, so a query error leaves the index unprimed and
        // skips the log line.
        // The failure itself is still logged by onFailure below.
        runCatching {
            val rows =
                database.database.chatSessionDao().sessionRoomBindings()
            rows.forEach { TeamRoomStore.bindSessionToRoom(it.sessionId, it.roomId) }
            Logger.d("TeamWorkspace", "primed ${rows.size} team session(s) for shared workspace mounts")
        }.onFailure {
            Logger.d("TeamWorkspace", "failed to prime team sessions for shared workspace mounts: $it")
        }
    }
}
