package app.core

import android.content.Context
import kotlinx.coroutines.flow.update

/**
 * Collects [chat]'s context-window flow for as long as the calling scope
 * lives, passing each value on to [nameRepository] together with [context].
 */
internal suspend fun toolchainWarmJob(
    chat: ChatViewModel,
    nameRepository: NameRepository,
    context: Context,
) {
    // This does not return on its own. It ends when the flow completes or the caller is cancelled.
    chat.contextWindow.flow.collect { value ->
        nameRepository.update(context, value)
    }
}
