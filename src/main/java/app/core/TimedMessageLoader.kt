/*
 * Loads the current session's messages, converts them to UI items and to parsed messages, and logs
 * each stage with PerfTracker. The query time and the UI conversion time are returned along with
 * all three lists.
 */
package app.core

class TimedMessageLoader(private val repo: ChatViewModel) {
    suspend operator fun invoke(): LoadedSessionData {
        val sessionLoadStart = System.currentTimeMillis()

        val entities = repo.chatRepository.loadMessages(repo.sessionId2)
        val loadMessagesTime = System.currentTimeMillis()
        PerfTracker.log(
            repo.sessionId2,
            "db.query.end",
            "count=${entities.size}"
        )
        val uiItems = repo.toChatMessages(entities)
        val toChatItemsTime = System.currentTimeMillis()
        PerfTracker.log(
            repo.sessionId2,
            "toChatMessages.end",
            "count=${uiItems.size}"
        )

        // Sums partsJson lengths over all rows, only for the log line; the total is not returned.
        var llm = 0L
        val llmItems = entities.map {
            llm += it.partsJson.length
            repo.parseMessage(it)
        }
        PerfTracker.log(
            repo.sessionId2,
            "toLLMMessage.end",
            "count=${llmItems.size} totalPartsChars=${llm}"
        )

        // Both durations are wall-clock millisecond differences; the parseMessage pass after
        // toChatItemsTime is not timed.
        return LoadedSessionData(
            msgEntity = entities,
            msgUIItems = uiItems,
            msgLLMItems = llmItems,
            msgEntityTime = loadMessagesTime - sessionLoadStart,
            toUiTime = toChatItemsTime - loadMessagesTime
        )
    }
}
