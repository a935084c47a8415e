/*
 * Forwards userId, scope and token unchanged to the chat repository's updateFolder.
 */
package app.core

suspend fun syncCoroutine(source: ChatViewModel, userId: String, scope: String, token: String) {
    source.chatRepository.updateFolder(userId, scope, token)
}
