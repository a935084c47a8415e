package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.WebAppShortcutEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Web-app shortcuts: the row stored when a shortcut is pinned is what the web-app viewer loads back
 * by the shortcut id (the intent's webapp_shortcut_id); an unknown id loads nothing.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppShortcutLoaderTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    @Test fun pinnedShortcutIsLoadedBackById() = runBlocking {
        val stored = app.container.webAppShortcutRepository.insertShortcut(
            "/data/sessions/s-1/attachments/game.html", "session_attachment", "att-1", "Snake", "html", "s-1",
        )

        val loaded = WebAppShortcutLoader(app, stored.id).run() as WebAppShortcutEntity?
        assertEquals(stored, loaded)
        assertEquals("Snake", loaded!!.title)
        assertEquals("s-1", loaded.sourceSessionId)
        assertNull(loaded.iconCachePath)

        assertNull(WebAppShortcutLoader(app, "no-such-shortcut").run())
    }
}
