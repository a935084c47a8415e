/*
 * Channel flow built from a producer block that, once the inherited collection step returns,
 * requires its channel to be closed for send, so a callback-based producer must close it before it
 * finishes.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

class CallbackChannelFlow<T>(
    private val producer: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : BlockChannelFlow<T>(producer, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // check throws IllegalStateException with this message when the channel is still open.
        check(scope.channel.isClosedForSend) { "'awaitClose { yourCallbackOrListener.cancel() }' should be " +
            "used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak " +
            "in case of external cancellation.\nSee callbackFlow API documentation for the details." }
    }

    /**
     * A copy made for a new context or buffer setting keeps the same producer and so the same
     * check.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BufferedChannelFlow<T> =
        CallbackChannelFlow(producer, context, capacity, onBufferOverflow)
}
