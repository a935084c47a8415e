/*
 * Calls TaskNotifyLambda directly, without any UI, against a real ChatRepository on the app
 * database and a settings store, and reads the posted notices from the shadow NotificationManager.
 * The view model gets only the session id, repository, store and context; its other arguments are
 * null. The finished call and the failed call use the same session, so the failed notice replaces
 * the finished one under a single id.
 */
package app.core

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.R
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Task-completed notice: TaskNotifyLambda looks the session up through the chat view
 * model's repository and posts the notice through TaskNotifier.notifyTaskCompleted on channel
 * aether_task_completed, titled with the session's title (a failed task gets a cross mark and the
 * failure text), under the id the session id hashes to.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCompletedNotificationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.getInstance(context)

    /**
     * Both database singletons are cleared, so the next test's getInstance calls do not return
     * this test's instances.
     */
    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun finishedAndFailedTasksPostOnTheTaskCompletedChannel() {
        val store = SettingsStore(context)
        // The store's loading job must finish, within 5 s, before the view model is built on it.
        runBlocking { withTimeout(5000) { store.loading.join() } }
        val repository = ChatRepository(db.chatDao())
        val session = runBlocking { repository.createSession("chat", "Weekly report", false) }
        val viewModel = ChatViewModel(session.id, repository, store, context, null, null, null, null, null, null, null)
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))

        // invoke gets the runBlocking scope; the third constructor argument false gives the
        // finished notice and true below gives the failed one.
        runBlocking { TaskNotifyLambda(viewModel, session.id, false).invoke(this) }
        val done = manager.getNotification(null, session.id.hashCode())
        assertEquals("aether_task_completed", done.channelId)
        assertEquals("Weekly report", shadowOf(done).contentTitle.toString())
        assertEquals(context.getString(R.string.notif_task_completed_body), shadowOf(done).contentText.toString())

        runBlocking { TaskNotifyLambda(viewModel, session.id, true).invoke(this) }
        val failed = manager.getNotification(null, session.id.hashCode())
        // The count stays at 1 because both notices share the id session.id.hashCode().
        assertEquals(1, manager.size())
        // The failed title puts the cross mark and a space before the session title.
        assertEquals("\u274C Weekly report", shadowOf(failed).contentTitle.toString())
        assertEquals(context.getString(R.string.notif_task_failed_body), shadowOf(failed).contentText.toString())
    }
}
