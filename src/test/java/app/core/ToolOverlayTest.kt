package app.core

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.MainActivity
import com.priviren.app.R
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The floating bubble: while a chat turn runs (here the agent's shell tool waits for a file), the app leaving
 * the screen shows the bubble when backgroundOverlayEnabled is on; tapped, it opens the turn's session and goes; its
 * close button, the app's return and the turn's end take it away.
 */
@RunWith(RobolectricTestRunner::class)
class ToolOverlayTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())
    private val go = File(app.cacheDir, "go")

    @After fun close() {
        go.createNewFile()
        server.close()
    }

    /** The overlay windows (TYPE_APPLICATION_OVERLAY) the window manager holds, after the main thread's queue ran. */
    private fun bubbles(): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.filter { (it.layoutParams as WindowManager.LayoutParams).type == 2038 }
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        MotionEvent.obtain(now, now, action, 1f, 1f, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    @Test fun aRunningTurnsBubbleShowsWhileTheAppIsAwayAndATapOpensItsSession() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
            app.container.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
        }
        ShadowSettings.setCanDrawOverlays(true)
        val activity = main.start(compose)
        val controller = main.controllerOf(activity)
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").performClick()
        val started = File(app.cacheDir, "started")
        compose.onNode(hasSetTextAction()).performTextInput(
            """/tool shell_execute {"tool_title":"Wait","command":"touch ${started.path}; while [ ! -f ${go.path} ]; do sleep 0.1; done"}""")
        compose.onNodeWithContentDescription("Send").performClick()
        // The turn runs on: its shell waits for the file go. (Idling the main thread lets the send go on.)
        compose.waitUntil(20000) { shadowOf(Looper.getMainLooper()).idle(); started.exists() }

        // The switch is off: leaving the screen shows nothing.
        compose.runOnUiThread { controller.pause().stop() }
        assertEquals(0, bubbles().size)
        compose.runOnUiThread { controller.restart().resume() }

        // Switched on (its settings row is not in the build): the bubble shows at its saved place and a tap opens s1.
        val prefs = app.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("backgroundOverlayEnabled", true).putInt("backgroundOverlayY", 300).apply()
        compose.runOnUiThread { controller.pause().stop() }
        val bubble = bubbles().single() as ViewGroup
        assertEquals(300, (bubble.layoutParams as WindowManager.LayoutParams).y)
        touch(bubble, MotionEvent.ACTION_DOWN)
        touch(bubble, MotionEvent.ACTION_UP)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("aether://session/s1", opened.dataString)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(0, bubbles().size)

        // Back on screen and away again: the close button takes it away; shown once more, the app's return does.
        compose.runOnUiThread { controller.restart().resume() }
        compose.runOnUiThread { controller.pause().stop() }
        (bubbles().single() as ViewGroup).getChildAt(1).also { assertEquals(app.getString(R.string.cancel), it.contentDescription) }.performClick()
        assertEquals(0, bubbles().size)
        compose.runOnUiThread { controller.restart().resume() }
        compose.runOnUiThread { controller.pause().stop() }
        assertEquals(1, bubbles().size)
        compose.runOnUiThread { controller.restart().resume() }
        assertEquals(0, bubbles().size)

        // Away when the turn ends: the bubble goes with it.
        compose.runOnUiThread { controller.pause().stop() }
        assertEquals(1, bubbles().size)
        go.createNewFile()
        val end = System.currentTimeMillis() + 20000
        while (bubbles().isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertNull(bubbles().firstOrNull())
    }
}
