/*
 * Deletes a team, clears the deleting flag whatever happens, then shows a failure or blocked toast
 * or passes the team's name to onDeleted.
 */
package app.core

import android.content.Context

import androidx.compose.runtime.MutableState

import com.priviren.app.R

class TeamDeleteTask(private val context: Context, private val onDeleted: UnaryFunction, private val repository: TeamDeletionService, private val teamId: String, private val deletingState: MutableState<Boolean>, private val teamState: MutableState<TeamDialogState>) {
    suspend fun run() {
        // Any exception becomes null here, so it leads to the failure toast.
        val outcome = runCatching { repository.deleteTeam(teamId) }.getOrNull()
        deletingState.value = false
        when {
            outcome == null -> FormatUtils.showToast(context, R.string.team_delete_failed, context, 0)
            outcome.blocked -> FormatUtils.showToast(context, R.string.team_delete_blocked_toast, context, 0)
            else -> {
                // The name is read from the dialog state at completion, not when the task was
                // built.
                val name = teamState.value.name
                onDeleted.invoke(name)
            }
        }
    }
}
