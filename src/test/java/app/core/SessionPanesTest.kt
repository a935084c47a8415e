package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Dp
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.compose.AdaptiveCalls
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sessions route's list pane (PaneScaffoldLambda kind 0 -> PaneContent -> SessionPicker, in the list-detail
 * scaffold as ListDetailScreenKt.listDetailPane builds it) shows the stored sessions; a pick (ListDetailSelection
 * kind 1) selects the session and opens it in the detail pane, where ChatPaneHost shows its chat.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@RunWith(RobolectricTestRunner::class)
class SessionPanesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun listPaneShowsSessionsAndAPickOpensItsChat() {
        val repository = ChatRepository(db.chatDao())
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
        }
        val store = SettingsStore(context)
        val selected = mutableStateOf<Any?>(null)
        lateinit var navigator: ThreePaneScaffoldNavigator<Any?>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = rememberListDetailPaneScaffoldNavigator<Any?>()
            val scope = rememberCoroutineScope()
            val listPane = ComposableLambdas.rememberComposableLambda(1, SessionPicker(repository, store, nav), currentComposer)
            val pane = PaneScaffoldLambda(false, remember { mutableStateOf(Dp(360f)) }, listPane, null, selected, scope, navigator,
                null, remember { mutableStateOf(false) })
            val detail: @Composable ThreePaneScaffoldPaneScope.() -> Unit = {
                AnimatedPane {
                    val key = navigator.currentDestination?.contentKey as? String
                    if (key != null) ChatPaneHost(repository, store, null, null, null, null, nav)
                        .invoke(key, null, null, null, null, false, currentComposer, 0)
                }
            }
            AdaptiveCalls.navigableListDetailPaneScaffold(navigator, ComposableLambdas.rememberComposableLambda(2, pane, currentComposer), detail)
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip planning").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Which train to Lyon?")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("s1", selected.value)
        assertEquals(ListDetailPaneScaffoldRole.Detail, navigator.currentDestination?.pane)
    }
}
