/*
 * Follows a share from ShareReceiverActivity into MainActivity, which raises a pending-share
 * count. It then renders a chat screen built directly from ScreenContentAction, so the shared text
 * and file appear in its input. The receiver's next started intent is passed to a MainActivity
 * controller tracked by MainActivityRule, and the screen is composed in a bare ComponentActivity.
 * LaunchFlags.pendingShares and the database singletons live for the whole process, so close
 * resets them after each run.
 */
package app.core

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.MainActivity
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.share.ShareReceiverActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Share into the app: text and a file shared to the app (ShareReceiverActivity) are handed
 * off by MainActivity and land in the input of the chat that opens (ShareInjector): the text in the
 * input field, the file copied to the attachments' inbound folder.
 */
@RunWith(RobolectricTestRunner::class)
class ShareIntoChatTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    @After fun close() {
        // Clearing the counter keeps a leftover pending share from reaching a later test's chat.
        LaunchFlags.pendingShares.state.value = 0
        db.close(); AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE?.close(); ProviderDatabase.INSTANCE = null
    }

    @Test fun sharedTextAndFileLandInTheNewChatsInput() {
        val notes = File(context.cacheDir, "notes.txt").apply { writeText("shared notes") }
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://example.org/trip")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(notes))
        val receiver = Robolectric.buildActivity(ShareReceiverActivity::class.java, send).create().get()
        // The receiver's next started activity is taken as the hand-off intent, and its target is
        // checked to be MainActivity.
        val handOff = shadowOf(receiver).nextStartedActivity
        assertEquals(MainActivity::class.java.name, handOff.component!!.className)
        main.track(Robolectric.buildActivity(MainActivity::class.java, handOff).create())
        // One ACTION_SEND carrying both text and a stream raises the count to exactly 1.
        assertEquals(1, LaunchFlags.pendingShares.state.value)

        // Only the id, the chat repository and the settings store get real values; every other
        // positional argument is null, false or zero, in the constructor's order.
        val screen = ScreenContentAction("__new__shared", ChatRepository(db.chatDao()), SettingsStore(context), null, null, null, null, null,
            null, false, null, false, null, null, null, null, null, null, null, 0, 0, 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The chat route hands its screen a navigator (NavRouteContent variant 1); this one goes nowhere.
        activity.setContent { CompositionLocalProvider(NavigationLocals.local provides { _: Any? -> null }) { screen.invoke(currentComposer, 0) } }
        // The expected text ends in a space after the shared link, so the wait needs the input's
        // text to match including that space.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction() and hasText("https://example.org/trip ")).fetchSemanticsNodes().isNotEmpty() }
        // single() fails if the inbound folder holds no files or several, so the copied file must
        // be the only one there.
        val inbound = File(context.cacheDir, "share_inbound").listFiles()!!.single()
        assertEquals("shared notes", inbound.readText())
    }
}
