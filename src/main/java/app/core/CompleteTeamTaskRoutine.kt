package app.core

import com.priviren.app.data.db.TeamTaskEntity

class CompleteTeamTaskRoutine(val repo: ChiefTaskHandler, val taskId: String, val task: TeamTaskEntity) {
    suspend fun execute() {
        // Both the given taskId and the entity's own id are passed.
        repo.cancelRunningTask(
            taskId,
            task.id
        )
    }
}
