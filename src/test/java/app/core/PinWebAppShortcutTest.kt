/*
 * Checks under Robolectric that pinning a session's HTML file round-trips through its id. An HTML
 * file is written inside session s-1's attachment folder, and pinWebAppShortcut then stores one
 * shortcut row and asks for one pinned launcher shortcut. That shortcut's intent is fed back into
 * WebAppActivity, so the loader and file resolver can be shown to map the row's id back to the
 * same file. The row id links every step: it makes up the shortcut id and the intent extra.
 */
package app.core

import android.content.pm.ShortcutManager
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.WebAppShortcutEntity
import com.priviren.app.webapp.WebAppActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Web apps: pinning a session's HTML attachment stores the shortcut row first, then asks
 * the launcher to pin a shortcut that opens WebAppActivity with the row's id; the web-app viewer's
 * loader and file resolver find the attached HTML again from that id.
 */
@RunWith(RobolectricTestRunner::class)
class PinWebAppShortcutTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    @Test fun pinStoresTheRowAndRequestsTheLauncherShortcut() = runBlocking {
        // The file lies under sessions/s-1/attachments/apps, so with scope s-1 and folder apps the
        // stored relative path is expected to be apps/game.html.
        val file = File(app.filesDir, "sessions/s-1/attachments/apps/game.html")
        file.parentFile!!.mkdirs()
        file.writeText("<html><body>Snake</body></html>")
        // Set by the completion callback given to pinWebAppShortcut; asserting it afterwards shows
        // the callback has run by the time the call returns.
        var done = false

        pinWebAppShortcut(app, SessionAttachment("s-1"), "apps", file, "Snake", { done = true }, mutableStateOf<WebAppSource>(WebAppSource.Html))

        // single() fails if the pin stored no row or more than one.
        val row = app.container.webAppShortcutRepository.dao.getAll().single()
        assertEquals("apps/game.html", row.htmlPath)
        assertEquals("session_attachment", row.pathScope)
        assertEquals("s-1", row.scopeContext)
        assertEquals("Snake", row.title)
        assertEquals("html", row.iconRef)
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        // The launcher shortcut id is the row id behind a webapp_ prefix, which ties the shortcut
        // to its row.
        assertEquals("webapp_" + row.id, pinned.id)
        assertEquals("Snake", pinned.shortLabel)
        val intent = pinned.intent!!
        assertEquals(WebAppActivity::class.java.name, intent.component!!.className)
        assertEquals("com.priviren.app.action.OPEN_WEBAPP", intent.action)
        assertEquals(row.id, intent.getStringExtra("webapp_shortcut_id"))
        assertEquals("Added to home screen", ShadowToast.getTextOfLatestToast())
        assertTrue(done)

        // The activity is built but not created, so the resolver gets an activity context without
        // the activity's own startup running.
        val activity = Robolectric.buildActivity(WebAppActivity::class.java, intent).get()
        val loaded = WebAppShortcutLoader(app, row.id).run() as WebAppShortcutEntity
        // Given the reloaded row and null as its last argument, the resolver must hand back the
        // very file written at the start.
        assertEquals(file, WebAppFileResolver(activity, loaded, null).invokeSuspend(Unit))
    }
}
