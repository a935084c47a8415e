/*
 * Cuts a chat back at the user message found for the AI reply at aiIndex. The database is trimmed
 * first. The view model's UI list is then cleared and refilled from the database, and the chat
 * record is updated from the last remaining message.
 */
package app.chat
import app.core.ChatViewModel
import app.core.AppLogger
import app.core.ChatPart as ChatMessage

import com.priviren.app.data.db.MessageEntity

suspend fun deleteFromMessageCoroutine(items: List<ChatMessage>,
        aiIndex: Int,
      vm: ChatViewModel,
      chatId: String,
      removedMessages: List<ChatMessage>
      ) {
  val uiMessages = vm.chatHistory
  val repository = vm.chatRepository
  // aiIndex must index items, or this throws before anything is deleted.
  val aiMessage = items[aiIndex
      ]
  val userSortOrder = ChatViewModel.findUserMessageSortOrder(
      vm, chatId, items, aiIndex, aiMessage
                                                            )

  // A negative result skips the delete, yet the UI list is still rebuilt from the unchanged
  // database.
  if (userSortOrder >= 0) {
    repository.deleteMessagesFrom(
               chatId,
                 userSortOrder
               )
  }

  uiMessages.clear(
          )

  vm.loopDetector.reset(
          )
  val dbMessages: List<MessageEntity> = repository.getMessages(
          chatId
                               )

  for (dbMsg in dbMessages) {
    uiMessages.add(
        vm.toChatMessage(
                    dbMsg
                                  )
                  )
  }

  // Failures in this update are swallowed, so logging still happens.
  runCatching {
    val lastDbMsg = dbMessages.lastOrNull(
            )

    // An empty chat yields an empty parts array; the update runs only for non-null extracted text.
    val partsJson = lastDbMsg?.partsJson
      ?: "[]"

    val text = PartsJson.extractText(
                partsJson
                      )
    text?.let { parts ->
      val updatedAt = System.currentTimeMillis(
                              )
      val dao = repository.chatDao
      val update = ChatUpdateBlock(
                 dao,
                   parts,
                   updatedAt,
                   chatId,
                   1
                   )
      DbRunner.runSuspending(dao.database, update)
    }
  }

  val removedCount = removedMessages.size

  val newCount = dbMessages.size

  AppLogger.d(
                                            "ChatViewModel",
                                            "deleteFromMessage: cut at sortOrder=$userSortOrder, " +
                                                    "$removedCount message(s) removed, $newCount remain"
                                              )
}
