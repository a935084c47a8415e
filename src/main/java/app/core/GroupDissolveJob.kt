/*
 * Dissolves a group in a view-model coroutine: its sessions move to a null group, the cached
 * collapsed set is rewritten, and the count is logged.
 */
package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SessionListViewModel.dissolveGroup(groupId: String) {
    viewModelScope.launch {
        val sessions = repository.loadGroupSessions(groupId)
        repository.moveSessions(null, sessions)
        // Removes the group from the collapsed set.
        writeCacheEntry(_collapsedFolders.value - groupId)
        AppLog.d("SessionListVM", "[Group] dissolved ${groupId.abbreviate(8)}, freed ${sessions.size} session(s)")
    }
}
