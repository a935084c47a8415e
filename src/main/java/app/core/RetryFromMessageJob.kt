/*
 * Cuts a chat session's stored messages back to the user turn that matches a chosen UI item, then
 * reloads the view model's history from what remains and calls refreshOAuthToken. The UI list
 * gives the target's position among user turns. The stored messages are then scanned for the user
 * message at that same position, skipping ones without real text.
 */
package app.core

import com.priviren.app.data.db.MessageEntity
import org.json.JSONArray
import org.json.JSONObject
import app.core.Logger3 as Logger

private  val retryFromMessageJob: suspend (ChatViewModel, List<ChatPart>, Int, DataSource2) -> Unit = { viewModel, uiItems, targetIndex, components ->
    val chatSessionId: String = if (viewModel.activeSessionId.isNotEmpty()) viewModel.activeSessionId else viewModel.sessionId2
    try {
        // The target is the last user item at or before targetIndex. With roles user, assistant,
        // user and targetIndex 2 this gives index 1. If there is no user item, it gives -1, which
        // never matches, so nothing is truncated.
        val userMessages: List<ChatPart> = uiItems.subList(0, targetIndex + 1).filter({ item -> item.role == "user" })
        val targetUserIndex: Int = userMessages.size - 1
        val dbMessages: List<MessageEntity> = viewModel.chatRepository.loadMessages(chatSessionId)
        var userCount: Int = 0
        var dbIndexToKeep: Int = -1
        for (msg: MessageEntity in dbMessages) {
            if (msg.role == "user") {
                var isRealUserMessage: Boolean = false
                try {
                    val partsArray: JSONArray = JSONArray(msg.partsJson)
                    if (partsArray.length() == 0) {
                        // A message with an empty parts array is skipped without being counted.
                        continue
                    }
                    for (i in 0..partsArray.length() - 1) {
                        val part: JSONObject = partsArray.getJSONObject(i)
                        val text: String = part.optString("value", "")
                        // Only a non-blank text part that doesn't begin with a system-reminder tag
                        // makes the message count.
                        if (part.optString("type") == "text" && !text.isBlank() && !text.trim().startsWith("<system-reminder>")) {
                            isRealUserMessage = true
                            break
                        }
                    }
                } catch (e: Exception) {
                    // Unparseable parts still count as a user turn
                    isRealUserMessage = true
                }
                if (!isRealUserMessage) {
                    continue
                }
                if (userCount == targetUserIndex) {
                    // Passes one past the matching message's sortOrder to truncateMessages.
                    dbIndexToKeep = msg.sortOrder + 1
                    break
                }
                userCount++
            }
        }
        if (dbIndexToKeep >= 0) {
            viewModel.chatRepository.truncateMessages(chatSessionId, dbIndexToKeep)
        }
        // History and clock are reset before reloading, so the rebuilt history holds only the
        // messages left after truncation.
        viewModel.history.clear()
        viewModel.clock.reset()
        val reloadedDbMessages: List<MessageEntity> = viewModel.chatRepository.loadMessages(chatSessionId)
        for (msg2: MessageEntity in reloadedDbMessages) {
            viewModel.history.add(viewModel.parseMessage(msg2))
        }
        if (viewModel.refreshOAuthToken(components, "retryFromMessage")) {
        } else {
            Logger.d("ChatVMStream", "retry _isStreaming=false (setup aborted)")
            viewModel._isStreaming.value = false
        }
    } catch (it: Throwable) {
        Logger.d("ChatVMStream", "retry _isStreaming=false (setup aborted)")
        viewModel._isStreaming.value = false
        throw it
    }
}

/** ChatViewModel.retryFromMessage's job: [client] is the model client of the turn it starts. */
suspend fun retryFromMessage(viewModel: ChatViewModel, uiItems: List<ChatPart>, targetIndex: Int, client: DataSource2) =
    retryFromMessageJob(viewModel, uiItems, targetIndex, client)
