package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.MessageEntity

/** Sessions and their messages. */
class ChatDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertSession = AppEntityInsertAdapter(database, 0)
    @JvmField val insertMessage = AppEntityInsertAdapter(database, 2)
    @JvmField val updateLastMessage = ChatDbQuery(database, 26)
    @JvmField val deleteSession = ChatDbQuery(database, 2)

    suspend fun insertSession(session: ChatSessionEntity) = database.write { insertSession.insert(session) }

    suspend fun getSessionById(sessionId: String): ChatSessionEntity? =
        database.queryOne("SELECT * FROM sessions WHERE id = ?", sessionId)

    suspend fun getVisibleSessions(): List<ChatSessionEntity> =
        database.queryAll("SELECT * FROM sessions WHERE hidden = 0 ORDER BY updated_at DESC")

    suspend fun deleteSession(sessionId: String): Int = database.update(deleteSession, sessionId)

    suspend fun insertMessage(message: MessageEntity) = database.write { insertMessage.insert(message) }

    suspend fun getMessages(sessionId: String): List<MessageEntity> =
        database.queryAll("SELECT * FROM messages WHERE session_id = ? ORDER BY sort_order ASC", sessionId)

    suspend fun updateLastMessage(sessionId: String, lastMessage: String?, updatedAt: Long): Int =
        database.update(updateLastMessage, lastMessage, updatedAt, sessionId)
}
