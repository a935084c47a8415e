/*
 * Rolls back a memory entry and reports the outcome through Compose state. On success it reloads
 * the bot's content and bumps the revision counter. On failure it shows the message. Both paths
 * clear the busy flag.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.TeamBotEntity

internal class MemoryEntryUpdater(
    private val repository: MemoryWriter,
    private val entry: MemoryEntryEntity,
    private val force: Boolean,
    private val summary: String,
    private val botState: MutableState<TeamBotEntity?>,
    private val contentState: MutableState<String?>,
    private val titleState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val revisionState: MutableState<Int>,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun run() {
        when (val r = repository.rollbackEntry(entry, force, "user")) {
            is LoadSuccess -> {
                // This throws if a rollback succeeds while no bot is selected.
                val bot = botState.value!!
                contentState.value = repository.loadBotContent(bot.id)
                // The title state gets the same freshly loaded content, not a separate value.
                titleState.value = contentState.value
                errorState.value = null
                resultState.value = summary
                // Bumping the counter (2 becomes 3) gives observers of the revision state a new
                // value to react to.
                revisionState.value = revisionState.value + 1
                busyState.value = false
            }
            is LoadFailure -> {
                // Only a stale-rollback failure stores the entry id in the error state. Other
                // failures leave the error state as it was.
                if (r.code == "E_ROLLBACK_STALE") errorState.value = entry.id
                resultState.value = r.message
                busyState.value = false
            }
        }
    }
}
