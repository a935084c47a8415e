package app.core

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.Shadows.shadowOf

/**
 * Job J01 (route `chat/{sessionId}`): the chat screen through ChatScreenKt.ChatScreen's restart
 * scope ScreenContentAction shows a stored session's messages, and a message typed and sent in its
 * input (ChatInputPlaceholder naming the soul) is stored in the session through the chat view model.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getInstance(context)

    @After fun close() {
        AppDatabase.INSTANCE = null
        ProviderDatabase.INSTANCE = null
    }

    @Test fun showsTheSessionsMessagesAndStoresTheMessageSent() {
        val repository = ChatRepository(db.chatDao())
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "m", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
            repository.insertMessage("s1", "assistant", ChatViewModel.textParts("The 9:04 from Paris Gare de Lyon."))
        }
        val store = SettingsStore(context)
        val screen = ScreenContentAction("s1", repository, store, null, null, null, null, null, null, false, null, false, null, null,
            null, null, null, null, null, 0, 0, 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { screen.invoke(currentComposer, 0) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("The 9:04 from Paris Gare de Lyon.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Which train to Lyon?").assertExists()
        compose.onNodeWithText("Trip planning").assertExists()
        // The input's placeholder (ChatInputPlaceholder) names the default soul.
        compose.onNodeWithText("Message PriviRen").assertExists()

        compose.onNode(hasSetTextAction()).performTextInput("And back on Sunday?")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitUntil(5000) {
            // The turn runs on viewModelScope (the main looper) and Room's executor.
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { repository.getMessages("s1") }.any { ChatRepository.summarizeParts(it.partsJson) == "And back on Sunday?" }
        }
        val stored = runBlocking { repository.getMessages("s1") }
        assertEquals(listOf("user", "assistant", "user"), stored.take(3).map { it.role })
        compose.waitUntil(5000) { compose.onAllNodes(hasText("And back on Sunday?")).fetchSemanticsNodes().isNotEmpty() }
    }
}
