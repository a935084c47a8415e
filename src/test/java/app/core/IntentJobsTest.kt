/*
 * Exercises, under Robolectric, the app's small Android glue jobs: link handling, the background
 * question notification, the overlay's drag listener, saving an image to the album and the
 * safe-mode restart. No real system takes part. Each test arranges its inputs through shadows of
 * the package manager, activity manager, content resolver and notification manager, then reads the
 * result back from them. It reads which activity was started, which notification was posted, which
 * row was inserted and which toast was shown. The application context and the shadows' queues are
 * shared, so each test reads only what its own calls produced.
 */
package app.core

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.MainActivity
import com.priviren.app.R
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The small Android-intent jobs: external links, question notifications, the tool overlay bubble. */
@RunWith(RobolectricTestRunner::class)
class IntentJobsTest {
    /**
     * Only the safe-mode test uses this rule, through track.
     */
    @get:Rule val main = MainActivityRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun anIntentLinkNoAppTakesOpensItsFallbackUrlAndAnUnknownSchemeFromTheAgentIsBlocked() {
        val fallback = "https://example.org/app"
        // Activities must resolve; only the fallback page has a handler.
        shadowOf(app).checkActivities(true)
        // A made-up browser activity that stands in for a handler of the fallback page.
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "org.browser"
                name = "org.browser.Main"
                applicationInfo = ApplicationInfo().apply { packageName = "org.browser" }
            }
        }
        // Only ACTION_VIEW on the fallback URL resolves. The intent link's own target package
        // therefore finds no activity, and the handler must fall back.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(fallback)), browser)

        // The fallback URL is passed as the S.browser_fallback_url string extra. Uri.encode
        // escapes its ':' and '/', so they don't clash with the intent URI syntax.
        val link = Uri.parse("intent://scan/#Intent;scheme=zxing;package=com.example.none;S.browser_fallback_url=" + Uri.encode(fallback) + ";end")
        assertTrue(ExternalLinkHandler.handleUri(app, link, Priority.USER_INITIATED))
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, or gives
        // null when the queue is empty.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(fallback, started.dataString)

        // Web schemes stay in the WebView; an unknown scheme from background work is blocked.
        assertFalse(ExternalLinkHandler.handleUri(app, Uri.parse("https://example.org/"), Priority.AGENT_BACKGROUND))
        // A blocked scheme still returns true, yet nothing is launched. The toast names the
        // scheme, here "weird".
        assertTrue(ExternalLinkHandler.handleUri(app, Uri.parse("weird://thing"), Priority.AGENT_BACKGROUND))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.external_link_blocked, "weird"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aQuestionInTheBackgroundIsPostedOnTheQuestionChannelAndOpensMainActivity() {
        // The app is in the background: its process is not the top one.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            // IMPORTANCE_CACHED for the app's own pid is what marks the app as not in the
            // foreground.
            pid = Process.myPid(); processName = app.packageName; importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        // On the Unconfined dispatcher, ask runs on the test thread until it suspends waiting for
        // an answer, so the test goes on without blocking.
        CoroutineScope(Dispatchers.Unconfined).launch { QuestionGate.ask("agent-1", listOf(QuestionPrompt(6, "Which colour?", null, null)), 0) }
        // Runs the work posted to the main looper, which includes posting the notification.
        shadowOf(Looper.getMainLooper()).idle()
        val id = QuestionGate.activeRequestFlow.value!!.id

        val manager = app.getSystemService(NotificationManager::class.java)
        // The notification is looked up by the tag "question" and the hash code of the request id.
        // The same key is used below to check that it is gone.
        val posted = shadowOf(manager).getNotification("question", id.hashCode())
        assertEquals("aether_question", posted.channelId)
        assertEquals(app.getString(R.string.notif_question_title), shadowOf(posted).contentTitle)
        assertEquals("Which colour?", shadowOf(posted).contentText)
        // savedIntent is the intent wrapped in the notification's PendingIntent, that is, what a
        // tap would start.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)

        // Answering the question takes the notification away.
        QuestionGate.submitAnswers(id, listOf(listOf("Blue")))
        // The looper must run again before the cancellation becomes visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(manager).getNotification("question", id.hashCode()))
    }

    @Test
    fun draggingTheOverlaySavesItsPlaceAndATapOpensTheSessionAndDismisses() {
        // A separate preferences file; the assertions read the saved position back from it under
        // its two keys.
        val prefs = app.getSharedPreferences("overlay_test", Context.MODE_PRIVATE)
        var tapped = false
        // onTap ends in Unit so the lambda fits the property's Unit-returning type.
        val panel = DismissablePanel(app, PreferenceStore(prefs)).apply {
            sessionId = "s-42"
            onTap = { tapped = true; Unit }
        }
        // The window position that the drag offsets.
        val params = WindowManager.LayoutParams().apply { x = 100; y = 200 }
        // The listener keeps its gesture state in the boxes passed here, so each one starts at
        // zero or false.
        val listener = OverlayDragListener(FloatRef(), FloatRef(), MutableInt(), params, MutableInt(), BooleanBox(), 8, panel, LinearLayout(app))
        val root = LinearLayout(app)

        // Every event must be consumed: the listener has to return true from onTouch for each of
        // them.
        fun touch(action: Int, x: Float, y: Float) {
            val now = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            assertTrue(listener.onTouch(root, event))
            event.recycle()
        }

        // The drag moves by (40, 60). The saved place is the start plus that delta: 100 + 40 = 140
        // and 200 + 60 = 260.
        touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(MotionEvent.ACTION_MOVE, 50f, 70f)
        touch(MotionEvent.ACTION_UP, 50f, 70f)
        assertEquals(140, prefs.getInt("backgroundOverlayX", -1))
        assertEquals(260, prefs.getInt("backgroundOverlayY", -1))
        // A drag does not start an activity.
        assertNull(shadowOf(app).nextStartedActivity)

        touch(MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(MotionEvent.ACTION_UP, 21f, 21f)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("aether://session/s-42", started.dataString)
        assertTrue(tapped)
    }

    @Test
    fun savingAnImageCopiesItIntoThePicturesAlbumAndSaysSo() {
        // Four arbitrary bytes, not a real PNG; the check below compares the copy byte for byte.
        val image = File(app.cacheDir, "cat.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val item = FileItem(image, image.name, false, false, image.length(), image.lastModified())

        // The album row the insert creates (the first, id 1) takes the copied bytes.
        val written = java.io.ByteArrayOutputStream()
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        // Maps the new row's URI to an in-memory stream, so the bytes the task writes can be read
        // back.
        shadowOf(app.contentResolver).registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)

        runBlocking { SaveImageToAlbumTask(app, item).run() }

        // single() also fails if the task inserted more than one row.
        val row = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("cat.png", row.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/png", row.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals(listOf<Byte>(1, 2, 3, 4), written.toByteArray().toList())
        assertEquals(app.getString(R.string.image_saved_to_album_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingSafeModeTellsTheUserAndClosesTheActivity() {
        // setup() drives the activity through create, start and resume before the action runs.
        val activity = main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        RestartAction(activity, 0).invoke()
        assertEquals(activity.getString(R.string.crash_safe_mode_restart_needed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)

        val other = main.track(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        // For this second argument only finishing is checked, not the toast.
        RestartAction(other, 1).invoke()
        assertTrue(other.isFinishing)
    }
}
