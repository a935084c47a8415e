/*
 * Creates a folder in the model's scope, running the creation and a list reload on the IO
 * dispatcher, then publishes the list and selects the new folder; any exception becomes the error
 * message.
 */
package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun runFolderCreateJob(request: ConnectResult, folderName: String, folderModel: ProviderRegistry) {
    folderModel.viewModelScope.launch {
        try {
            val created = withContext(Dispatchers.IO) { createFolderAction(request, folderName) }
            // If the reload fails, the previous request.folders is kept, so the created folder is
            // still selected.
            val refreshed = withContext(Dispatchers.IO) { runCatching { loadFolderList(request.provider, request.secret) }.getOrDefault(request.folders) }
            folderModel.folders.value = request.copy(folders = refreshed)
            folderModel.selectFolder(created)
        } catch (failure: Exception) {
            folderModel.errorMessage.value = failure.message ?: "Could not create the folder."
        } finally {
            folderModel.isCreating.value = false
        }
    }
}
