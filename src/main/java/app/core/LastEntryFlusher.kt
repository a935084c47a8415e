package app.core

import kotlinx.coroutines.CoroutineScope

internal class LastEntryFlusher(
    private val buffer: ComposeContext,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Move to the last entry, if there is one
        if (buffer.itemCount() - 1 >= 0) {
            scrollToItem(buffer, buffer.itemCount() - 1)
        }
    }
}
