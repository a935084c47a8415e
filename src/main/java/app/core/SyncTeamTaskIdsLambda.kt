package app.core

import com.priviren.app.data.db.TeamTaskEntity

// Collects the team task ids and passes them to the lease scan.
internal class SyncTeamTaskIdsLambda(
    private val app: AppServices
) {
    suspend operator fun invoke() {
        val taskIds = try {
            val tasks: List<TeamTaskEntity> =
                app.teamTaskRepository.getRunningTasks()

            // toSet drops duplicate ids.
            tasks.map { it.id }.toSet()
        } catch (e: Throwable) {
            // If reading tasks fails, the scan still runs with an empty set of ids.
            emptySet()
        }
        app.teamWorkspaceRepository.scanExpiredLeases(taskIds, true)
    }
}
