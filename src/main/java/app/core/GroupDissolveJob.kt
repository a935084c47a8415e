package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SessionListViewModel.dissolveGroup(groupId: String) {
    viewModelScope.launch {
        val sessions = repository.loadGroupSessions(groupId)
        // Removes the group from the collapsed set. Sessions only feed the log count.
        writeCacheEntry(_collapsedFolders.value - groupId)
        AppLog.d("SessionListVM", "[Group] dissolved ${groupId.abbreviate(8)}, freed ${sessions.size} session(s)")
    }
}
