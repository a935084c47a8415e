package app.core

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Read-aloud through an Azure speech instance, against a local stand-in of the cognitiveservices/v1 API. */
@RunWith(RobolectricTestRunner::class)
class AzureTtsProviderTest {
    @Test
    fun synthesizesSsmlThroughTheCognitiveServicesEndpoint() {
        val seen = ArrayList<String>()
        val keys = ArrayList<String?>()
        // Stand-in: answers with the SSML's <voice> content as the "audio" bytes.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/cognitiveservices/v1") { ex ->
            val ssml = ex.requestBody.readBytes().toString(Charsets.UTF_8).also { seen += it }
            keys += ex.requestHeaders.getFirst("Ocp-Apim-Subscription-Key")
            val out = ssml.substringAfter("<voice").substringAfter(">").substringBefore("</voice>").toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        server.start()
        try {
            // Built as WorkflowHelpers.createVoiceProvider does: (instance id, base URL, key).
            val tts = AzureTtsProvider("azure", "http://127.0.0.1:${server.address.port}", "k")
            val audio = runBlocking { tts.synthesize(TtsRequest("a < b & c", voiceId = "de-DE-KatjaNeural")) }
            assertEquals("a &lt; b &amp; c", String(audio!!, Charsets.UTF_8))
            assertEquals(true, seen[0].contains("xml:lang=\"de-DE\""))
            assertEquals("k", keys[0])
        } finally {
            server.stop(0)
        }
    }
}
