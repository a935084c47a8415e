package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.model.ImageEndpointMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Chat from the started app, with the LLM stand-in stored as the provider through the container's SettingsStore:
 * a stored session opened from the sessions screen, and a new chat from the sessions screen's new-chat button
 * (SessionListViewModel.newSessionKey), each typed into, sent, and answered by the stand-in's streamed reply on the
 * chat screen (ChatScreenPane over ChatViewModel); a refused key, or a server that is gone, shows the client's error as
 * the chat's error notice.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    /**
     * Only the key and the base URL change between tests; every test here gets the same text-only
     * model entry.
     */
    private fun storeProvider(key: String, baseUrl: String = server.baseUrl()) {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.anthropic, ProviderType.apiKey, true, 1L, baseUrl, false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("stand-in-claude", "Stand-in Claude", inputModalities = listOf("text")), uuid = "e1"))
            store.updateApiKey("p1", key)
        }
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(20000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Types into the single node that has a set-text action, the chat input, then presses the
     * button described as Send.
     */
    private fun send(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
    }

    @Test fun aStoredSessionShowsItsMessagesAndAnswersTheMessageSent() {
        storeProvider("test-key")
        val repository = app.container.chatRepository
        runBlocking {
            repository.dao.insertSession(ChatSessionEntity(id = "s1", title = "Trip planning", modelId = "stand-in-claude", createdAt = 1, updatedAt = 10))
            repository.insertMessage("s1", "user", ChatViewModel.textParts("Which train to Lyon?"))
            repository.insertMessage("s1", "assistant", ChatViewModel.textParts("The 9:04 from Paris Gare de Lyon."))
        }
        main.start(compose)
        waitForText("Trip planning")
        compose.onNodeWithText("Trip planning").performClick()
        waitForText("The 9:04 from Paris Gare de Lyon.")
        compose.onNodeWithText("Which train to Lyon?").assertExists()
        // The input's placeholder (ChatInputPlaceholder) names the default soul.
        compose.onNodeWithText("Message PriviRen").assertExists()

        send("And back on Sunday?")
        // And back on Sunday? is 4 words, and the two seeded messages are counted as earlier ones,
        // so the reply shows the stored history was sent.
        waitForText("You said: \"And back on Sunday?\" (4 words, 2 earlier messages).")
        val stored = runBlocking { repository.getMessages("s1") }
        // The sent message and its reply are stored after the two seeded rows, in order.
        assertEquals(listOf("user", "assistant", "user", "assistant"), stored.map { it.role })
    }

    @Test fun aNewChatFromTheSessionsScreenGetsTheStreamedReply() {
        storeProvider("test-key")
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        send("Plan a weekend in Lyon")
        waitForText("You said: \"Plan a weekend in Lyon\" (5 words, 0 earlier messages).")
        // The first message sent created the session, which holds the exchange.
        val session = runBlocking { app.container.chatRepository.dao.getAllSessions() }.single()
        assertEquals(listOf("user", "assistant"), runBlocking { app.container.chatRepository.getMessages(session.id) }.map { it.role })
    }

    @Test fun aStoppedServerShowsTheConnectionError() {
        // Started and closed at once, so its base URL names a port with nothing listening.
        val gone = LlmStandInServer(0, "test-key", emptyList()).also { it.close() }
        storeProvider("test-key", gone.baseUrl())
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        send("Hello")
        waitForText("Failed to connect", substring = true)
    }

    @Test fun aRefusedKeyShowsTheProvidersError() {
        storeProvider("wrong-key")
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        waitForText("Message PriviRen")
        send("Hello")
        waitForText("invalid x-api-key", substring = true)
    }
}
