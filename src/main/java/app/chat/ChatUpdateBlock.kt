package app.chat

import app.core.ChatDao
import app.core.bindArgs
import java.util.concurrent.Callable

/**
 * One of ChatDao's updates run as a block on the database (DbRunner.runSuspending). Kind 1, the
 * only one its callers make, sets session [sessionId]'s preview (`last_message`) to [text] and its
 * update time to [updatedAt] (ChatDao.updateLastMessage's statement).
 */
class ChatUpdateBlock(
    private val dao: ChatDao,
    private val text: String?,
    private val updatedAt: Long,
    private val sessionId: String,
    private val kind: Int,
) : Callable<Int> {
    override fun call(): Int {
        check(kind == 1) { "ChatUpdateBlock kind $kind" }
        val statement = dao.updateLastMessage
        val bound = statement.acquire()
        try {
            bindArgs(bound, text, updatedAt, sessionId)
            return bound.executeUpdateDelete()
        } finally {
            statement.release(bound)
        }
    }
}
