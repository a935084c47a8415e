package app.core

import com.priviren.app.data.db.TeamBotEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The room member dialog's confirm (StateAction kind 12): removes [bot] from the room as the user. The room's rules
 * (TeamRepository.removeMember) keep the chief and built-in bots; the room screen's member flow shows the result.
 */
class BotTask(private val rooms: TeamRepository, private val roomId: String, private val bot: TeamBotEntity) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch site calls: the coroutine completion it passes (null) comes last. */
    constructor(rooms: TeamRepository, roomId: String, bot: TeamBotEntity, completion: Continuation<*>?) : this(rooms, roomId, bot)

    override suspend fun invoke(p1: CoroutineScope) {
        rooms.removeMember(roomId, bot.id, "user")
    }
}
