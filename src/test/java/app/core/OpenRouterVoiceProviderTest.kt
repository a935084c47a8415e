/*
 * An in-process JDK HttpServer serves two handlers. Each records the request body in seen and
 * returns the input text as its audio. synthesize is called twice. A plain request goes to the
 * speech endpoint. A request that names an audio chat model goes through streamed chat completions
 * and comes back wrapped as WAV.
 */
package app.core

import android.util.Base64
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Read-aloud through an OpenRouter voice instance, against a local stand-in of the OpenAI-style API. */
@RunWith(RobolectricTestRunner::class)
class OpenRouterVoiceProviderTest {
    @Test
    fun speaksThroughTheSpeechEndpointAndThroughStreamedChatAudio() {
        // seen is keyed by endpoint and holds the latest JSON body, so the test can check the
        // model and voice the provider sent.
        val seen = HashMap<String, JSONObject>()
        // Port 0 on the loopback address takes any free port, and the provider's URL is built from
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Speech endpoint stand-in: the "audio" is the input text's bytes.
        server.createContext("/v1/audio/speech") { ex ->
            val req = JSONObject(ex.requestBody.readBytes().toString(Charsets.UTF_8)).also { seen["speech"] = it }
            val out = req.getString("input").toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        // Chat-audio stand-in: streams the user text back as base64 "pcm16" audio deltas plus a transcript.
        server.createContext("/v1/chat/completions") { ex ->
            val req = JSONObject(ex.requestBody.readBytes().toString(Charsets.UTF_8)).also { seen["chat"] = it }
            val text = req.getJSONArray("messages").getJSONObject(0).getString("content")
            // The text is cut into 4-character pieces, and each piece becomes one event. "Read
            // this aloud" has 15 characters, so it gives pieces of 4, 4, 4 and 3, which makes four
            // events before [DONE].
            val sse = text.chunked(4).joinToString("") { part ->
                val audio = JSONObject().put("data", Base64.encodeToString(part.toByteArray(), Base64.NO_WRAP)).put("transcript", part)
                "data: " + JSONObject().put("choices", org.json.JSONArray().put(JSONObject().put("delta", JSONObject().put("audio", audio)))) + "\n\n"
            } + "data: [DONE]\n\n"
            val out = sse.toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong()); ex.responseBody.use { it.write(out) }
        }
        server.start()
        try {
            // Built as WorkflowHelpers.createVoiceProvider does: (instance id, base URL, key).
            val voice = OpenRouterVoiceProvider("openrouter", "http://127.0.0.1:${server.address.port}", "k")
            val speech = runBlocking { voice.synthesize(TtsRequest("Hello there")) }
            assertArrayEquals("Hello there".toByteArray(), speech)
            // When the request names no model or voice, the provider sends tts-1 and alloy.
            assertEquals("tts-1", seen["speech"]!!.getString("model"))
            assertEquals("alloy", seen["speech"]!!.getString("voice"))

            val wav = runBlocking { voice.synthesize(TtsRequest("Read this aloud", voiceId = "Nova", model = "openai/gpt-4o-audio-preview")) }!!
            // The voice id "Nova" reaches the server in lower case.
            assertEquals("nova", seen["chat"]!!.getJSONObject("audio").getString("voice"))
            assertEquals("RIFF", String(wav, 0, 4, Charsets.US_ASCII))
            // In a standard WAV header, bytes 24 to 27 hold the little-endian sample rate, so the
            // decoded deltas are wrapped as 24000 Hz audio.
            assertEquals(24000, java.nio.ByteBuffer.wrap(wav, 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int)
            // After the 44-byte header come the decoded deltas joined in order, which here are the
            // original text's bytes.
            assertEquals("Read this aloud", String(wav, 44, wav.size - 44, Charsets.UTF_8))
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges. The finally block
            // runs it even when an assertion fails.
            server.stop(0)
        }
    }
}
