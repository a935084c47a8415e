/*
 * Applies a grouping choice to sessions through the view model's repository. The choice either
 * moves them into an existing folder, creates a folder and moves them there, or clears their
 * folder. For a new folder, its id is added to the view model's folder id set. In every case the
 * action is logged and the selection cleared after the move completes.
 */
package app.core

import com.priviren.app.data.db.FolderEntity

suspend fun applyGroupToSessions(
    request: GroupAction,
    viewModel: SessionListViewModel,
    sessions: List<Any>,
) {
    val repository = viewModel.repository
    when (request) {
        is AssignExistingFolder -> repository.moveSessions(request.folderId, sessions)
        is AssignNewFolder -> {
            val suggestion = viewModel.folderSuggestion.value as? FolderSuggestion
            // A new folder named like the current suggestion is recorded as AI-created.
            val matchesSuggestion = suggestion != null &&
                suggestion.name.trim().equals(request.name.trim(), ignoreCase = true)
            // Both names are trimmed and compared ignoring case, so a suggestion of "Work " and a
            // request of "work" give "ai".
            val source = if (matchesSuggestion) "ai" else "manual"
            val folderEntity: FolderEntity = repository.createFolder(request.name, request.color, source)
            repository.moveSessions(folderEntity.id, sessions)
            val id = folderEntity.id
            val value = viewModel.folders.value
            val list = value.map { it.id }
            // Sends the ids of the folders currently listed plus the new id, and any duplicate
            // collapses in the set.
            viewModel.updateFolderIds(list.toSet() + id)
        }
        ClearFolder -> repository.moveSessions(null, sessions)
    }
    val label = request::class.simpleName
    AppLog.d("SessionListVM", "[Group] applied $label to ${sessions.size} session(s)")
    viewModel.clearSelection()
}
