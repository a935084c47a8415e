/*
 * Makes sure the view model has a session id, then logs the thinking level's name for that session
 * through ComparisonHelper.logEvent on the repository's DAO.
 */
package app.core
import com.priviren.app.data.model.ThinkingLevel

class SessionTypeResolver(
    private val repository: ChatViewModel,
    private val type: ThinkingLevel
) {
    suspend fun run() {
        val sessionId = repository.ensureSessionId()
        ComparisonHelper.logEvent(
            repository.chatRepository.dao,
            sessionId,
            type.name
        )
    }
}
