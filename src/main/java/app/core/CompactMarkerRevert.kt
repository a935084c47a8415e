/*
 * Undoes a session's latest compaction by deleting the given marker row, then makes the session's
 * previous marker, if any, the active one. The view model's marker and summary are reloaded from
 * the database. The display version and session previews are then refreshed on the main thread.
 */
package app.core

import android.util.Log
import com.priviren.app.data.db.CompactMarkerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CompactMarkerRevert(
    private val sessionId: String,
    private val marker: CompactMarkerEntity,
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        val sessionLabel = sessionId.take(8)
        val markerIdTag = marker.id.take(8)
        val version = marker.version

        AppLog.d(
            "ChatViewModel",
            "[Compact] ━━━ REVERT ━━━ session=$sessionLabel markerId=$markerIdTag v=$version"
        )

        // Any exception from the delete counts as zero rows, so it takes the same failure path
        // below.
        val deleted = runCatching {
            viewModel.chatRepository.dao.deleteCompactMarker(marker.id) }.getOrElse {
             0
        }

        if (deleted <= 0) {
            Log.w("ChatViewModel",
                "[Compact] revert: deleteCompactMarker returned 0 rows for id=${marker.id.take(8)}"
            )
            withContext(Dispatchers.Main) {
                viewModel.onCompactRevertFailed()
            }
            return
        }

        // Whatever marker is now last for the session becomes active. Null means the full history
        // is shown again.
        val reactivated = viewModel.chatRepository.dao.getLastCompactMarker(sessionId)
        viewModel.compactMarker = reactivated
        viewModel.summaryState.value = reactivated?.summary

        withContext(Dispatchers.Main) {
            viewModel.bumpDisplayVersion()
        }

        withContext(Dispatchers.Main) {
            viewModel.refreshSessionPreviews()
        }

        if (reactivated != null) {
            AppLog.d(
                "ChatViewModel",
                "[Compact] revert DONE: now showing previous marker id=${reactivated.id.take(8)} v=${reactivated.version}"
            )
        } else {
            AppLog.d("ChatViewModel", "[Compact] revert DONE: no remaining markers, full history active")
        }
    }
}
