/*
 * Renders the list-detail screen under a 1200 by 800 dp configuration with an empty database and
 * no session picked. It then waits for the hint text and for Defaults9.DEFAULT.name to appear.
 * Both database singletons are cleared afterwards.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ProviderDatabase
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sessions route on a wide screen with no session picked: the expanded layout's empty detail pane
 * (StatusContent kind 0) draws the soul's avatar and name over the "pick a chat" subtitle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h800dp")
class SessionsRouteWideTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun emptyDetailPaneShowsTheSoulAndTheHint() {
        // No session is inserted, so nothing is picked and the detail pane stays empty.
        val repository = ChatRepository(AppDatabase.getInstance(context).chatDao())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ListDetailScreenKt.listDetailScreen(null, rememberNavController(), repository, SettingsStore(context), null, null, null, null, null, currentComposer, 0)
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Pick a chat from the list.")).fetchSemanticsNodes().isNotEmpty() }
        // The expected name is read from Defaults9.DEFAULT rather than written as a fixed string,
        // so the check follows that value.
        compose.waitUntil(5000) { compose.onAllNodes(hasText(Defaults9.DEFAULT.name)).fetchSemanticsNodes().isNotEmpty() }
    }
}
