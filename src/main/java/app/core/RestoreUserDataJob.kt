/*
 * Restores user data from a backup file on the IO dispatcher, then writes a success or failure
 * result into the view model's state.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Restores the backup, clears the pending file and refreshes state.
 * Any failure is reported in the state instead.
 */
class RestoreUserDataJob(
    private val rootfsManager: RootfsManager,
    private val backupFile: File,
    private val viewModel: RootfsViewModel,
    private val context: Context,
) {
    suspend fun run() {
        try {
            // Only the restore runs on IO; the state updates after it run back on the caller's
            // context.
            withContext(Dispatchers.IO) {
                rootfsManager.restoreBackup(backupFile)
            }
            // Reached only if restoreBackup returned without throwing, so after a failure the
            // pending file is kept.
            viewModel.pendingFile = null
            viewModel.state.value = viewModel.state.value.copy(
                isProcessing = false,
                resultMessage = "User data restored successfully",
                lastOperationSuccess = true,
                hasPendingRestore = false,
            )
            // Because refreshState is inside the try, an exception it throws replaces the success
            // message with a failure one.
            viewModel.refreshState(context)
        } catch (e: Exception) {
            // This branch leaves pendingFile and hasPendingRestore unchanged.
            viewModel.state.value = viewModel.state.value.copy(
                isProcessing = false,
                resultMessage = "Restore failed: ${e.message}",
                lastOperationSuccess = false,
            )
        }
    }
}
