package app.core

import kotlinx.coroutines.CoroutineScope

class LoadItemJob(
    val owner: ChatRepository,
    val key: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The result is untyped, so callers must cast it to what they expect.
        return owner.dao.getSessionById(key)
    }
}
