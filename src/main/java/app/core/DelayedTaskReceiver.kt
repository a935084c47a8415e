package app.core

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.chat.ScheduledTaskManager
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The work of a scheduled task's alarm, launched by ScheduledTaskAlarmReceiver on its own scope
 * once the broadcast for [taskId] arrived ([elapsedAtFireMs], elapsed realtime); [pending] is the
 * receiver's goAsync result, finished when the run ends.
 *
 * The stored task (ScheduledTaskManager, the scheduling role) is run as its target says: its prompt
 * goes to a new chat session (with the task's model when it has one), is appended to its session, or
 * the chosen message of its session is sent again ("The chosen message is sent again each time.").
 * The turn goes through the session's chat view model (AetherSessionCache.sessionFor), so an open
 * chat shows it. The run is then recorded in the task (lastFiredAt, the result's preview and session,
 * a TaskRun in its history), a one-shot task is switched off and a repeating one registers its next
 * alarm, and the "aether_scheduled_tasks" channel ("Posts when a scheduled task finishes running.")
 * gets a notice that opens the session.
 */
class DelayedTaskReceiver(
    private val taskId: String,
    private val pending: BroadcastReceiver.PendingResult?,
    private val elapsedAtFireMs: Long,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    /** The form the receiver calls: the coroutine completion it passes (null) comes last. */
    constructor(taskId: String, pending: BroadcastReceiver.PendingResult?, elapsedAtFireMs: Long, context: Context, completion: Continuation<*>?) :
        this(taskId, pending, elapsedAtFireMs, context)

    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        try {
            val manager = ScheduledTaskManager(context, 11)
            val task = manager.getTask(taskId)
            // A task deleted or switched off after its alarm was set does not run.
            if (task == null || !task.enabled) {
                AppLog.i(TAG, "task=$taskId missing or disabled \u2014 not run")
                return
            }
            val firedAt = System.currentTimeMillis()
            var sessionId: String? = null
            var preview: String?
            var ok: Boolean
            try {
                val app = AetherSessionCache.requireAetherApp(context as AetherApp)
                val key = sessionKey(app, task)
                val vm = AetherSessionCache.INSTANCE.sessionFor(app, key)
                val text = when (val target = task.targetMode) {
                    is RerunTarget -> app.container.chatRepository.dao.getMessage(target.messageId)
                        ?.let { ChatRepository.summarizeParts(it.partsJson) } ?: task.prompt
                    else -> task.prompt
                }
                // One turn at a time per session: a turn still running there ends first.
                vm.isStreaming.first { !it }
                vm.sendMessage(text, false)
                vm.isStreaming.first { !it }
                sessionId = vm.activeSessionId.ifEmpty { null }
                val reply = sessionId?.let { sid ->
                    app.container.chatRepository.dao.getMessages(sid).lastOrNull { it.role == "assistant" }
                }?.let { AetherSessionCache.extractText(it.partsJson) }
                val error = vm.errorMessage.value
                // A new chat's view model was kept under its new-session key only for this run; the
                // chat, once opened, gets its own under the session's id.
                if (key.startsWith("__new__")) {
                    synchronized(AetherSessionCache.INSTANCE) { AetherSessionCache.sessions.remove(key) }
                    ChatViewModelStore.instance.releaseStore(key)
                }
                ok = error == null && reply != null
                preview = (if (ok) reply else error ?: reply)?.take(PREVIEW_LENGTH)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLog.w(TAG, "task=$taskId run failed: ${e.message}")
                ok = false
                preview = e.message ?: e.javaClass.simpleName
            }
            record(manager, firedAt, sessionId, preview, ok)
            AppLog.d(TAG, "task=$taskId ran ok=$ok session=$sessionId in ${SystemClock.elapsedRealtime() - elapsedAtFireMs}ms")
        } finally {
            pending?.finish()
        }
    }

    /**
     * The session the turn goes to: the target's session, or for a new chat a new-session key, or a
     * session made here with the task's model.
     */
    private suspend fun sessionKey(app: AetherApp, task: ScheduledTask): String = when (val target = task.targetMode) {
        is AppendTarget -> target.sessionId
        is RerunTarget -> target.sessionId
        else -> {
            val modelId = task.modelId
            if (modelId == null) {
                "__new__${UUID.randomUUID()}"
            } else {
                val now = System.currentTimeMillis()
                val session = ChatSessionEntity(id = UUID.randomUUID().toString(), modelId = modelId, createdAt = now, updatedAt = now,
                    modelBinding = task.modelBinding)
                app.container.chatRepository.dao.insertSession(session)
                session.id
            }
        }
    }

    /** Writes the run into the stored task (as it is now), then sets or drops its next alarm and posts the notice. */
    private fun record(manager: ScheduledTaskManager, firedAt: Long, sessionId: String?, preview: String?, ok: Boolean) {
        val store = ScheduleStore(context, 3)
        val task = store.findTask(taskId) ?: return
        val once = task.repeatMode == RepeatMode.ONCE
        val history = task.runHistory + TaskRun(firedAt, sessionId, preview, ok)
        val updated = ScheduledTask.copy(task, task.enabled && !once, firedAt, preview, sessionId, history, 0)
        store.upsertTask(updated)
        if (updated.enabled) manager.register(updated)
        notifyFinished(updated, sessionId, preview)
    }

    private fun notifyFinished(task: ScheduledTask, sessionId: String?, preview: String?) {
        val manager = NotificationManagerCompat.from(context)
        val intent = if (sessionId != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse("aether://session/$sessionId")).setPackage(context.packageName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        }
        val builder = NotificationCompat.Builder(context, "aether_scheduled_tasks")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(task.label)
            .setContentText(preview)
            .setStyle(NotificationCompat.BigTextStyle().bigText(preview))
            .setAutoCancel(true)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builder.setContentIntent(PendingIntent.getActivity(context, taskId.hashCode() and 0x7fffffff, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        // Without the notification permission the run stays recorded and only the notice is lost.
        try {
            manager.notify(taskId.hashCode(), builder.build())
        } catch (e: SecurityException) {
            AppLog.d(TAG, "notify denied (POST_NOTIFICATIONS not granted)")
        }
    }

    private companion object {
        const val TAG = "ScheduledTaskRun"
        /** The length of the result kept as the run's preview. */
        const val PREVIEW_LENGTH = 200
    }
}
