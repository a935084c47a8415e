package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeferredCallbackJob(
    private val client: TeamRepository,
    private val name: String,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(client: TeamRepository, name: String, callback: () -> Unit, completion: Continuation<*>?) : this(client, name, callback)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The callback runs only if touchRoom returns without throwing.
        client.touchRoom(name)
        callback()
    }
}
