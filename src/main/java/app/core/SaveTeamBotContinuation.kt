package app.core
import androidx.compose.runtime.MutableState as MutableState2

import com.priviren.app.data.db.TeamBotEntity

private suspend fun SaveTeamBotContinuation(repository: MemoryWriter, botState: MutableState2<TeamBotEntity?>, userIdState: MutableState2<String?>, savedIdState: MutableState2<String?>, countState: MutableState2<Int>, statusState: MutableState2<String?>, savingState: MutableState2<Boolean?>) {
    // Throws if botState is null, because of the !! assertion.
    val status = repository.storeBotMemory(
        botState.value!!.id,
        userIdState.value,
        "user"
    ).let { result ->
        when (result) {
            is LoadSuccess -> {
                // Reloads the stored content and mirrors it into savedId; count rises once per
                // successful save.
                userIdState.value = repository.loadBotContent(botState.value!!.id)
                savedIdState.value = userIdState.value
                countState.value = countState.value + 1
                "saved"
            }
            is LoadFailure -> result.message
        }
    }
    statusState.value = status
    // Cleared after both success and failure, but not if the store call throws.
    savingState.value = false
}
