/*
 * Passes the given list to the chat view model's saveToolResults.
 */
package app.core

internal suspend fun processList(chat: ChatViewModel, items: ArrayList<Any?>) {
    chat.saveToolResults(items)
}
