/*
 * Saves the team brief from the query state, then refreshes the dependent UI states from the
 * repository. The brief is saved first, marked as updated by "user". Only after a successful save
 * are the brief, room, editor handle and room entries reloaded and the loading and error states
 * cleared. A failed save puts its message into the name state. Either outcome ends with the
 * loading flag set to false.
 */
package app.core

import androidx.compose.runtime.MutableState

import app.core.MemoryWriteResult.LoadFailure
import app.core.MemoryWriteResult.LoadSuccess
import com.priviren.app.data.db.TeamRoomEntity

class TeamRoomLoader(
    private val skipQuery: Boolean,
    private val repository: MemoryWriter,
    private val teamId: String,
    private val defaultName: String,
    private val fallbackName: String,
    private val queryState: MutableState<Any?>,
    private val draftState: MutableState<Any?>,
    private val roomState: MutableState<Any?>,
    private val updatedByState: MutableState<Any?>,
    private val listState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val nameState: MutableState<Any?>,
    private val loadingFlag: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // When skipQuery is false, queryState must hold a String, or the cast throws.
        val query = if (skipQuery) "" else queryState.value as String
        when (
            val result = repository.storeTeamBrief(
                teamId = teamId,
                markdown = query,
                updatedBy = "user",
            )
        ) {
            is LoadSuccess -> {
                // The brief is re-read after the save, so the draft copied next matches what is
                // stored.
                queryState.value = repository.loadTeamBrief(teamId)
                draftState.value = queryState.value
                // A failing room fetch is caught and leaves the room state null instead of
                // aborting the refresh.
                roomState.value = runCatching { repository.repository.roomDao.fetchRoom(teamId) }.getOrNull()
                val roomValue = roomState.value as TeamRoomEntity?
                val updatedBy = roomValue?.briefUpdatedBy
                // The handle lookup is also called when the room or its briefUpdatedBy is null.
                updatedByState.value = lookupTeamBotHandle(repository, updatedBy)
                // A failing entry load falls back to an empty list.
                listState.value = runCatching { repository.loadRoomEntries(teamId) }.getOrDefault(emptyList())
                loadingState.value = null
                errorState.value = null
                // skipQuery picks which of the two supplied names is shown after a successful
                // save.
                nameState.value = if (skipQuery) defaultName else fallbackName
                loadingFlag.value = false
            }
            is LoadFailure -> {
                nameState.value = result.message
                loadingFlag.value = false
            }
        }
    }
}
