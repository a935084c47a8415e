package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The job ChatViewModel.sendMessage (SendMessage.kt) launches once the user's message is stored:
 * it streams the reply of the client in [clientRef] (the OAuth refresh before the send may have
 * replaced it) with [systemPrompt] into session [sessionId] (ChatViewModel.streamResponse).
 */
class SendStreamJob(
    private val sessionId: String,
    private val viewModel: ChatViewModel,
    private val clientRef: Ref.ObjectRef<Any?>,
    private val systemPrompt: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.streamResponse(clientRef.element, systemPrompt, sessionId)
    }
}
