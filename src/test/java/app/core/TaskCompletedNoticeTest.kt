package app.core

import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Process
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The task-completed notice: a chat turn that ends while the app is in the background posts TaskNotifyLambda's
 * notice on aether_task_completed, titled with the session's title, opening aether://session/<id>; a turn that ends
 * in the foreground posts none.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCompletedNoticeTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    /**
     * Port 0 leaves the port choice to the server, and the provider takes the actual address from
     * baseUrl().
     */
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * Types into the one node with a set-text action, presses Send and waits up to 20 s until the
     * expected reply text is on screen.
     */
    private fun send(text: String, reply: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(20000) { compose.onAllNodes(hasText(reply)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aTurnEndedInTheBackgroundPostsItsNoticeThatOpensTheSession() {
        val store = app.container.providerRepository
        runBlocking {
            // The saves below start only after the store's loading job has finished, which must
            // happen within 5 s.
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            app.container.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
        }
        // The activity starts after seeding, so the session list already holds Trip planning.
        main.start(compose)
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").performClick()
        val manager = app.getSystemService(NotificationManager::class.java)

        // "Which train?" has 2 words, and no message precedes it in the session.
        send("Which train?", "You said: \"Which train?\" (2 words, 0 earlier messages).")
        // The pause gives a notice, if one were posted for this foreground turn, time to show up
        // before the null check.
        Thread.sleep(200)
        // Notices are looked up with a null tag under "s1".hashCode(), the same id the background
        // notice is read from below.
        assertNull(shadowOf(manager).getNotification(null, "s1".hashCode()))

        // The app goes to the background: its process is no longer the top one.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            // The entry for this process, matched by its own pid and package name, is marked
            // IMPORTANCE_CACHED.
            pid = Process.myPid(); processName = app.packageName; importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        // The two earlier messages are the first question and its reply.
        send("And back?", "You said: \"And back?\" (2 words, 2 earlier messages).")
        // Polls the shadow notification manager rather than the screen, for up to 5 s.
        compose.waitUntil(5000) { shadowOf(manager).getNotification(null, "s1".hashCode()) != null }
        val notice = shadowOf(manager).getNotification(null, "s1".hashCode())
        assertEquals("aether_task_completed", notice.channelId)
        assertEquals("Trip planning", shadowOf(notice).contentTitle)
        assertEquals(app.getString(R.string.notif_task_completed_body), shadowOf(notice).contentText)
        // The notice's content intent carries the session's deep link as its data.
        assertEquals("aether://session/s1", shadowOf(notice.contentIntent).savedIntent.dataString)
    }
}
