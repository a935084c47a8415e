/*
 * Stores bot memory for the team bot held in botState, then updates the form states from the
 * result. The result message and the saving flag are written for either outcome.
 */
package app.core
import androidx.compose.runtime.MutableState

import app.core.MemoryWriteResult.LoadFailure
import app.core.MemoryWriteResult.LoadSuccess
import com.priviren.app.data.db.TeamBotEntity

internal class TeamBotSaver(
    private val repository: MemoryWriter,
    private val botState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val nameState: MutableState<Any?>,
    private val sizeState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val savingState: MutableState<Any?>,
) {

    suspend fun save() {
        // botState must hold a TeamBotEntity, or the cast throws.
        val bot = botState.value as TeamBotEntity
        val teamId = bot.id
        val json = ""
        // The bot's id is passed as the team id, with "user" as the last argument.
        val saveResult = repository.storeBotMemory(teamId, json, "user")
        val message = when (saveResult) {
            is LoadSuccess -> {
                errorState.value = ""
                nameState.value = ""
                // On success the counter goes up by one, for example from 3 to 4, after the error
                // and name fields are cleared.
                sizeState.value = (sizeState.value as Number).toInt() + 1
                "clear"
            }

            is LoadFailure -> {
                saveResult.message
            }
        }
        resultState.value = message
        // The saving flag is cleared only after the result message is set, on both branches.
        savingState.value = false
    }
}
