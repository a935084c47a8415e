/*
 * Deletes a team room in the background and reports the outcome with a short toast. The class is a
 * suspend function value taking a CoroutineScope, so a launch can run it directly. invoke ignores
 * the scope and calls run(). run() calls the deletion service, clears the busy flag, then shows
 * one of three messages.
 */
package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.priviren.app.AetherApp
import com.priviren.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TeamDeleteAction(
    private val context: Context,
    private val team: TeamRoomSummary,
    private val app: AetherApp,
    private val deletingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The compiled lambda's constructor, as ActionLambda builds it (the completion is the coroutine's own). */
    constructor(context: Context, team: TeamRoomSummary, app: AetherApp, deletingState: MutableState<Boolean>, completion: Continuation<*>?) :
        this(context, team, app, deletingState)

    /** The body launched in the team list's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // runCatching turns any exception from the deletion into null, so a thrown error gets the
        // same toast as a null result.
        val result = runCatching {
            app.container.teamDeletionService.deleteTeam(team.room.id)
        }.getOrNull()
        // The flag is cleared before any toast, whatever the outcome, so the busy state does not
        // stay set after a failure.
        deletingState.value = false
        when {
            result == null -> Toast.makeText(context, context.getString(R.string.team_delete_failed), Toast.LENGTH_SHORT).show()
            // A non-null result with blocked set gets the blocked toast. Only the success message
            // includes the room name.
            result.blocked -> Toast.makeText(context, context.getString(R.string.team_delete_blocked_toast), Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(context, context.getString(R.string.team_delete_done, team.room.name), Toast.LENGTH_SHORT).show()
        }
    }
}
