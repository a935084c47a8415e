package app.core

import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import llm.LlmStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Image generation: the first commit's GenerateImagesRoutine posts the prompt to the
 * provider's /images/generations (the LLM stand-in, base URL from the client) and returns the
 * images of the reply; a gpt-image model that rejects response_format is asked once more without it.
 */
@RunWith(RobolectricTestRunner::class)
class ImageGenerationTest {
    private val server = LlmStandInServer(0, "test-key", emptyList())

    @After fun close() = server.close()

    @Test fun promptGivesTheImages() = runBlocking {
        val provider = OpenAiProvider("test-key", ModelConfig("gpt-image-1", "GPT Image"), server.baseUrl())
        val result = GenerateImagesRoutine(provider, "a red fox in snow", 2, "256x128", null).execute() as ChatResult

        assertEquals("a red fox in snow", server.lastRequest.getString("prompt"))
        assertEquals(2, server.lastRequest.getInt("n"))
        assertFalse(server.lastRequest.has("response_format"))
        val images = result.media.map { it as GeneratedMedia }
        assertEquals(2, images.size)
        assertEquals("image/png", images[0].mimeType)
        val first = ImageIO.read(ByteArrayInputStream(images[0].bytes))
        val second = ImageIO.read(ByteArrayInputStream(images[1].bytes))
        assertEquals(4, first.width)
        assertEquals(2, first.height)
        assertNotEquals(first.getRGB(0, 0), second.getRGB(0, 0))
    }
}
