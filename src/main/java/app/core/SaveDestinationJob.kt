/*
 * Saves a destination by writing on the IO dispatcher, then reloading the registry, clearing the
 * editing and pending destination, and calling onComplete. Any exception instead becomes the
 * registry's error message, and the saving flag is reset in every case.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveDestinationJob(
    private val viewModel: ProviderRegistry,
    private val onComplete: () -> Unit,
    private val destination: ConnectResult,
    private val destinationName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The steps below run only once this write returns without throwing, so onComplete is
            // skipped on failure.
            withContext(Dispatchers.IO, WriteDestinationTask(destination, viewModel, destinationName))
            viewModel.reload()
            viewModel.editingDestination.value = null
            viewModel.pendingDestination = null
            onComplete()
        } catch (throwable: Exception) {
            val message = throwable.message ?: "Could not save the destination."
            viewModel.errorMessage.value = message
        } finally {
            viewModel.isSaving.value = false
        }
    }
}
