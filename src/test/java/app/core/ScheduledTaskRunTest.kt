/*
 * Sets up a working provider and model entry aimed at a local LlmStandInServer, then stores and
 * registers one daily task. The test fires the task by sending the shadow alarm's PendingIntent.
 * It then polls the main looper until the finished notice appears. Only after that does it check
 * what the run left behind: the task's run history, the session's stored messages, the
 * re-registered alarm and the notice text.
 */
package app.core

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.ScheduledTaskManager
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Scheduled tasks, a due task runs: its alarm's broadcast reaches ScheduledTaskAlarmReceiver,
 * whose DelayedTaskReceiver sends the task's prompt to a new chat session through the app's chat view
 * model (answered by the LLM stand-in), records the run in the task, registers the next alarm and posts
 * the finished notice.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledTaskRunTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()
    /**
     * Uses port 0 and the key test-key. The same key is stored for provider p1 below, and
     * baseUrl() becomes that provider's address.
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    @Test fun firedAlarmRunsTheTaskAndRecordsTheRun() {
        val providers = app.container.providerRepository
        runBlocking {
            // Waits for the repository's loading job to finish before the provider, entry and key
            // are written.
            withTimeout(5000) { providers.loading.join() }
            providers.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            providers.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            providers.updateApiKey("p1", "test-key")
        }
        val task = ScheduledTask("t1", "Morning brief", 7, 30, RepeatMode.DAILY, emptySet<Int>(), "summarise the morning news", NewSessionTarget,
            null, null, true, 1000L, null, null, null, null, null, emptyList<TaskRun>())
        val store = ScheduleStore(app, 3)
        store.saveTasks(listOf(task))
        ScheduledTaskManager(app, 11).register(task)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))

        alarms.scheduledAlarms.single().operation!!.send()
        val deadline = System.currentTimeMillis() + 20_000
        // The finished notice is the run's last step.
        while (notices.allNotifications.none { it.channelId == "aether_scheduled_tasks" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val run = store.findTask("t1")!!.runHistory.single()
        // The server echoes the prompt with its word count, 4 for summarise the morning news, and
        // 0 earlier messages because the task targets a new session.
        val reply = "You said: \"summarise the morning news\" (4 words, 0 earlier messages)."
        assertTrue(run.ok)
        assertEquals(reply, run.preview)
        val stored = runBlocking { app.container.chatRepository.getMessages(run.sessionId!!) }
        assertEquals(listOf("summarise the morning news", reply), stored.map { ChatRepository.summarizeParts(it.partsJson) })
        assertEquals(run.sessionId, store.findTask("t1")!!.lastResultSessionId)
        // After the run, scheduledAlarms still holds exactly one alarm, set at the next run time
        // computed from the original task.
        assertEquals(ScheduledTask.getNextRunTime(task), alarms.scheduledAlarms.single().triggerAtTime)
        val notice = notices.allNotifications.single { it.channelId == "aether_scheduled_tasks" }
        assertEquals(reply, shadowOf(notice).contentText)
    }
}
