package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.core.TeamService as ChiefTaskHandler

import com.priviren.app.data.db.TeamTaskEntity

internal class CompleteTeamTaskRoutine(val repo: ChiefTaskHandler, val taskId: String, val task: TeamTaskEntity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(repo: ChiefTaskHandler, taskId: String, task: TeamTaskEntity, completion: Continuation<*>?) : this(repo, taskId, task)

    override suspend fun invoke(p1: CoroutineScope) { execute() }

    suspend fun execute() {
        // Both the given taskId and the entity's own id are passed.
        repo.cancelRunningTask(
            taskId,
            task.id
        )
    }
}
