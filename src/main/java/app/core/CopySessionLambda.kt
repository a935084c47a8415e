/*
 * Duplicates a chat session. It creates a new session with the same model and a title ending in "
 * (Copy)", then appends each fetched message to the copy in list order.
 */
package app.core

import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.MessageEntity
import kotlinx.coroutines.CoroutineScope

class CopySessionLambda(
    val session : SessionListViewModel,
    val sessionId       : String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val repo = session.repository
        // An unknown id ends the copy silently, before any session is created.
        val entity: ChatSessionEntity = repo.sessions.findById(sessionId) ?: return
        val messages = repo.getMessages(sessionId)
        val modelId     = entity.modelId
        // A null title falls back to "Chat", giving "Chat (Copy)".
        val baseTitle   = entity.title ?: "Chat"
        val title       = "$baseTitle (Copy)"
        val copy: ChatSessionEntity = repo.createSession(modelId, title, true)
        for (message: MessageEntity in messages) {
            session.repository.addMessage(
                copy.id,
                message.role,
                message.partsJson,
                message.tokenUsage,
                message.reasoningContent
            )
        }
    }
}
