/*
 * Rolls back a memory entry, then fills Compose states with its brief, team room, updater bot
 * handle and member list. A rollback failure posts its message, clears the loading flag and stops
 * before any load. A successful load clears the error id and shows the initial summary.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.TeamRoomEntity

suspend fun loadTeamRoomState(
    repository: MemoryWriter,
    memoryEntry: MemoryEntryEntity,
    isRefresh: Boolean,
    entryId: String,
    initialSummary: String,
    briefState: MutableState<String?>,
    briefText: MutableState<String?>,
    teamRoomState: MutableState<TeamRoomEntity?>,
    updatedByState: MutableState<String?>,
    membersState: MutableState<List<BotEntryEntity>>,
    errorEntryId: MutableState<String?>,
    messageState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    when (val rollbackResult = repository.rollbackEntry(memoryEntry, isRefresh, "user")) {
        is RollbackSuccess -> Unit
        is RollbackFailure -> {
            // Only E_ROLLBACK_STALE records the entry id; other failure codes leave errorEntryId
            // as it was.
            if (rollbackResult.code == "E_ROLLBACK_STALE") {
                errorEntryId.value = memoryEntry.id
            }
            messageState.value = rollbackResult.message
            loadingState.value = false
            return
        }
    }
    // briefText copies briefState right after the load, so both start with the same value.
    briefState.value = repository.loadBrief(entryId)
    briefText.value = briefState.value
    // A failed room lookup leaves the room empty instead of aborting the load.
    teamRoomState.value = runCatching {
        (repository.database.teamRoomDao as TeamRoomDao).getTeamRoom(entryId)
    }.getOrNull()
    val updatedBy = teamRoomState.value?.briefUpdatedBy
    // updatedBy is null when no room was found, and that null is passed to the lookup as is.
    updatedByState.value = repository.lookupTeamBotHandle(updatedBy)
    membersState.value = runCatching { repository.listBotEntries(entryId) }.getOrDefault(emptyList())
    errorEntryId.value = null
    messageState.value = initialSummary
    loadingState.value = false
}
