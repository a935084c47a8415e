/*
 * Checks a typed handle after a pause: a blank query clears the result; otherwise, after 250 ms,
 * the repository reserves the handle and its problem value goes into the result state.
 */
package app.core

import androidx.compose.runtime.MutableState

import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BotStatusSyncTask(
    private val service: BotRepository,
    private val query: MutableState<Any?>,
    private val result: MutableState<Any?>,
    private val botState: MutableState<Any?>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run() {
        if (StringUtil.isBlank(query.value as String)) {
            result.value = null
            return Unit
        }
        // The query is read again after this delay, so the latest text is checked; a cancellation
        // during the wait leaves result untouched.
        delay(250L)
        val s1 = query.value as String
        val entity = botState.value as TeamBotEntity?
        val hasEntity = entity != null
        val id = if (hasEntity) entity.id else null
        val reservedHandle = service.reserveHandle(s1, id)
        result.value = reservedHandle.problem
        return Unit
    }
}
