/*
 * Passes a session's id, tab and title straight to the DAO's logPairEvent call.
 */
package app.core

internal suspend fun ChatViewModel.persistSessionUpdate(sessionId: String, tab: String, title: String) {
    chatRepository.dao.logPairEvent(sessionId, tab, title)
}
