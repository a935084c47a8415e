package app.core

import app.core.MemoryWriteResult.LoadFailure
import app.core.MemoryWriteResult.LoadSuccess
import com.priviren.app.data.db.TeamRoomEntity

class TeamRoomLoader(
    private val skipQuery: Boolean,
    private val repository: MemoryWriter,
    private val teamId: String,
    private val defaultName: String,
    private val fallbackName: String,
    private val queryState: MutableState2,
    private val draftState: MutableState2,
    private val roomState: MutableState2,
    private val updatedByState: MutableState2,
    private val listState: MutableState2,
    private val loadingState: MutableState2,
    private val errorState: MutableState2,
    private val nameState: MutableState2,
    private val loadingFlag: MutableState2,
) {
    suspend operator fun invoke() {
        // When skipQuery is set, an empty brief is stored instead of the query text.
        val query = if (skipQuery) "" else queryState.value as String
        when (
            val result = repository.storeTeamBrief(
                teamId = teamId,
                markdown = query,
                updatedBy = "user",
            )
        ) {
            is LoadSuccess -> {
                // Reloads from storage so the query and draft show what was actually saved.
                queryState.value = repository.loadTeamBrief(teamId)
                draftState.value = queryState.value
                // If the room or entry lookup fails, it leaves null or an empty list instead of
                // aborting.
                roomState.value = runCatching { repository.repository.roomDao.fetchRoom(teamId) }.getOrNull()
                val roomValue = roomState.value as TeamRoomEntity?
                val updatedBy = roomValue?.briefUpdatedBy
                updatedByState.value = lookupTeamBotHandle(repository, updatedBy)
                listState.value = runCatching { repository.loadRoomEntries(teamId) }.getOrDefault(emptyList())
                loadingState.value = null
                errorState.value = null
                nameState.value = if (skipQuery) defaultName else fallbackName
                loadingFlag.value = false
            }
            is LoadFailure -> {
                // On failure, the message replaces the name and the other states are left
                // unchanged.
                nameState.value = result.message
                loadingFlag.value = false
            }
        }
    }
}
