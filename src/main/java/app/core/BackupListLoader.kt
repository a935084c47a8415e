/*
 * Fetches the backup list for one remote on the IO dispatcher and publishes either the list or an
 * error message into the view model's state, clearing the selected package in both cases.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupListLoader(
    private val viewModel: BackupViewModel,
    private val serverInfo: RcloneRemote,
) {
    suspend fun load() {
        try {
            val list = withContext(Dispatchers.IO) {
                BackupListFetch(viewModel, serverInfo).run()
            }
            viewModel.backupList.value = list
            viewModel.selectedPackage.value = null
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as a listing failure.
            throw e
        } catch (e: Exception) {
            Logger3.instance.w("BackupViewModel", "[Restore] list server packages failed: ${e.message}")
            viewModel.errorMessage.value = e.message ?: "Could not list backups on that server."
            viewModel.selectedPackage.value = null
        } finally {
            // Runs on success, failure and cancellation, so loading is always reset.
            viewModel.loading.value = false
        }
    }
}
