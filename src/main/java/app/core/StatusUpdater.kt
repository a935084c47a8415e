/*
 * Calls statusRepository.set with the selected provider's key on the IO dispatcher, then turns the
 * outcome into the status shown to the user.
 */
package app.core
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StatusUpdater(
    private val statusRepository: StatusRepository,
    private val selectedProvider: ApiKeyEntry,
    private val status: MutableState<StatusState?>
) {

    suspend fun run() {
        val bg: RolledOver = withContext(Dispatchers.IO) { statusRepository.set(selectedProvider.key) }
        // The when has no else, so it covers every outcome type; a warning keeps its reason behind
        // an "Updated, but:" prefix.
        status.value =
            when (bg) {
                is UpdateSucceeded -> StatusDone
                is UpdatedWithWarning -> StatusMessage("Updated, but: ${bg.reason}")
                is UpdateFailed -> StatusMessage(bg.reason)
            }
    }
}
