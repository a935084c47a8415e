/*
 * Clears stored data for a key. With no items, it sets that session's title to null. Otherwise it
 * runs one ChatDaoCall of variant 7 per item through RoomThemeCalls.w.
 */
package app.core

import app.core.RoomThemeCalls
import kotlinx.coroutines.CoroutineScope

class ClearListJob(
    val owner: ChatViewModel,
    val key: String,
    val items: List<Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (items.isEmpty()) {
                owner.chatRepository.updateSessionTitle(key, null)
            } else {
                for (element in items) {
                    val dao = owner.chatRepository.dao
                    // Each item must be a String. A failed cast or call stops the loop and is only
                    // logged, so earlier items stay processed.
                    RoomThemeCalls.w(dao.database, ChatDaoCall(dao, element as String, 7))
                }
            }
        } catch (e: Exception) {
            LogUtils.logFailure("clear error_info failed: ", e.message, "ChatViewModel")
        }
    }
}
