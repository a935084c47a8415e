package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.ProviderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job J01 (route `chat/{sessionId}?projectScoped=`): the route's content lambda MemoryEditorContent (kind 0, as
 * NavRouteContent variant 1 builds it) shows the chat screen of the route's stored session.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRouteContentTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun showsTheRoutesSession() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val repository = ChatRepository(AppDatabase.getInstance(activity).chatDao())
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s7", title = "Garden plan", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s7", "user", ChatViewModel.textParts("When to sow tomatoes?"))
        }
        val content = MemoryEditorContent(false, "s7", NavHostController(activity), repository, SettingsStore(activity),
            null, null, null, activity, 0)
        activity.setContent { content.invoke(currentComposer, 0) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("When to sow tomatoes?")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Garden plan").assertExists()
    }
}
