/*
 * Applies a user edit to a bot's memory. Non-empty text is written in replace mode, and the bot
 * memory for the same scope, anchor and position is then replaced. Empty text instead updates the
 * entry key for the scope's owner and kind and runs a transaction on the memory DAO's database.
 * Both paths log a memory-write event.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamBotEntity

class BotMemoryEditor(
    private val text: String,
    private val service: MemoryWriter,
    private val key: MemoryScope,
    private val botId: String,
    private val anchor: String,
    private val position: Long,
    private val bot: TeamBotEntity,
    private val charCount: Int
) {
    suspend fun edit() {
        val repository = service.repository
        if (text.isNotEmpty()) {
            service.updateEntry(key, text, anchor, position, "replace")
            service.replaceBotMemory(key, anchor, position)
            EventTracker.logEvent(
                "memory-write",
                "origin=memory-write tool=user-edit bot=${StringUtil.shorten(8, botId)} handle=@${bot.handle} chars=$charCount"
            )
            // Returning here keeps a write from also running the clearing steps below.
            return
        }
        repository.updateEntryKey(key.owner, key.kind)
        val memoryDao = repository.memoryDao as ProjectHandle
        val callable = TransactionCallable2(memoryDao, 26, botId)
        NodeUtils.performSuspendingTransaction(memoryDao.database as AppDatabase_Impl, callable)
        EventTracker.logEvent(
            "memory-write",
            "origin=memory-write tool=user-edit bot=${StringUtil.shorten(8, botId)} result=cleared"
        )
    }
}
