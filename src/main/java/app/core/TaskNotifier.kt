/*
 * Posts a task-completed notification that opens the finished session when tapped. It takes the
 * app context from the given ChatViewModel and posts nothing when notifications are turned off on
 * API 33 or later.
 */
package app.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.priviren.app.R

/**
 * ChatViewModel's static notifyTaskCompleted, which the minified build kept in the R8-merged class
 * of ChatViewModel.kt (ChatViewModelRoles); TaskNotifyLambda posts the task-completed notice with it.
 */
class TaskNotifier {
    companion object {
        @JvmStatic
        fun notifyTaskCompleted(notifier: ChatViewModel, sessionId: String, title: String, body: String) {
            val appContext = notifier.appContext
            val manager = NotificationManagerCompat.from(appContext)
            // Below API 33 the post is attempted without checking whether notifications are
            // enabled.
            if (Build.VERSION.SDK_INT < 33 || manager.areNotificationsEnabled()) {
                val uri = Uri.parse("aether://session/$sessionId")
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.addFlags(335544320)
                // The session id's hash serves as the PendingIntent request code and, below, as
                // the notification id. A second completion for the same session therefore posts
                // under the same id and replaces the earlier notice instead of adding another.
                val contentIntent = PendingIntent.getActivity(appContext, sessionId.hashCode(), intent, 201326592)
                val builder = NotificationCompat.Builder(appContext, "aether_task_completed")
                builder.setSmallIcon(R.mipmap.ic_launcher)
                builder.setContentTitle(title)
                builder.setContentText(body)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(body)
                builder.setStyle(style)
                builder.setContentIntent(contentIntent)
                builder.setAutoCancel(true)
                builder.setPriority(0)
                builder.setCategory("msg")
                val notification: Notification = builder.build()
                try {
                    // A SecurityException from notify is logged and swallowed, so a missing
                    // notification permission never fails the caller.
                    manager.notify(null, sessionId.hashCode(), notification)
                } catch (e: SecurityException) {
                    AppLog.d("TaskNotifier", "notify denied (POST_NOTIFICATIONS not granted)")
                }
            }
        }
    }
}
