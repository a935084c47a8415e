/*
 * Saves the chat's title and session, shows the title or "New Chat" when it is blank, then selects
 * that session.
 */
package app.core

class ChatTitleCoroutine(private val viewModel: ChatViewModel, private val chatId: String, private val title: String, private val sessionId: String) {
    suspend fun run() {
        viewModel.chatRepository.updateChat(chatId, title, sessionId)
        val displayTitle = if (title.isBlank()) "New Chat" else title
        viewModel.chatTitle.value = displayTitle
        viewModel.activeSession.select(sessionId)
    }
}
