/*
 * Speaks a streaming reply: after checks on the message id, it combines the active replies with
 * the streaming flag and passes each combined value to a TtsFeedCollector.
 */
package app.core

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.combine

class ReadRepliesCoroutine(
    private val streaming: Boolean,
    private val messageId: String?,
    private val viewModel: ChatViewModel,
    private val sessionHolder: SpeechSession,
    private val onComplete: MutableState<*>
) {
    suspend fun run() {
        if (!streaming) return
        val id = messageId
        if (id == null) return
        val hashCode = id.hashCode()
        // The same message is never read twice in a row.
        val alreadySeen = ReadRepliesState.lastMessageHash == hashCode
        val replies = viewModel.activeReplies
        val containsKey = replies.value.containsKey(id)
        val streamingNow = viewModel.isStreaming
        // Skips the message if it was the last one handled, or if nothing is streaming and it is
        // not among the active replies, so loaded history stays silent.
        if (alreadySeen || !streamingNow.value && !containsKey) {
            Log.i("ReadReplies", "suppressed: alreadySeen=" + alreadySeen + " streamingNow=" + streamingNow.value + " (history is never spoken)")
            // The hash is stored even when suppressed, so the next run sees this message as
            // already handled.
            ReadRepliesState.lastMessageHash = hashCode
            return
        }
        ReadRepliesState.lastMessageHash = hashCode
        // Clears the speech session before a new message is fed to it.
        sessionHolder.reset()
        val counter = MutableInt(0)

        val combiner = ReplyCombiner(id, null)
        val collector = TtsFeedCollector(
            counter, sessionHolder, viewModel, messageId, onComplete, 2
        )
        // Suspends for as long as either source flow keeps emitting.
        combine(replies, streamingNow, combiner).collect(collector)
        return
    }
}
