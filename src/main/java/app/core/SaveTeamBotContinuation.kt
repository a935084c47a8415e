/*
 * Stores userIdState's value as a "user" memory for the current bot, then sets the status to
 * "saved" or the failure message and clears the saving flag.
 */
package app.core
import androidx.compose.runtime.MutableState

import com.priviren.app.data.db.TeamBotEntity

/**
 * botState must hold a bot, because each !! throws on null.
 */
private suspend fun SaveTeamBotContinuation(repository: MemoryWriter, botState: MutableState<TeamBotEntity?>, userIdState: MutableState<String?>, savedIdState: MutableState<String?>, countState: MutableState<Int>, statusState: MutableState<String?>, savingState: MutableState<Boolean?>) {
    val status = repository.storeBotMemory(
        botState.value!!.id,
        userIdState.value,
        "user"
    ).let { result ->
        when (result) {
            is LoadSuccess -> {
                // On success, reloads that bot's content into userIdState, copies it to
                // savedIdState and counts one more save.
                userIdState.value = repository.loadBotContent(botState.value!!.id)
                savedIdState.value = userIdState.value
                countState.value = countState.value + 1
                "saved"
            }
            is LoadFailure -> result.message
        }
    }
    statusState.value = status
    savingState.value = false
}
