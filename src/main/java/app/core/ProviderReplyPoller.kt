/*
 * Sends a chat message through the chat's session view model and reports the outcome as a
 * PollResult. It first waits on a background dispatcher for a provider and returns Error if that
 * step gives null. After sending, it either returns Running at once or waits on the enabled flag
 * before reading back the last assistant message stored for the chat.
 */
package app.core

import com.priviren.app.AetherApp
import com.priviren.app.data.db.MessageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ProviderReplyPoller(
    private val app: AetherApp,
    private val chatId: String,
    private val text: String,
    private val waitForReply: Boolean
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): PollResult {
        var s: String? = null
        val vm: ChatViewModel = AetherSessionCache.sessionFor(app, chatId)
        val coroutineDispatcher = Dispatchers2.background
        val delayedTask = DelayedTaskCoroutine(vm, null)
        val delay = CoroutineLauncher.withContext(coroutineDispatcher, delayedTask)
        if (delay == null) {
            return PollResult("Error", "no_provider_resolved_in_5s", false, 0, null)
        }
        vm.sendMessage(text, false)
        if (!waitForReply) {
            return PollResult("Running", null, false, 0, null)
        }
        // The flag is read here but its value is not used.
        vm.enabledFlag.state.value as Boolean
        val task = AwaitEnabledFlag(vm, null)
        val completed = ResultFactory.withTimeoutOrNull(600_000L, task)
        // A null from the 600000 ms (ten minute) timeout counts as not completed, which gives
        // status Timeout with the third field true.
        val enabled = completed == true
        val chatRepository = AetherSessionCache.requireAetherApp(app).container.chatRepository
        val entities = chatRepository.dao.listMessages(chatId)
        // The iterator starts past the end and walks backwards, so the last assistant entry in the
        // list is taken; with none, the text stays null.
        val it = entities.listIterator(entities.size)
        var entity: MessageEntity? = null
        while (it.hasPrevious()) {
            val candidate = it.previous()
            if (candidate.role == "assistant") {
                entity = candidate
                break
            }
        }
        if (entity != null) {
            s = AetherSessionCache.extractText(entity.partsJson)
        }
        return PollResult(
            if (enabled) "Completed" else "Timeout",
            s,
            !enabled,
            0,
            null
        )
    }
}
