package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends [text] as the user's message of the chat of [viewModel] (ChatCallback's default variant launches it on the
 * view model's scope); [completion] is the compiled coroutine's continuation, null when launched.
 */
class SendTextJob(val viewModel: ChatViewModel, completion: Continuation<*>?, val text: String) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.sendMessage(text, false, null)
        return Unit
    }
}
