/*
 * Suspending callable that fetches messages for one fixed chat id through the view model's
 * chatRepository.
 */
package app.core

class MessageQueryLoader(private val repo: ChatViewModel, private val chatId: String) {
    suspend operator fun invoke() = repo.chatRepository.loadMessages(chatId)
}
