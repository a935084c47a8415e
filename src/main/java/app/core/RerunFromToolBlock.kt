/*
 * Reruns a chat from one tool-use block. It finds the assistant row whose stored parts hold that
 * toolUseId and cuts the session's stored messages there. The cut either drops the whole row or
 * keeps it with only the parts before the tool use. Jobs, active tool calls and history are then
 * pruned or rebuilt to match the surviving messages before refreshOAuthToken decides the handoff.
 */
package app.core

import com.priviren.app.data.db.MessageEntity

class RerunFromToolBlock(
    private val viewModel: ChatViewModel,
    private val toolUseId: String,
    private val chatMessages: java.util.ArrayList<MessageEntity>,
    private val origin: DataSource2,
    private val historyLimit: Int,
    private val streamKey: String
) {
    suspend fun run() {
        // Stays false until the stream setup succeeds; every other exit resets the streaming flag.
        var handedOff = false
        try {
            // ifEmpty turns an empty active id into null, so the elvis falls back to sessionId2.
            val sessionId = viewModel.activeSessionId.ifEmpty { null } ?: viewModel.sessionId2
            val dbMessages = viewModel.chatRepository.loadMessages(sessionId)

            // Find the assistant row whose parts contain this toolUseId.
            var targetRow: MessageEntity? = null
            var targetPartIdx = -1
            for (m in dbMessages) {
                if (m.role != "assistant") continue
                // A row whose partsJson is not a valid JSON array is skipped rather than ending
                // the search.
                val arr = try { org.json.JSONArray(m.partsJson) } catch (e: Exception) { continue }
                for (j in 0 until arr.length()) {
                    val part = arr.optJSONObject(j) ?: continue
                    if (part.optString("type") != "toolUse") continue
                    val v = part.optJSONObject("value")?.optString("toolUseId").orEmpty()
                    if (v == toolUseId) {
                        targetRow = m
                        targetPartIdx = j
                        break
                    }
                }
                // Only the first matching part in the first matching row is used, and later
                // duplicates are ignored.
                if (targetRow != null) break
            }

            // Nothing in the store has changed yet; the finally block still clears the streaming
            // flag.
            if (targetRow == null || targetPartIdx < 0) {
                android.util.Log.w("ChatViewModel",
                    "rerunFromToolBlock: toolUseId ${StringUtils.limit(12, toolUseId)} not found in DB — aborting")
                return
            }

            // Build a trimmed parts array containing parts from this row starting
            // at index 0 up to (but not including) targetPartIdx.
            val targetRowParts = org.json.JSONArray(targetRow.partsJson)
            val trimmedArr = org.json.JSONArray()
            // Example: with the tool use at index 3, parts 0, 1 and 2 are kept. At index 0 the
            // array stays empty.
            for (k in 0 until targetPartIdx) trimmedArr.put(targetRowParts.get(k))

            val targetSortOrder = targetRow.sortOrder
            // The log names the second argument keepCount. With sortOrder 5, passing 5 also drops
            // the target row, while the mid-row branch passes 6 so the row survives.
            if (targetPartIdx == 0) {
                // Empty prefix → just truncate the full row.
                viewModel.chatRepository.truncateMessages(sessionId, targetSortOrder)
                android.util.Log.i("ChatViewModel",
                    "rerunFromToolBlock cut at row start (empty trim) tuId=${StringUtils.limit(12, toolUseId)} " +
                    "keepCount=$targetSortOrder row=${StringUtils.limit(8, targetRow.id)}")
            } else {
                // Mid-row cut: keep up through the target row with parts trimmed,
                // and truncate rows AFTER.
                viewModel.chatRepository.truncateMessages(sessionId, targetSortOrder + 1)
                // This runs after the truncation, so the kept row loses the tool use and every
                // later part.
                viewModel.chatRepository.updateMessageParts(
                    targetRow.id, trimmedArr.toString()
                )
                android.util.Log.i("ChatViewModel",
                    "rerunFromToolBlock sub-message cut tuId=${StringUtils.limit(12, toolUseId)} " +
                    "keepCount=${targetSortOrder + 1} partIdx=$targetPartIdx trimmedRow=${StringUtils.limit(8, targetRow.id)}")
            }

            viewModel.cancelJobs(chatMessages)

            // maxMessages and streamKey are set on the Main dispatcher, unlike the repository
            // calls around them.
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                viewModel.maxMessages = historyLimit
                viewModel.streamKey = streamKey
            }

            // The ids of the messages the view model currently exposes decide which jobs and tool
            // calls are kept.
            val remainingMsgs = viewModel.messages.value
            val remainingIds = java.util.LinkedHashSet<String>()
            for (message in remainingMsgs) { remainingIds.add(message.id) }
            viewModel.pruneJobs(remainingIds)

            val currentCalls = viewModel.activeToolCalls.value
            if (currentCalls.isNotEmpty()) {
                // A copy is filtered and assigned, so the current map is not changed in place.
                val pruned = java.util.LinkedHashMap(currentCalls)
                pruned.keys.retainAll(remainingIds)
                viewModel.activeToolCalls.value = pruned
            }
            // History is rebuilt from a fresh load, so it reflects the truncated rows and the
            // trimmed parts.
            viewModel.history.clear()
            viewModel.clock.reset()
            val freshDbMessages = viewModel.chatRepository.loadMessages(sessionId)
            for (dbMsg in freshDbMessages) viewModel.history.add(viewModel.parseMessage(dbMsg))

            // Only a true result counts as a handoff. False leaves the finally block to clear
            // streaming.
            handedOff = viewModel.refreshOAuthToken(origin, "rerunFromToolBlock")
        } finally {
            if (!handedOff) {
                Logger3.d("ChatVMStream", "rerunFromToolBlock _isStreaming=false (setup aborted)")
                viewModel._isStreaming.value = false
            }
        }
    }
}
