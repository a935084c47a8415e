package app.core

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.model.ImageEndpointMode
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import llm.LlmStandInServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Image generation from the chat of the started app: with an image model picked (its outputs are images), the
 * message sent is the prompt of the provider's images endpoint (the LLM stand-in) and the picture it returns is the
 * reply, stored under chat_media/<session>.
 */
@RunWith(RobolectricTestRunner::class)
class ChatImageGenerationTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AetherApp>()
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    @Test fun aPromptToAnImageModelGivesAPicture() {
        val store = app.container.providerRepository
        runBlocking {
            withTimeout(5000) { store.loading.join() }
            // This provider is of the openAI kind, unlike the Anthropic kind the other chat tests
            // use.
            store.saveProvider(ProviderInstance("p1", "Stand-in", ProviderKind.openAI, ProviderType.apiKey, true, 1L, server.baseUrl(), false, null, false,
                ImageEndpointMode.auto, null, false, false, null))
            // outputModalities = image is what marks the model as an image model; input stays text
            // only.
            store.updateModelEntry(ModelEntry3("p1", ModelConfig("gpt-image-1", "GPT Image", inputModalities = listOf("text"), outputModalities = listOf("image")), uuid = "e1"))
            store.updateApiKey("p1", "test-key")
        }
        main.start(compose)
        compose.onNodeWithContentDescription("New chat").performClick()
        // "Message PriviRen" is the empty composer's text, so the new chat is ready for input.
        compose.waitUntil(20000) { compose.onAllNodes(hasText("Message PriviRen")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("a red fox in snow")
        compose.onNodeWithContentDescription("Send").performClick()
        // "[Image]" is the text the picture reply shows as, so the reply has arrived.
        compose.waitUntil(20000) { compose.onAllNodes(hasText("[Image]")).fetchSemanticsNodes().isNotEmpty() }

        // The images request carries the sent message as its "prompt" field.
        assertEquals("a red fox in snow", server.lastRequest.getString("prompt"))
        val session = runBlocking { app.container.chatRepository.dao.getAllSessions() }.single()
        // The last stored row of the only session is the model's reply.
        val reply = runBlocking { app.container.chatRepository.getMessages(session.id) }.last()
        // The reply's first part carries the stored picture's details under "value".
        val picture = JSONArray(reply.partsJson).getJSONObject(0).getJSONObject("value")
        assertEquals("image/png", picture.getString("mimeType"))
        // relativePath resolves against filesDir. ImageIO.read returns null for bytes it cannot
        // decode, so a non-null result means a readable picture was written.
        assertNotNull(ImageIO.read(File(app.filesDir, picture.getString("relativePath"))))
    }
}
