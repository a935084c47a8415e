/*
 * Loads one chat by running a ChatLoadTask on the IO dispatcher. The chat id, context, dispatcher
 * holder and four Compose states for messages, input text, settings and profile are handed to that
 * task.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ChatLoader(
    private val dispatcherHolder: CoroutineDispatcherHolder,
    private val context: Context,
    val chatId: String,
    private val messagesState: MutableState<List<MessageParam>>,
    private val textState: MutableState<String>,
    private val settingsState: MutableState<AgenticSettings>,
    private val profileState: MutableState<AgenticProfile>,
) {
    suspend operator fun invoke() {
        // ChatLoadTask is passed as the block of withContext, so the call suspends until the task
        // finishes on Dispatchers.IO.
        withContext(Dispatchers.IO, ChatLoadTask(
            dispatcherHolder,
            context,
            chatId,
            messagesState,
            textState,
            settingsState,
            profileState
        ))
    }
}
