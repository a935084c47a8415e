/*
 * Posts a task-finished notification for a session. It loads the session, builds a title and body
 * from it and the failed flag, and hands them to TaskNotifier. Failures in either the lookup or
 * the notification are logged, not thrown.
 */
package app.core

import android.content.Context

import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.CoroutineScope

class TaskNotifyLambda(
    val notifier: ChatViewModel,
    val sessionId: String,
    val failed: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val completion: ChatViewModel = notifier
        val sid: String = sessionId
        // If the lookup throws, the failure is logged and no notification is sent. A missing
        // session or a blank title still notifies, using the default title.
        val sessionEntity: ChatSessionEntity? = try {
            completion.chatRepository.dao.getSessionById(sid)
        } catch (e: Throwable) {
            LogHelper.logFailure("notifyTaskCompleted failed: ", e.message, AppLogger, "TaskNotifier")
            return
        }

        val context: Context = completion.appContext

        try {
            val defaultTitle = sessionEntity?.title?.let { if (it.isBlank()) null else it }
                ?: context.getString(R.string.notif_task_completed_default_title)
            // Failed tasks get a cross-mark prefix on the title and the failure body string.
            val title = if (failed) "\u274C $defaultTitle" else defaultTitle
            val body  = if (failed) context.getString(R.string.notif_task_failed_body)
                        else context.getString(R.string.notif_task_completed_body)
            TaskNotifier.notifyTaskCompleted(completion, sid, title, body)
        } catch (e: Throwable) {
            LogHelper.logFailure("notifyTaskCompleted failed: ", e.message, AppLogger, "TaskNotifier")
        }
    }
}
