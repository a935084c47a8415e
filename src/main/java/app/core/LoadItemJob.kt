package app.core

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

class LoadItemJob(
    val owner: ChatRepository,
    val key: String,
) : suspend (CoroutineScope) -> Any? {
    /** The form the Java launch sites call: the coroutine completion they pass (null) comes last. */
    constructor(owner: ChatRepository, key: String, completion: Continuation<*>?) : this(owner, key)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The result is untyped, so callers must cast it to what they expect.
        return owner.dao.getSessionById(key)
    }
}
