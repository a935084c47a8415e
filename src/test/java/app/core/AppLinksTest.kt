/*
 * Starts MainActivity through MainActivityRule and checks where links and notice taps land by
 * reading the nav controller's current route pattern and back-stack arguments. Links to a running
 * app go through deliver(), which hands the intent to the newest activity controller as a new
 * intent and waits for idle; the cold-start case passes its link to start() instead. The task
 * notice's saved content intent is replayed through deliver(), while the alarm notice's intent is
 * checked only for the class it targets.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.MainActivity
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.offload.AlarmReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * App links and notices: every aether:// and minis:// link that parseAppRoute knows lands on its route, at a
 * cold start and when the running (singleTask) MainActivity gets it as a new intent; a tapped task notice opens its
 * session, an alarm notice the app. Native graphics give the terminal's view (open_terminal) its font's cell size, as
 * a device does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Returns null until the nav controller exists and has a destination. The result is compared
     * against route patterns such as "chat/{sessionId}?projectScoped={projectScoped}".
     */
    private fun MainActivity.route(): String? = navController?.currentDestination?.route

    private fun deliver(activity: MainActivity, intent: Intent): String? {
        // Goes to the newest controller's activity as a new intent, the way a singleTask activity
        // receives a repeated launch.
        main.controllers.last().newIntent(intent)
        // Waits for the navigation the intent triggers before the route is read.
        compose.waitForIdle()
        return activity.route()
    }

    @Test fun eachLinkLandsOnItsRouteWhileTheAppRuns() {
        val activity = main.start(compose)
        assertEquals("sessions", activity.route())
        // An ordered map, so the links run in this order against one activity. Note that the usage
        // link lands on sessions.
        val links = linkedMapOf(
            "aether://settings" to "settings",
            "aether://settings/providers" to "providers",
            "minis://settings/providers/openai" to "provider/{instanceId}",
            "aether://settings/model-groups" to "model_groups",
            "aether://settings/storage" to "storage",
            "aether://settings/mounts" to "mounted_folders",
            "aether://settings/usage" to "sessions",
            "aether://settings/logs?tab=crash" to "logs",
            "aether://settings/about" to "about",
            "aether://settings/permissions" to "permissions",
            "aether://settings/appearance" to "appearance",
            "aether://settings/background" to "background",
            "aether://settings/memory" to "memory",
            "aether://settings/skills" to "skills",
            "aether://settings/shared-folders" to "shared_folders",
            "aether://settings/rootfs" to "rootfs_management",
            "aether://settings/environments" to "env_vars",
            "aether://open_terminal?init_command=ls" to "terminal?initCommand={initCommand}&sessionId={sessionId}",
            "aether://action/camera_chat" to "chat/{sessionId}?projectScoped={projectScoped}",
            "minis://action/voice_chat" to "chat/{sessionId}?projectScoped={projectScoped}",
            "aether://action/new_chat" to "chat/{sessionId}?projectScoped={projectScoped}",
        )
        for ((link, route) in links) {
            // The link is the failure message, so a mismatch names the link that went astray.
            assertEquals(link, route, deliver(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        }
        // Set by the logs link earlier in the loop, and still held after the later links.
        assertEquals("crash", GroupId.requestedTab.value)
        // The last link, new_chat, leaves a chat on the back stack whose session id starts with
        // "__new__".
        assertTrue(activity.navController!!.currentBackStackEntry!!.arguments!!.getString("sessionId")!!.startsWith("__new__"))
    }

    @Test fun aTappedTaskNoticeOpensItsSessionAndAnAlarmNoticeTheApp() {
        val activity = main.start(compose)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = ChatRepository(AppDatabase.getInstance(context).chatDao())
        val session = runBlocking { repository.createSession("chat", "Weekly report", false) }
        val store = SettingsStore(context)
        val viewModel = ChatViewModel(session.id, repository, store, context, null, null, null, null, null, null, null)
        runBlocking { TaskNotifyLambda(viewModel, session.id, false).invoke(this) }
        // The task notice is posted with no tag, and its id is the session id's hash code.
        val notice = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).getNotification(null, session.id.hashCode())
        val tap = shadowOf(notice.contentIntent).savedIntent
        // Replaying the tap's saved intent on the running activity opens the chat route with that
        // session's id.
        assertEquals("chat/{sessionId}?projectScoped={projectScoped}", deliver(activity, tap))
        assertEquals(session.id, activity.navController!!.currentBackStackEntry!!.arguments!!.getString("sessionId"))

        // A fired alarm's notice has no session: its tap brings the app to the front through its launcher entry (the
        // activity-alias of the picked icon, which opens MainActivity).
        AlarmReceiver().onReceive(context, Intent().putExtra("alarm_id", "a-1").putExtra("alarm_label", "Tea"))
        // The alarm notice's id is the alarm id's hash code with the sign bit cleared, which keeps
        // it non-negative.
        val alarm = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).getNotification(null, "a-1".hashCode() and 0x7FFFFFFF)
        assertEquals(AppIconVariant.Auto.aliasClass, shadowOf(alarm.contentIntent).savedIntent.component!!.className)
    }

    @Test fun aColdStartFromASessionLinkOpensThatSession() {
        // The session link is given at start, so it is handled on the first launch rather than as
        // a new intent.
        val activity = main.start(compose, Intent(Intent.ACTION_VIEW, Uri.parse("minis://session/s-7")))
        assertEquals("chat/{sessionId}?projectScoped={projectScoped}", activity.route())
        assertEquals("s-7", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("sessionId"))
    }
}
