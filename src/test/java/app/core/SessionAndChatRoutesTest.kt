package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The nav graph's `sessions` and `chat/{sessionId}` routes as ComposeLambda9 builds them (NavRouteContent variants 0
 * and 1 with the container's stores): the sessions route (AudioPlayerContent branch 1 -> listDetailScreen) lists the
 * stored session, and the chat route opened with its id (MemoryEditorContent) shows its chat screen and message.
 */
@RunWith(RobolectricTestRunner::class)
class SessionAndChatRoutesTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun sessionsRouteListsTheSessionAndChatRouteShowsIt() {
        val app = ApplicationProvider.getApplicationContext<AetherApp>()
        val c = app.container
        runBlocking {
            c.chatRepository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            c.chatRepository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
        }
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "sessions") {
                for ((route, variant) in listOf("sessions" to 0, "chat/{sessionId}?projectScoped={projectScoped}" to 1)) {
                    composable(route) { entry ->
                        NavRouteContent(nav, c.chatRepository, c.providerRepository, c.memoryRepository, c.skillRepository, c.mcpRepository, app, variant)
                            .invoke(this, entry, currentComposer, 0)
                    }
                }
            }
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Trip planning")).fetchSemanticsNodes().isNotEmpty() }
        // The chat screen's input (its placeholder names the default soul) is not on the sessions route.
        compose.onNodeWithText("Message PriviRen").assertDoesNotExist()
        compose.runOnUiThread { nav.navigate("chat/s1") }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Message PriviRen")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Which train to Lyon?").assertExists()
    }
}
