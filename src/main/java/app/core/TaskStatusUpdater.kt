/*
 * Cancels a team's running task by passing the team id and task id to the service.
 */
package app.core

import com.priviren.app.data.db.TeamTaskEntity

class TaskStatusUpdater(
    private val service: TeamService,
    private val teamId: String,
    private val task: TeamTaskEntity
) {
    suspend fun update() {
        service.cancelRunningTask(teamId, task.id)
    }
}
