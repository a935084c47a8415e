/*
 * Exports a chat session through the repository on the IO dispatcher, then offers the resulting
 * Uri to other apps through a share chooser. If any step fails, it shows a toast instead.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine: exports a session as a zip and opens the share chooser. */
internal class ExportSessionCoroutine(
  @JvmField val `repository`: ChatRepository,
  @JvmField val `context`: Context,
  @JvmField val `session`: ChatSessionEntity,
  @JvmField val `sessionId`: String,
) {
  suspend fun run() {
    try {
        val uri = withContext(Dispatchers.IO) {
            repository.exportSession(context, session, sessionId)
        }.first as Uri
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_SUBJECT, session.title ?: "Conversation")
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(intent, context.getString(R.string.sessionlist_export))
        // The read grant is set on the chooser intent as well, because the chooser is the intent
        // that actually gets started.
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(chooser)
    } catch (t: Throwable) {
        // Cancellation is rethrown so the coroutine can still be cancelled; every other failure
        // only shows the toast.
        if (t is CancellationException) throw t
        Toast.makeText(context, context.getString(R.string.export_progress_failed), Toast.LENGTH_LONG).show()
    }
  }
}
